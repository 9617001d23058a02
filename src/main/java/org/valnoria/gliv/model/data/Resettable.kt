/*
 * Single-method contract for types that expose a no-argument reset operation.
 */
package org.valnoria.gliv.model.data

interface Resettable {
    fun reset()
}
