// Stand-in for the unserved Firebase Auth library (in-memory, for this build): the signed-in user.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(@NonNull String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }
}
