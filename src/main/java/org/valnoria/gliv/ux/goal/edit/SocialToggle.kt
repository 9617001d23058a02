/*
 * Callable that flips the shared social flag on each call, true to false and back.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

internal class SocialToggle(
    private val social: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
        social.value = social.value.not()
    }

}
