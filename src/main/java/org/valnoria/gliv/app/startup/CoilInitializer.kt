/*
 * androidx.startup initializer that sets up Coil through CoilManager. Because the startup library
 * constructs initializers itself, CoilManager comes from Hilt's singleton component through an
 * entry point.
 */
package org.valnoria.gliv.app.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.mgr.CoilManager

/**
 * Initializes Coil
 */
class CoilInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // This needs the application context, and Hilt's singleton component must already exist
        // when it runs.
        val hiltEntryPoint = EntryPoints.get(
            context.applicationContext ?: error("Missing Application Context"),
            CoilInitializerInjector::class.java
        )
        hiltEntryPoint.coilManager.initCoil()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CoilInitializerInjector {
        val coilManager: CoilManager
    }
}
