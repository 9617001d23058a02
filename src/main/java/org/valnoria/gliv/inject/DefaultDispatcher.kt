package org.valnoria.gliv.inject

import javax.inject.Qualifier

/** Marks the CoroutineDispatcher for CPU-bound work. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
