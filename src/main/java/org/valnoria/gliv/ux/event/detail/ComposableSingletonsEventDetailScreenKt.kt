/*
 * Holds shared composable lambdas that draw the icons and text labels for the actions on the event
 * detail screen: share, reminder, edit, delete, add to calendar, duplicate and circle invites.
 * Each lambda is created once with the object and has no state, so callers can pass the same
 * instance as slot content on every recomposition. Icons and labels are kept as separate lambdas,
 * and most labels read the same string resource as the matching icon's content description.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.PermContactCalendar
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import org.valnoria.liv.R

/**
 * Strings and theme colors are read only when a lambda runs inside composition, so they follow the
 * current locale and theme.
 */
object EventDetailScreenLambdas {
    @JvmField
    val `_lambda$_146736787`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Share, contentDescription =
                stringResource(R.string.content_menu_share_acc), modifier = Modifier.padding(0.dp, 0.dp, 12.dp,
                0.dp))
    }

    /**
     * Unlike the padded icons, this one has no padding and uses the theme's primary color, like
     * the circles icon below.
     */
    @JvmField
    val `_lambda$_175097310`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Notifications, contentDescription =
                stringResource(R.string.activity_field_reminder), tint =
                MaterialTheme.colorScheme.primary)
    }

    @JvmField
    val `_lambda$_190226646`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Edit, contentDescription =
                stringResource(R.string.action_edit),
                modifier = Modifier.padding(0.dp, 0.dp, 12.dp, 0.dp))
    }

    @JvmField
    val `_lambda$_2009795693`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Delete, contentDescription =
                stringResource(R.string.action_delete),
                modifier = Modifier.padding(0.dp, 0.dp, 12.dp, 0.dp))
    }

    @JvmField
    val `_lambda$_2021610203`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.PermContactCalendar, contentDescription =
                stringResource(R.string.action_add_to_calendar), modifier = Modifier.padding(0.dp, 0.dp, 12.dp,
                0.dp))
    }

    /**
     * The visible label is what accessibility services read here, since Text takes no content
     * description.
     */
    @JvmField
    val `_lambda$_309643512`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.action_add_to_calendar))
    }

    @JvmField
    val `_lambda$_403857935`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.activity_action_duplicate))
    }

    @JvmField
    val `_lambda$_631373618`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.ContentCopy, contentDescription =
                stringResource(R.string.activity_action_duplicate), modifier = Modifier.padding(0.dp, 0.dp, 12.dp,
                0.dp))
    }

    @JvmField
    val `_lambda$_873938698`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.activity_action_delete))
    }

    @JvmField
    val `lambda$80778896`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.content_menu_share_acc))
    }

    @JvmField
    val `lambda$1084696909`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.action_edit))
    }

    @JvmField
    val `lambda$994445990`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.activity_field_reminder))
    }

    /**
     * rememberAsyncImagePainter loads the drawable resource through Coil and must run inside
     * composition. The painter is remembered across recompositions, and the tint recolors whatever
     * it draws.
     */
    @JvmField
    val `lambda$150187139`: @Composable () -> Unit = {
        Icon(painter = rememberAsyncImagePainter(R.drawable.ic_circles_24dp), contentDescription =
                stringResource(R.string.activity_invite_circles_acc), tint =
                MaterialTheme.colorScheme.primary)
    }
}
