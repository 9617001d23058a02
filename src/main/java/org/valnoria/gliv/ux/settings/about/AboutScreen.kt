/*
 * Shows an about screen that renders a bundled licenses page inside the app scaffold, with a back
 * icon and an info action in the top bar. The info action sets a remembered flag that opens a
 * dialog showing the view model's app instance ID, which can be copied to the system clipboard.
 * OurAboutScreen owns that flag and the clipboard work, while InformationDialog only reports
 * button presses through its callbacks.
 */
package org.valnoria.gliv.ux.settings.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R
import org.valnoria.mobile.about.ux.about.AboutScreen

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OurAboutScreen(
    model: AboutViewModel = hiltViewModel(),
) {
    // This value is only shown in the dialog; the copy handler reads model.appInstanceId again at
    // click time.
    val appInstanceId = model.appInstanceId
    val context = LocalContext.current

    // Held with remember, so the dialog's open state survives recomposition but not activity
    // recreation.
    var showInfoDialog by remember { mutableStateOf(false) }
    // The navigator may be null; both back paths use a safe call, so back taps then do nothing.
    val navigator = LocalNavigator.current
    MainAppScaffold(
        topBar = {
            OurAppBar(
                title = {},
                navigationIcon = {
                    MenuIconBack { navigator?.popBackStack() }
                },
                actions = {
                    MenuIconButton(
                        imageVector = Icons.Outlined.Info,
                        contentDescriptionId = R.string.entry_menu_info_acc,
                    ) { showInfoDialog = true }
                },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The licenses page comes from the licenses.html asset, always in light mode, and its
            // onBack pops the same stack as the top bar's icon.
            AboutScreen(
                assetPath = "licenses.html",
                isDarkMode = false,
                onBack = { navigator?.popBackStack() },
                showNavigation = false,
            )
        }
    }


    // Drawn after the scaffold and only while the flag is true; onDismiss clears the flag.
    if (showInfoDialog) {
        InformationDialog(
            appID = appInstanceId,
            onDismiss = { showInfoDialog = false },
            onCopy = {
                val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        context.getString(R.string.app_id),
                        model.appInstanceId
                    )
                )
            },
        )
    }
}

/**
 * Stateless: it never hides itself, so the caller must clear its own visibility state in
 * onDismiss.
 */
@Composable
fun InformationDialog(
    appID: String,
    onDismiss: () -> Unit,
    onCopy: () -> Unit,
) {
    // Cancel sits in the confirm slot and Copy in the dismiss slot; Copy runs onCopy before
    // onDismiss, so the dialog closes after copying, and tapping outside also calls onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel)) }
        },
        dismissButton = {
            TextButton(
                onClick = { onCopy(); onDismiss() }
            ) { Text(text = stringResource(id = R.string.copy_text)) }
        },
        title = { Text(text = stringResource(id = R.string.information)) },
        text = { Text(text = appID) },
    )
}
