/*
 * Initializes WorkManager explicitly at startup with a configuration whose worker factory is
 * Hilt's HiltWorkerFactory, so workers can be built with injected dependencies. The factory comes
 * from a Hilt entry point on the application context, and this initializer has no dependencies.
 */
package org.valnoria.gliv.app.startup

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class WorkManagerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initialize(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkManagerInitializerInjector {
        fun getWorkerFactory(): HiltWorkerFactory
    }

    fun initialize(context: Context) {
        val appContext = context.applicationContext ?: error("Missing Application Context")
        val injector = EntryPoints.get(appContext, WorkManagerInitializerInjector::class.java)

        val config = Configuration.Builder()
            .setWorkerFactory(injector.getWorkerFactory())
            .build()
        // WorkManager can be initialized only once per process, and a second call throws. This
        // call therefore has to be the one place that sets it up.
        WorkManager.initialize(context, config)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
