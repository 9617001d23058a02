/*
 * Pairs a value with its callback so onAction reports that value back.
 */
package org.valnoria.mobile.ui.compose

class Hoisted<T>(val value: T, val onChange: (T) -> Unit) {
    fun onAction() {
        onChange.invoke(value)
    }
}
