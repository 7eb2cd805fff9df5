// Stands in for Firestore's obfuscated UserDataReader: plain values into field values and set writes.
package va;

import com.google.firestore.v1.Value;

import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import bb.p_2;
import bb.r_2;
import cb.f_2;
import cb.m_2;
import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.firebase.firestore.util.CustomClassMapper.ErrorPath;
import com.google.firebase.firestore.util.Preconditions;
import l8.o_2;

public class l0_2 {

    public Value b(Object plainValue, o_2 context) {
        return new Value(plainValue);
    }

    /** A merging set of the fields in mask (all of data's fields when mask is null). */
    public m_2 c(Object data, f_2 mask) {
        r_2 fields = fields(data);
        return new m_2(null, fields, mask != null ? mask : new f_2(fields.a.keySet().stream()
                .map(name -> new p_2(Collections.singletonList(name))).collect(Collectors.toSet())), cb.n_2.c, Collections.emptyList());
    }

    /** A set that replaces the whole document. */
    public m_2 d(Object data) {
        return new m_2(null, fields(data), null, cb.n_2.c, Collections.emptyList());
    }

    private static r_2 fields(Object data) {
        Object plain = CustomClassMapper.serialize(data, ErrorPath.EMPTY);
        Preconditions.checkArgument(plain instanceof Map, "Invalid data. Data must be a Map or a custom object, but it was " + data);
        return new r_2((Map<String, Object>) plain);
    }
}
