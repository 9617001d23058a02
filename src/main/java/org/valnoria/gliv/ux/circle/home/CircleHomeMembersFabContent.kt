package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable

import org.valnoria.gliv.ux.circle.member.list.MembersFloatingActionButton

class CircleHomeMembersFabContent(private val state: CircleHomeState) {

    // The members button is only shown while the members detail is open
    @Composable
    operator fun invoke() {
        // Read once so the null check and the call below see the same value.
        val value = state.circleMembersState.value
        // Both conditions must hold; a null members state hides the button even on the members
        // detail.
        if (state.state.circlesDetail == CirclesDetail.Members && value != null) {
            MembersFloatingActionButton(value)
        }
    }
}
