// Stand-in for the unserved Firestore library (in-memory, for this build): a document in a query result,
// which always exists.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(@NonNull DocumentReference reference, @NonNull Map<String, Object> stored) {
        super(reference, stored);
    }

    @NonNull
    @Override
    public Map<String, Object> getData() {
        return Values.copyMap(stored);
    }
}
