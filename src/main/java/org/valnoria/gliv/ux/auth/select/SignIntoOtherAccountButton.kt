/*
 * Renders the content of a button for signing into another account: a person-add icon followed by
 * its localized label.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.valnoria.liv.R

/**
 * The string is fetched once and used both as the icon's content description and as the visible
 * text; the 5dp start padding keeps the label apart from the icon within the Row.
 */
val SignIntoOtherAccountButton: @Composable RowScope.() -> Unit = {
    val text = stringResource(R.string.account_action_sign_into_other_account)
    Icon(imageVector = Icons.Filled.PersonAdd, contentDescription = text)
    Text(text, modifier = Modifier.padding(start = 5.dp))
}
