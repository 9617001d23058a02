package org.valnoria.gliv.inject

import javax.inject.Qualifier

/** Marks the CoroutineScope that lives as long as the app. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppScope
