/*
 * Protobuf-lite message holding one repeated field of Value messages. The list is copy-on-write:
 * it starts as ProtoArrayList.EMPTY, and each static mutator checks the list's mutable flag and
 * swaps in a mutableCopy before its first change, so a non-mutable list is never changed in place.
 * A single registered DEFAULT_INSTANCE backs getDefaultInstance, getDefault and newBuilder.
 */
package app.proto;

import app.protolite.AbstractProtoList;
import app.protolite.DefaultMessageParser;
import app.protolite.MessageBase;
import app.protolite.MessageParser;
import app.protolite.MessageSchemaInfo;
import app.protolite.MethodKind;
import app.protolite.ProtoArrayList;
import app.protolite.ProtoCollections;
import app.protolite.ProtoList;

import java.util.List;

public final class ValueList
    extends MessageBase
    implements ValueListOrBuilder {
    /**
     * Every new instance starts with the same static empty list until a mutator replaces it.
     */
    public ValueList() {
        values_ = ProtoArrayList.EMPTY;
    }

    // Name is looked up reflectively through the schema info below.
    private ProtoList values_;

    /**
     * The cast relies on the list holding only Value elements.
     */
    public final Value getValues(final int i) {
        return (Value) values_.get(i);
    }

    public final int getValuesCount() {
        return values_.size();
    }

    /**
     * Returns the live internal list rather than a copy; ValueListBuilder exposes it only as a
     * read-only view.
     */
    @Override
    public final List getValuesList() {
        return values_;
    }

    public static final ValueList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final void addValues(
        final ValueList instance,
        final Value value
    ) {
        // Forces a NullPointerException for a null value before the list is copied or changed.
        value.getClass();
        final ProtoList current = instance.values_;
        // Copy-on-write step: a non-mutable list is replaced by a mutable copy, so other holders
        // of the old list see no change.
        if (!((AbstractProtoList) current).mutable) {
            instance.values_ = mutableCopy(current);
        }
        instance.values_.add(value);
    }

    public static final void addAllValues(
        final ValueList instance,
        final List values
    ) {
        // Same copy-on-write step as addValues, but without a null check on the incoming
        // collection.
        final ProtoList current = instance.values_;
        if (!((AbstractProtoList) current).mutable) {
            instance.values_ = mutableCopy(current);
        }
        ProtoCollections.addAll(values, instance.values_);
    }

    public static final void removeValues(
        final ValueList instance,
        final int index
    ) {
        final ProtoList current = instance.values_;
        if (!((AbstractProtoList) current).mutable) {
            instance.values_ = mutableCopy(current);
        }
        instance.values_.remove(index);
    }

    public static final ValueList getDefault() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The builder starts from the shared default instance, and the cast assumes createBuilder
     * yields a ValueListBuilder.
     */
    public static final ValueListBuilder newBuilder() {
        return (ValueListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(final MethodKind method) {
        switch (method.ordinal()) {
            case 0:
                {
                    return (byte) 1;
                }

            case 1:
                {
                    return null;
                }

            case 2:
                {
                    // This name string must match the values_ field exactly and is paired with
                    // Value as the element class.
                    final Object[] fieldInfo = new Object[] {
                        "values_",
                        Value.class
                    };
                    return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
                }

            case 3:
                {
                    return new ValueList();
                }

            case 4:
                {
                    return new ValueListBuilder();
                }

            case 5:
                {
                    return DEFAULT_INSTANCE;
                }

            case 6:
                {
                    // Double-checked locking: the volatile PARSER is read once without a lock,
                    // then checked again under the class lock, so racing threads store only one
                    // DefaultMessageParser.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ValueList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }

            default:
                {
                    throw new UnsupportedOperationException();
                }
        }
    }

    /**
     * Created and registered in the static block; every default accessor returns this same object.
     */
    private static final ValueList DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    public static final int VALUES_FIELD_NUMBER = 1;

    static {
        DEFAULT_INSTANCE = new ValueList();
        // Registration lets MessageBase find the default instance by its class.
        MessageBase.registerDefault(ValueList.class, DEFAULT_INSTANCE);
    }
}
