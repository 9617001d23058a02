// Stand-in for the unserved Firestore library (in-memory, for this build): reads see the in-memory store
// as it is while the transaction runs; writes are kept and committed together when it ends.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        @Nullable
        TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<Map.Entry<String, MemoryStore.Mutation>> writes = new ArrayList<>();
    private final MemoryStore store;

    Transaction(MemoryStore store) {
        this.store = store;
    }

    @NonNull
    public DocumentSnapshot get(@NonNull DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) {
            throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
        }
        // This read takes the committed store as it is now, while the library also tracks the
        // version read and fails or retries the transaction if that document changes before the
        // commit.
        return store.read(documentRef);
    }

    @NonNull
    public Transaction set(@NonNull DocumentReference documentRef, @NonNull Object data) {
        writes.add(new AbstractMap.SimpleEntry<>(documentRef.getPath(), MemoryStore.set(data, SetOptions.OVERWRITE)));
        return this;
    }

    @NonNull
    public Transaction update(@NonNull DocumentReference documentRef, @NonNull Map<String, Object> data) {
        writes.add(new AbstractMap.SimpleEntry<>(documentRef.getPath(), MemoryStore.update(data)));
        return this;
    }

    @NonNull
    public Transaction delete(@NonNull DocumentReference documentRef) {
        writes.add(new AbstractMap.SimpleEntry<>(documentRef.getPath(), MemoryStore.DELETE));
        return this;
    }
}
