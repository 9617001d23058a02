// Stand-in for the unserved Remote Config library (for this build): the Firebase.remoteConfig entry point.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
