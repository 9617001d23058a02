/*
 * Callbacks for sharing text, postponing an item by hours or completing it; contravariant in T.
 */
package org.valnoria.gliv.ui.util

interface ReminderModel<in T> {
    fun onShareClicked(text: String)
    fun onPostpone(item: T, hours: Int)
    fun onComplete(item: T)
}
