/*
 * Wraps a callback as a function object that simply runs it when invoked.
 */
package org.valnoria.gliv.ux.media.image.crop

class AppBarFirstAction(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
