// Stand-in for the unserved Firestore library (in-memory, for this build): one document as the in-memory
// store held it when read; the typed getters read dotted field paths.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.firebase.Timestamp;
import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    final Map<String, Object> stored;

    DocumentSnapshot(@NonNull DocumentReference reference, @Nullable Map<String, Object> stored) {
        this.reference = reference;
        this.stored = stored;
    }

    public boolean exists() {
        return stored != null;
    }

    @NonNull
    public String getId() {
        return reference.getId();
    }

    @NonNull
    public DocumentReference getReference() {
        return reference;
    }

    @NonNull
    public SnapshotMetadata getMetadata() {
        // Every snapshot gets the same fixed metadata in this stub, whereas Firestore's metadata
        // varies with pending local writes and with whether the data came from the cache.
        return SnapshotMetadata.COMMITTED;
    }

    @Nullable
    public Map<String, Object> getData() {
        return stored == null ? null : Values.copyMap(stored);
    }

    public boolean contains(@NonNull String field) {
        return stored != null && Values.has(stored, field);
    }

    @Nullable
    public Object get(@NonNull String field) {
        return stored == null ? null : Values.copy(Values.field(stored, field));
    }

    @Nullable
    public String getString(@NonNull String field) {
        return typed(field, String.class);
    }

    @Nullable
    public Boolean getBoolean(@NonNull String field) {
        return typed(field, Boolean.class);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Number number = typed(field, Number.class);
        return number == null ? null : number.longValue();
    }

    @Nullable
    public Double getDouble(@NonNull String field) {
        Number number = typed(field, Number.class);
        return number == null ? null : number.doubleValue();
    }

    @Nullable
    public Timestamp getTimestamp(@NonNull String field) {
        return typed(field, Timestamp.class);
    }

    @Nullable
    public Date getDate(@NonNull String field) {
        Timestamp timestamp = getTimestamp(field);
        return timestamp == null ? null : timestamp.toDate();
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentSnapshot && reference.equals(((DocumentSnapshot) other).reference)
                && java.util.Objects.equals(stored, ((DocumentSnapshot) other).stored);
    }

    @Override
    public int hashCode() {
        return reference.hashCode() * 31 + (stored == null ? 0 : stored.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + stored + "}";
    }
}
