/*
 * Returns value when non-null, otherwise calls load; the loaded result isn't stored.
 */
@file:JvmName("LoadableKt")

package org.valnoria.gliv.model.data

fun <T> loadable(value: T?, load: () -> T): T {
    return value ?: load()
}
