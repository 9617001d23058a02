/*
 * Function object that forwards each invocation to the wrapped callback.
 */
package org.valnoria.gliv.ux.media.image.crop

class AppBarSecondAction(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
