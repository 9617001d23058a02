package org.valnoria.gliv.inject

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.valnoria.gliv.util.appScope

/**
 * The coroutine dispatchers and the app-long scope that the code injects under the
 * [IoDispatcher], [DefaultDispatcher], [MainDispatcher] and [AppScope] qualifiers.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutinesModule {

    @Provides
    @IoDispatcher
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * The one process-wide scope, so injected and directly referenced work share it.
     */
    @Provides
    @Singleton
    @AppScope
    fun providesAppScope(): CoroutineScope = appScope
}
