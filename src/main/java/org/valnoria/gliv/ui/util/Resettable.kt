/*
 * Single-method contract through which implementers put their own state back via reset.
 */
package org.valnoria.gliv.ui.util

interface Resettable {
    fun reset()
}
