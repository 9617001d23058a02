/*
 * Holds one app-wide scope that runs coroutines on the IO dispatcher.
 */
@file:JvmName("BackgroundScopeKt")

package org.valnoria.gliv.util

val appScope = BackgroundScope()
