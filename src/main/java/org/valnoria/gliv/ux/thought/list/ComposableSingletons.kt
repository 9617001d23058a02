/*
 * Holds fixed composable lambdas for the thought list screen: icons with spoken descriptions,
 * plain text labels, and a bottom spacer for lazy lists. Each lambda is a val in an object, so it
 * is built once and callers pass the same instance on every recomposition.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

internal object ComposableSingletons {
    val `lambda_add-acc`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(R.string.thoughts_collection_add_acc),
        )
    }
    /**
     * Uses the same string resource as the delete text label below, so the icon's description and
     * the visible label read the same.
     */
    val `lambda_delete-acc`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = stringResource(R.string.thoughts_list_action_delete_acc),
        )
    }
    val `lambda_action_select`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.action_select),
        )
    }
    /**
     * Uses the same string resource as the move text label below, so the icon's description
     * matches the visible label.
     */
    val `lambda_move-folder`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Folder,
            contentDescription = stringResource(R.string.thoughts_list_action_move_acc),
        )
    }
    val `lambda_thoughts-list-action-delete`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.thoughts_list_action_delete_acc),
        )
    }
    val `lambda_thoughts-list-action-move`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.thoughts_list_action_move_acc),
        )
    }
    /**
     * The LazyItemScope receiver means this can only serve as item content in a lazy list. Its
     * height comes from a dimension resource and leaves room below the last item.
     */
    val `lambda_bottom-spacer`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(dimensionResource(R.dimen.scrollview_bottom_margin)),
        )
    }
}
