/*
 * Holds reusable composable lambdas for the circle member list UI: a title, a bottom spacer for
 * lazy lists, a leave icon, and the texts and button labels for two dialogs. Each is built once by
 * composableLambdaInstance and stored in a JVM static field. Because none of them captures or
 * reads outside state, every caller shares the same instance instead of creating a lambda on each
 * composition. No call order is needed.
 */
package org.valnoria.gliv.ux.circle.member.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

object MemberListPanelLambdas {
    /**
     * The title stays on one line and is cut with an ellipsis when the members-and-administrators
     * label is too long.
     */
    @JvmField
    val `lambda$-1920933968`: ComposableLambda = composableLambdaInstance(-1920933968, false) @Composable {
        Text(
            stringResource(R.string.circle_details_action_members_and_administrators),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * The LazyItemScope parameter is ignored; the lambda only adds vertical space sized from the
     * scrollview_bottom_margin dimension.
     */
    @JvmField
    val `lambda$-550689551`: ComposableLambda = composableLambdaInstance(-550689551, false) @Composable { itemScope: LazyItemScope ->
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }

    /**
     * The leave string serves as the icon's content description. The icon gets 6.dp of padding and
     * is tinted with the theme's primary color.
     */
    @JvmField
    val `lambda$-1449994648`: ComposableLambda = composableLambdaInstance(-1449994648, false) @Composable {
        Icon(
            Icons.AutoMirrored.Outlined.Logout,
            stringResource(R.string.circle_details_action_leave),
            Modifier.padding(6.dp),
            MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * The leave dialog's confirm and cancel labels take a RowScope, as button content slots do,
     * but neither uses it.
     */
    @JvmField
    val `lambda$1612554248`: ComposableLambda = composableLambdaInstance(1612554248, false) @Composable { rowScope: RowScope ->
        Text(stringResource(R.string.circle_leave_dialog_action_confirm))
    }

    @JvmField
    val `lambda$1027782598`: ComposableLambda = composableLambdaInstance(1027782598, false) @Composable { rowScope: RowScope ->
        Text(stringResource(R.string.action_cancel))
    }

    /**
     * Title and body text of the leave dialog.
     */
    @JvmField
    val `lambda$1043363489`: ComposableLambda = composableLambdaInstance(1043363489, false) @Composable {
        Text(stringResource(R.string.circle_leave_dialog_title))
    }

    @JvmField
    val `lambda$750977664`: ComposableLambda = composableLambdaInstance(750977664, false) @Composable {
        Text(stringResource(R.string.circle_leave_dialog_text))
    }

    /**
     * OK label, also given a RowScope that it does not use.
     */
    @JvmField
    val `lambda$-844936340`: ComposableLambda = composableLambdaInstance(-844936340, false) @Composable { rowScope: RowScope ->
        Text(stringResource(R.string.action_ok))
    }

    /**
     * Title and message texts taken from the no-removable-members strings.
     */
    @JvmField
    val `lambda$1733514885`: ComposableLambda = composableLambdaInstance(1733514885, false) @Composable {
        Text(stringResource(R.string.circle_member_no_removable_members_title))
    }

    @JvmField
    val `lambda$-2087933468`: ComposableLambda = composableLambdaInstance(-2087933468, false) @Composable {
        Text(stringResource(R.string.circle_member_no_removable_members_message))
    }
}
