/*
 * Stores arbitrary values by string key in memory for the app's single NavApi instance, and
 * getData returns them cast to whatever type the caller asks for.
 */
package org.valnoria.gliv.model.repository

import java.util.WeakHashMap

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.gliv.model.api.NavApi

@Singleton
public class NavRepo @Inject constructor() : NavApi {

    /**
     * Keys are held weakly, so an entry can disappear once its key string is no longer strongly
     * referenced elsewhere.
     */
    private val deepLinkData = WeakHashMap<String, Any?>()

    override fun <T> setData(key: String, data: T) {
        deepLinkData[key] = data
    }

    @Suppress("unchecked_cast")
    override fun <T> getData(key: String): T {
        return deepLinkData[key] as T
    }
}
