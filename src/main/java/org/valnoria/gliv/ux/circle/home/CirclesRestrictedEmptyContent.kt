/*
 * Fills the circles empty state only when access is restricted, and draws nothing for any other
 * empty state. If the profile says access was already requested, it shows a note. Otherwise it
 * shows a button that only sets the shared showRequestAccess flag to true, and whatever reads that
 * flag acts on it.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

private class CirclesRestrictedEmptyContent(
    private val viewModel: CirclesBaseViewModel<*>,
    private val showRequestAccess: MutableState<Boolean>
) : @Composable ColumnScope.(EmptyState) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope, emptyState: EmptyState) {
        if (emptyState == EmptyState.CIRCLES_RESTRICTED) {
            // Only a CirclesViewModel with a non-null profileFlow gives live profile data, and
            // collection begins from a default ProfilePrivate. Otherwise a remembered default
            // profile is read, so the check below still runs.
            val profilePrivate = (viewModel as? CirclesViewModel)?.profileFlow?.collectAsState(ProfilePrivate())
                ?: remember { mutableStateOf(ProfilePrivate()) }
            // A null profile, or an accessRequested that is false or null, leads to the button.
            if (profilePrivate.value?.accessRequested == true) {
                Text(
                    text = stringResource(R.string.circles_status_access_requested),
                    color = LocalAppColors.current.glivTextColorSecondary
                )
            } else {
                OutlinedButton(
                    onClick = remember(showRequestAccess) { { showRequestAccess.value = true } },
                    modifier = Modifier.padding(top = 20.dp)
                ) {
                    Text(stringResource(R.string.request_access))
                }
            }
        }
    }
}
