/*
 * Provides the two notifiers as singletons. Each is built from the application context, the
 * injected NotifyManager and a fixed NotifyChannel.
 */
package org.valnoria.gliv.inject

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.valnoria.gliv.model.notifier.AdministrativeNotifier
import org.valnoria.gliv.model.notifier.CircleHomeNotifier
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ui.notification.NotifyManager

/**
 * The notifiers that take their channel as a constructor argument (the push service injects them).
 */
@Module
@InstallIn(SingletonComponent::class)
object NotifierModule {

    /**
     * Fixed to the ADMINISTRATIVE channel; as a singleton, every injection site in the component
     * gets one shared instance.
     */
    @Provides
    @Singleton
    fun provideAdministrativeNotifier(@ApplicationContext context: Context, notifyManager: NotifyManager): AdministrativeNotifier =
        AdministrativeNotifier(context, NotifyChannel.ADMINISTRATIVE, notifyManager)

    /**
     * Built the same way as the administrative notifier, but on the CIRCLE channel.
     */
    @Provides
    @Singleton
    fun provideCircleHomeNotifier(@ApplicationContext context: Context, notifyManager: NotifyManager): CircleHomeNotifier =
        CircleHomeNotifier(context, NotifyChannel.CIRCLE, notifyManager)
}
