// Stand-in for the unserved Firestore library (in-memory, for this build): whether set() replaces a
// document or merges into it.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class SetOptions {
    public static final SetOptions OVERWRITE = new SetOptions(false);
    public static final SetOptions MERGE_ALL_FIELDS = new SetOptions(true);

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    @NonNull
    public static SetOptions merge() {
        return MERGE_ALL_FIELDS;
    }

    @NonNull
    public static SetOptions overwrite() {
        return OVERWRITE;
    }
}
