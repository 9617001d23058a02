/*
 * Public factory that returns the internal ItemStoreImpl behind the ItemStore interface.
 */
package org.valnoria.gliv.model.data

import kotlinx.coroutines.CoroutineScope

fun <T : Storable<T>> ItemStore(coroutineScope: CoroutineScope): ItemStore<T> =
    ItemStoreImpl(coroutineScope)
