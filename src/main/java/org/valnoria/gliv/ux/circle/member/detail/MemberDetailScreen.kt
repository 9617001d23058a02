package org.valnoria.gliv.ux.circle.member.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.liv.R

fun removeAccess(coroutineScope: CoroutineScope, state: MemberDetailState, navigator: Navigator?) {
    // The remove result only picks the toast text, and unlike restoreAccess the screen stays open
    // afterwards.
    coroutineScope.launch {
        val success = state.onRemoveCircleAccess()
        if (success) {
            navigator?.showToast(
                { it.getString(R.string.action_submitted) },
                true,
            )
        } else {
            navigator?.showToast(
                { it.getString(R.string.general_error) },
                true,
            )
        }
    }
}

fun restoreAccess(coroutineScope: CoroutineScope, state: MemberDetailState, navigator: Navigator?) {
    coroutineScope.launch {
        val success = state.onRestoreCircleAccess()
        if (success) {
            navigator?.showToast(
                { it.getString(R.string.action_submitted) },
                true,
            )
        } else {
            navigator?.showToast(
                { it.getString(R.string.general_error) },
                true,
            )
        }
        // Runs after the toast on both success and failure, so the screen always closes after a
        // restore attempt.
        navigator?.popBackStack()
    }
}
