// Stand-in for the unserved storage-ktx (in-memory Cloud Storage, for this build): the Firebase.storage
// entry points.
package com.google.firebase.storage.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

fun Firebase.storage(app: FirebaseApp): FirebaseStorage = FirebaseStorage.getInstance(app)

fun Firebase.storage(app: FirebaseApp, url: String): FirebaseStorage = FirebaseStorage.getInstance(app, url)
