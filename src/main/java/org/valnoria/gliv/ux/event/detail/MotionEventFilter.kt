/*
 * Wraps a (Boolean) -> Unit callback as a MotionEvent predicate.
 */
package org.valnoria.gliv.ux.event.detail

import android.view.MotionEvent

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function1<Landroid/view/MotionEvent;Ljava/lang/Boolean;>;
internal class MotionEventFilter(private val onTouch: (Boolean) -> Unit) : ((MotionEvent) -> Boolean) {
    override fun invoke(event: MotionEvent): Boolean {
        // ACTION_DOWN calls onTouch(false) and yields false; every other action yields true
        // without calling onTouch.
        if (event.action == MotionEvent.ACTION_DOWN) {
            onTouch(false)
            return false
        }
        return true
    }
}
