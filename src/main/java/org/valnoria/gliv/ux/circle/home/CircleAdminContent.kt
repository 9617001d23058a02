/*
 * Holds every argument for CircleAdmin and passes them back in the same order each time this
 * composable lambda is invoked.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo

/**
 * onSelect and onReport have the same type, so swapping their order in the call would still
 * compile; keep the order as it is.
 */
private class CircleAdminContent(
    private val isAdmin: Boolean,
    private val onSelect: (UserInfo?, ReportedPost?) -> Unit,
    private val modifier: Modifier,
    private val info: UserInfo?,
    private val post: ReportedPost?,
    private val onReport: (UserInfo?, ReportedPost?) -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        CircleAdmin(isAdmin, onSelect, modifier, info, post, onReport)
    }
}
