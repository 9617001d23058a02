/*
 * Gives code that Hilt does not construct a way to reach the singleton FirebaseManager, by looking
 * up the Helper entry point on App.app. The lookup runs when an InjectHelper is constructed.
 */
package org.valnoria.gliv.model.webservice.firebase.util

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import org.valnoria.gliv.App
import org.valnoria.gliv.model.webservice.firebase.FirebaseManager

class InjectHelper {
    val firebaseManager: FirebaseManager =
        EntryPoints.get(App.app, Helper::class.java).getFirebaseManager()

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Helper {
        fun getFirebaseManager(): FirebaseManager
    }
}
