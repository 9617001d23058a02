/*
 * Wraps a PIN string, which counts as set when it is not blank.
 */
package org.valnoria.gliv.model.value

@JvmInline
value class Pin(val value: String) {
    fun isSet() = value.isNotBlank()

    override fun toString(): String = value
}
