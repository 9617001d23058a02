package org.valnoria.gliv.model.api

/**
 * Hands data from the screen that builds a navigation link to the screen it opens, under a key
 * the link carries.
 */
interface NavApi {
    fun <T> setData(key: String, data: T)

    fun <T> getData(key: String): T
}
