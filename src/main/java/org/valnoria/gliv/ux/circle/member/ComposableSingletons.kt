/*
 * Holds fixed composable lambdas as fields of two nested objects. Each object is created on first
 * access, so each lambda is built once and the same instance is reused on every recomposition.
 * MembersComposeKt serves a member list with a leave dialog and a no-removable-members message.
 * MemberComposeKt serves a single member's screen with remove-access, decline and restore labels.
 * Texts are resolved from resources inside the lambda bodies, so they follow the current
 * configuration each time they compose.
 */
package org.valnoria.gliv.ux.circle.member

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R

// Shared, non-capturing composable lambdas used by the member list and member detail screens.
internal object ComposableSingletons {
    /**
     * The RowScope-receiver fields match button content slots, which Material buttons declare with
     * that receiver; the plain ones suit icon, title and text slots.
     */
    object MembersComposeKt {
        /**
         * With a null contentDescription, accessibility services read no label for this icon,
         * unlike the back icon in MemberComposeKt.
         */
        internal val backIcon: @Composable () -> Unit = {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = MaterialTheme.colors.primary)
        }

        /**
         * The LazyItemScope receiver means this can only be passed where a lazy list expects item
         * content. Its height comes from a dimension resource, so it can differ per configuration.
         */
        internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
        }

        /**
         * Padding of 6.dp applies to every side, so the drawn box is 12.dp wider and 12.dp taller
         * than the painter's own size.
         */
        internal val leaveIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_exit_24),
                contentDescription = stringResource(R.string.circle_details_action_leave),
                modifier = Modifier.padding(6.dp),
                tint = MaterialTheme.colors.primary
            )
        }

        /**
         * Upper-casing uses Locale.current at composition time, so casing follows the user's
         * locale rules rather than a fixed one.
         */
        internal val leaveConfirmText: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.circle_leave_dialog_action_confirm).toUpperCase(Locale.current))
        }

        internal val cancelText: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.action_cancel).toUpperCase(Locale.current))
        }

        /**
         * A plain slot with no receiver, used for a dialog title. The body text follows in
         * leaveDialogText.
         */
        internal val leaveDialogTitle: @Composable () -> Unit = {
            Text(stringResource(R.string.circle_leave_dialog_title))
        }

        internal val leaveDialogText: @Composable () -> Unit = {
            Text(stringResource(R.string.circle_leave_dialog_text))
        }

        internal val okText: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.action_ok).toUpperCase(Locale.current))
        }

        internal val noRemovableMembersTitle: @Composable () -> Unit = {
            Text(stringResource(R.string.circle_member_no_removable_members_title))
        }

        internal val noRemovableMembersMessage: @Composable () -> Unit = {
            Text(stringResource(R.string.circle_member_no_removable_members_message))
        }
    }

    /**
     * cancelText here is a separate instance from the one in MembersComposeKt, though both render
     * the same string.
     */
    object MemberComposeKt {

        /**
         * This icon carries a localized description, so accessibility services announce it.
         */
        internal val backIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(R.string.action_back_acc),
                tint = MaterialTheme.colors.primary
            )
        }

        internal val removeAccessText: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.circle_member_profile_action_remove_access).toUpperCase(Locale.current))
        }

        internal val removeAccessConfirmText: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.circles_remove_access_dialog_action_confirm).toUpperCase(Locale.current))
        }

        internal val cancelText: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.action_cancel).toUpperCase(Locale.current))
        }

        internal val removeAccessDialogText: @Composable () -> Unit = {
            Text(stringResource(R.string.circles_remove_access_dialog_text))
        }

        /**
         * Shares the locale-aware upper-casing and RowScope receiver of the other button labels,
         * so it fits any button content slot.
         */
        internal val declineText: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.circles_request_access_dialog_action_decline).toUpperCase(Locale.current))
        }

        internal val restoreText: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.circles_request_access_dialog_action_restore).toUpperCase(Locale.current))
        }
    }
}
