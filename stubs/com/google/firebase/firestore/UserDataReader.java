// Stands in for Firestore's UserDataReader: plain values into field values and set writes.
package com.google.firebase.firestore;

import com.google.firestore.v1.Value;

import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.firebase.firestore.util.CustomClassMapper.ErrorPath;
import com.google.firebase.firestore.util.Preconditions;

public class UserDataReader {

    public Value parseData(Object plainValue, WriteBatch context) {
        return new Value(plainValue);
    }

    /** A merging set of the fields in mask (all of data's fields when mask is null). */
    public Mutation parseMergeData(Object data, FieldMask mask) {
        ObjectValue fields = fields(data);
        return new Mutation(null, fields, mask != null ? mask : new FieldMask(fields.map.keySet().stream()
                .map(name -> new FieldPath(Collections.singletonList(name))).collect(Collectors.toSet())), Precondition.NONE, Collections.emptyList());
    }

    /** A set that replaces the whole document. */
    public Mutation parseSetData(Object data) {
        return new Mutation(null, fields(data), null, Precondition.NONE, Collections.emptyList());
    }

    private static ObjectValue fields(Object data) {
        Object plain = CustomClassMapper.serialize(data, ErrorPath.EMPTY);
        Preconditions.checkArgument(plain instanceof Map, "Invalid data. Data must be a Map or a custom object, but it was " + data);
        return new ObjectValue((Map<String, Object>) plain);
    }
}
