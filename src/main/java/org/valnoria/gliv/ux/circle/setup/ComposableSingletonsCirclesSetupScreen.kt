/*
 * Reusable composable lambdas that render the localized labels, titles and description text for
 * the circles setup screen and its abort dialog. Lambdas with a RowScope receiver fit slots that
 * lay out content in a row, such as button content. The others fit plain composable slots, such as
 * a top bar or dialog title. Each one reads its text through stringResource, so it follows the
 * current locale when composed.
 */
package org.valnoria.gliv.ux.circle.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

internal val circlesSetupActionCodeLambda: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(id = R.string.circles_setup_action_code))
    }


/**
 * One line with an ellipsis keeps long translations from wrapping the title.
 */
internal val circlesOptInAndCodeOfConductTitleLambda: @Composable () -> Unit =
    {
        Text(
            text = stringResource(id = R.string.circles_opt_in_and_code_of_conduct_title),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }


internal val circlesSetupDoneLambda: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(id = R.string.circles_setup_done))
    }


internal val circlesSetupAbortDialogActionCancelLambda: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(id = R.string.circles_setup_abort_dialog_action_cancel))
    }


internal val circlesSetupAbortDialogActionConfirmLambda: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(id = R.string.circles_setup_abort_dialog_action_confirm))
    }


/**
 * The 16dp bottom padding and titleLarge style set this title apart from the description below it.
 */
internal val circlesSetupAbortDialogTitleLambda: @Composable () -> Unit =
    {
        Text(
    text = stringResource(id = R.string.circles_setup_abort_dialog_title),
    modifier = Modifier.padding(bottom = 16.dp),
    style = MaterialTheme.typography.titleLarge
)
    }


/**
 * The same 16dp bottom padding keeps a gap between this text and whatever follows it.
 */
internal val circlesSetupAbortDialogDescLambda: @Composable () -> Unit =
    {
        Text(text = stringResource(id = R.string.circles_setup_abort_dialog_desc), modifier = Modifier.padding(bottom = 16.dp))
    }
