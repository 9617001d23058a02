/*
 * Holds composable content blocks as single shared instances, so they are built once rather than
 * on each recomposition. Each renders text from string resources.
 */
package org.valnoria.gliv.ux.auth.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

internal object ManageAccountScreenLambdas {
    /**
     * Title is limited to one line and ends with an ellipsis when it is too long.
     */
    @JvmField
    val `_lambda$_1382326657`: @Composable () -> Unit = {
        Text(stringResource(R.string.account_page_title), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }

    @JvmField
    val `lambda$481907023`: @Composable () -> Unit = {
        Text(stringResource(R.string.account_action_signout))
    }

    @JvmField
    val `lambda$664908088`: @Composable () -> Unit = {
        Text(stringResource(R.string.account_action_remove))
    }

    @JvmField
    val `_lambda$_883271532`: @Composable () -> Unit = {
        Text(stringResource(R.string.account_action_remove_pin))
    }

    /**
     * The RowScope receiver lets this fill row-based slots such as button content. The same string
     * serves as the icon's content description and as the label. The 5dp start padding keeps the
     * text apart from the icon.
     */
    @JvmField
    val `_lambda$_56912684`: @Composable RowScope.() -> Unit = {
        val signIntoOtherAccount = stringResource(R.string.account_action_sign_into_other_account)
        Icon(Icons.Filled.PersonAdd, signIntoOtherAccount)
        Text(signIntoOtherAccount, modifier = Modifier.padding(start = 5.dp))
    }
}
