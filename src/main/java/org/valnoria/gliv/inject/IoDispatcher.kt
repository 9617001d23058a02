package org.valnoria.gliv.inject

import javax.inject.Qualifier

/** Marks the CoroutineDispatcher for IO work. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
