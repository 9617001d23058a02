// Stand-in for the unserved Firestore library (in-memory, for this build): the write sentinels, applied by
// the in-memory store when a write is committed.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.Arrays;
import java.util.List;

public final class FieldValue {
    enum Kind { DELETE, SERVER_TIMESTAMP, ARRAY_UNION, ARRAY_REMOVE, INCREMENT }

    final Kind kind;
    final List<Object> elements;
    final Number operand;

    private FieldValue(Kind kind, List<Object> elements, Number operand) {
        this.kind = kind;
        this.elements = elements;
        this.operand = operand;
    }

    @NonNull
    public static FieldValue delete() {
        return new FieldValue(Kind.DELETE, null, null);
    }

    @NonNull
    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, null, null);
    }

    @NonNull
    public static FieldValue arrayUnion(@NonNull Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, Arrays.asList(elements), null);
    }

    @NonNull
    public static FieldValue arrayRemove(@NonNull Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, Arrays.asList(elements), null);
    }

    @NonNull
    public static FieldValue increment(long l) {
        return new FieldValue(Kind.INCREMENT, null, l);
    }

    @NonNull
    public static FieldValue increment(double d) {
        return new FieldValue(Kind.INCREMENT, null, d);
    }
}
