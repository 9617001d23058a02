// Stand-in for the unserved Firestore library (in-memory, for this build): one in-process document store
// per FirebaseApp, shared by every caller of that app.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import java.util.IdentityHashMap;
import java.util.Map;

public class FirebaseFirestore {
    /** One instance a FirebaseApp object, as the library gives (an app made again after its deletion gets its own). */
    private static final Map<FirebaseApp, FirebaseFirestore> instances = new IdentityHashMap<>();

    final MemoryStore store = new MemoryStore(this);

    private FirebaseFirestore() {
    }

    @NonNull
    public static FirebaseFirestore getInstance(@NonNull FirebaseApp app) {
        synchronized (instances) {
            return instances.computeIfAbsent(app, key -> new FirebaseFirestore());
        }
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    @NonNull
    public Query collectionGroup(@NonNull String collectionId) {
        if (collectionId.contains("/")) {
            throw new IllegalArgumentException("Invalid collectionId '" + collectionId + "'. Collection IDs must not contain '/'.");
        }
        return new Query(this, null, collectionId);
    }

    @NonNull
    public <TResult> Task<TResult> runTransaction(@NonNull Transaction.Function<TResult> updateFunction) {
        return store.runTransaction(updateFunction);
    }
}
