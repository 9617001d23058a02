// Stand-in for the unserved Firebase Auth library (in-memory, for this build): the result of a sign-in.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
