/*
 * Initializes WorkManager by hand with a configuration whose worker factory comes from Hilt, so
 * workers can receive injected dependencies. The factory is found through an entry point on the
 * application context.
 */
package org.valnoria.gliv.startup

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.EntryPoints

class WorkManagerInitializer : Initializer<Unit> {

    interface WorkManagerInitializerInjector {
        val workerFactory: HiltWorkerFactory
    }

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: error("Missing Application Context")

        val injector = EntryPoints.get(appContext, WorkManagerInitializerInjector::class.java)

        // WorkManager.initialize allows only one call per process; a second call throws
        // IllegalStateException.
        Configuration.Builder()
            .setWorkerFactory(injector.workerFactory)
            .build()
            .also { configuration ->
                WorkManager.initialize(context, configuration)
            }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
