/*
 * Lets a nullable callback serve as a non-null () -> Unit; a null action makes each call a no-op.
 */
package org.valnoria.gliv.ux.event.detail

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function0<Lkotlin/Unit;>;
internal class OptionalAction(private val action: (() -> Unit)?) : (() -> Unit) {
    override fun invoke() {
        action?.invoke()
    }
}
