/*
 * Pairs a display string with an enum value; toString returns the string, so adapters that render
 * items by toString show the label.
 */
package org.valnoria.gliv.ui.util

class SpinnerItem<T : Enum<T>>(val value: String, val enumValue: T) {
    override fun toString(): String {
        return value
    }
}
