/*
 * At app startup, fetches the CoilManager through a Hilt entry point. It then installs a
 * CoilImageLoaderFactory built from that manager as Coil's global image loader factory.
 */
package org.valnoria.gliv.startup

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import coil.Coil
import dagger.hilt.EntryPoints
import org.valnoria.gliv.ui.util.CoilManager
import org.valnoria.gliv.ui.util.CoilImageLoaderFactory

class CoilInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val appContext = (context.applicationContext ?: throw IllegalStateException("Missing Application Context"))
        val injector = EntryPoints.get(appContext, CoilInitializerInjector::class.java)

        val coilManager = injector.coilManager
        // Points imageApi back at the same manager instance before the factory is handed to Coil.
        coilManager.imageApi.coilManager = coilManager

        // The second argument is true only on API 28 (P) and above.
        val imageLoaderFactory = CoilImageLoaderFactory(coilManager, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        Coil.setImageLoader(imageLoaderFactory)
    }

    /**
     * Declares no initializers that must run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

    interface CoilInitializerInjector {
        val coilManager: CoilManager
    }

}
