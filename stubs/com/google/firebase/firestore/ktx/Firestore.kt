// Stand-in for the unserved firestore-ktx (in-memory Firestore, for this build): the Firebase.firestore
// entry point.
package com.google.firebase.firestore.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

fun Firebase.firestore(app: FirebaseApp): FirebaseFirestore = FirebaseFirestore.getInstance(app)
