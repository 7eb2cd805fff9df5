// Stands in for Firestore's obfuscated CollectionReference and Query: a collection, optionally narrowed by where-equal filters.
package va;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.SyncEngine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.firebase.firestore.util.CustomClassMapper.ErrorPath;
import com.google.firebase.firestore.util.Preconditions;
import com.google.firebase.firestore.util.Util;

public class d_2 {

    public final FirebaseFirestore a;
    public final String path;
    final Map<String, Object> filters;

    public d_2(FirebaseFirestore a, String path, Map<String, Object> filters) {
        this.a = a;
        this.path = path;
        this.filters = filters;
    }

    /** The document id in this collection. */
    public i_2 h(String id) {
        Preconditions.checkNotNull(id, "Provided document path must not be null.");
        Preconditions.checkArgument(!id.isEmpty(), "Provided document path must not be empty.");
        return new i_2(new DocumentKey(ResourcePath.of(path + "/" + id)), a);
    }

    /** A new document with a random 20-character id. */
    public i_2 g() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(chars.charAt(Util.rand.nextInt(chars.length())));
        }
        return h(id.toString());
    }

    /** Only documents whose field equals value (numbers compared by value). */
    public d_2 f(Object value, String field) {
        Map<String, Object> narrowed = new LinkedHashMap<>(filters);
        narrowed.put(field, CustomClassMapper.serialize(value, ErrorPath.EMPTY));
        return new d_2(a, path, narrowed);
    }

    /** Runs the query. */
    public Task<g0_2> a() {
        Map<String, Map<String, Object>> docs = ((SyncEngine) a.client.syncEngine).documents;
        ArrayList<k_2> found = new ArrayList<>();
        synchronized (docs) {
            for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
                String key = doc.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0 && matches(doc.getValue())) {
                    found.add(new k_2(a, new DocumentKey(ResourcePath.of(key)), new MutableDocument((Map<String, Object>) CustomClassMapper.serialize(doc.getValue(), ErrorPath.EMPTY))));
                }
            }
        }
        return Tasks.forResult(new g0_2(found));
    }

    private boolean matches(Map<String, Object> fields) {
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            Object[] value = ObjectValue.find(fields, n_2.a(filter.getKey()).a.segments);
            Object wanted = filter.getValue();
            if (value == null || !(value[0] instanceof Number && wanted instanceof Number
                    ? ((Number) value[0]).doubleValue() == ((Number) wanted).doubleValue()
                    : Objects.equals(value[0], wanted))) {
                return false;
            }
        }
        return true;
    }
}
