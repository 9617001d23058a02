/*
 * Lets code outside Hilt injection reach the singleton FirebaseManager and its FirebaseLog through
 * an entry point.
 */
package org.valnoria.gliv.model.ws.firebase.util

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.app.App
import org.valnoria.gliv.model.ws.firebase.FirebaseManager

class InjectHelper {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Helper {
        val firebaseManager: FirebaseManager
    }

    /**
     * Looked up once, at construction, so App.app must already be set by then.
     */
    val firebaseManager = EntryPoints.get(App.app, Helper::class.java).firebaseManager

    val firebaseLog: FirebaseLog
        get() = firebaseManager.firebaseLog
}
