// Stand-in for the unserved Firestore library (in-memory, for this build): the handle that stops a
// snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
