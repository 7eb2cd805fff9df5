// Stands in for Firestore's obfuscated Mutation: a set (no mask), a patch (mask) or a delete (no data) of one document.
package cb;

import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.firebase.firestore.util.CustomClassMapper.ErrorPath;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import bb.p_2;
import bb.r_2;

public class m_2 {

    public final bb.i_2 key;
    public final r_2 data;
    public final f_2 mask;
    public final n_2 precondition;
    public final List<?> transforms;

    public m_2(bb.i_2 key, r_2 data, f_2 mask, n_2 precondition, List<?> transforms) {
        this.key = key;
        this.data = data;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }

    /** This parsed write aimed at one document. */
    public m_2 a(bb.i_2 key, n_2 precondition) {
        return new m_2(key, data, mask, precondition, transforms);
    }

    /** Throws when the precondition does not hold in docs. */
    public void check(Map<String, Map<String, Object>> docs) {
        if (precondition.exists != null && precondition.exists != docs.containsKey(key.a.toString())) {
            throw new IllegalStateException((precondition.exists ? "No document to update: " : "Document already exists: ") + key.a);
        }
    }

    public void apply(Map<String, Map<String, Object>> docs) {
        String path = key.a.toString();
        if (data == null) {
            docs.remove(path);
        } else if (mask == null) {
            docs.put(path, (Map<String, Object>) CustomClassMapper.serialize(data.a, ErrorPath.EMPTY));
        } else {
            Map<String, Object> doc = docs.containsKey(path) ? docs.get(path) : new LinkedHashMap<>();
            for (Object field : mask.a) {
                Object[] value = r_2.find(data.a, ((p_2) field).segments);
                r_2.put(doc, ((p_2) field).segments, value == null ? null : new Object[] {CustomClassMapper.serialize(value[0], ErrorPath.EMPTY)});
            }
            docs.put(path, doc);
        }
    }
}
