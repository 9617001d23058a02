/*
 * Looking up a missing key stores and returns a new empty id list.
 */
package org.valnoria.gliv.ui.notification

internal class NotificationIdMap : LinkedHashMap<String, MutableList<Int>>() {

    override operator fun get(key: String): MutableList<Int> {
        return super.get(key) ?: mutableListOf<Int>().also { put(key, it) }
    }
}
