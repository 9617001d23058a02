/*
 * Halves a Float, so 3f gives 1.5f; other input types throw.
 */
package org.valnoria.gliv.ux.event.upcoming

class HalveFloat : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return (value as Float) * 0.5f
    }
}
