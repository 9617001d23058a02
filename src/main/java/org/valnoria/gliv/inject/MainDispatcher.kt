package org.valnoria.gliv.inject

import javax.inject.Qualifier

/** Marks the CoroutineDispatcher of the main (UI) thread. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
