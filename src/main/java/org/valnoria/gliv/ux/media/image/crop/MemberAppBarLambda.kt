/*
 * Composable function object that renders the member detail MemberAppBar with the stored state and
 * back callback on each invocation.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ux.circle.member.detail.MemberAppBar
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailState

class MemberAppBarLambda(private val state: MemberDetailState, private val onBack: () -> Unit): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        MemberAppBar(state, onBack)
    }
}
