/*
 * androidx.startup initializer that hooks Localytics into the Application through autoIntegrate,
 * and it depends on no other initializers.
 */
package org.valnoria.gliv.app.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.localytics.android.Localytics

/**
 * Initializes Analytics
 */
class AnalyticsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // autoIntegrate needs the Application, so a null applicationContext throws through
        // error().
        Localytics.autoIntegrate((context.applicationContext ?: error("Missing Application Context")) as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
