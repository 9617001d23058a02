/*
 * Builds the Circles setup screen in Compose. The public entry gets its view model through Hilt
 * and passes its `uiState` to an internal overload. That overload wraps the content in
 * `MainAppScaffold` with a back-and-Done app bar, and it owns a remembered flag that shows a
 * Yes/No warning dialog before leaving. The two checkboxes read their values from flows on
 * `CirclesSetupState` and send each toggle back through its handlers, so the UI keeps no copy of
 * the choices. The screen is left by popping the navigator's back stack, either from the dialog's
 * Yes or from Done when `onDone()` returns false.
 */
package org.valnoria.gliv.ux.circle.setup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

/**
 * Resolves the view model through Hilt and hands only its `uiState` to the overload below, so the
 * rest of the screen depends just on `CirclesSetupState`.
 */
@Composable
fun CirclesSetupScreen(
    model: CirclesSetupViewModel = hiltViewModel(),
) {
    CirclesSetupScreen(model.uiState)
}

@Composable
internal fun CirclesSetupScreen(
    state: CirclesSetupState,
) {
    // The navigator can be null and every pop uses `?.`, so with no navigator, leaving does
    // nothing; Yes still closes the dialog.
    val navigator = LocalNavigator.current

    // Back never leaves this screen directly. Both system back and the app bar icon only raise
    // this flag; the stack is popped just by Yes in the dialog or by Done when `state.onDone()`
    // returns false.
    var showCirclesWarningAlert: Boolean by remember { mutableStateOf(false) }
    // With no `enabled` argument, this intercepts every system back press while the screen is in
    // composition.
    BackHandler { showCirclesWarningAlert = true }

    MainAppScaffold(
        topBar = {
            AppBar(
                onBackClick = { showCirclesWarningAlert = true },
                // onDone() returning true means the warning has to be confirmed before leaving
                onDone = { if (state.onDone()) showCirclesWarningAlert = true else navigator?.popBackStack() }
            )
        }
    ) { padding ->
        CirclesSetup(
            state = state,
            modifier = Modifier.padding(padding)
        )
    }

    // Emitted after the scaffold, so the dialog overlays the screen whenever the flag is true.
    if (showCirclesWarningAlert) {
        ShowCirclesWarningAlert(
            onOkay = { navigator?.popBackStack() },
            onDismiss = { showCirclesWarningAlert = false }
        )
    }
}

@Composable
fun ShowCirclesWarningAlert(
    onOkay: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Yes first clears the flag through `onDismiss`, then calls `onOkay` to pop. No, or a tap
    // outside the dialog, only clears the flag and the user stays on the screen.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onDismiss(); onOkay() }) {
                Text(text = stringResource(android.R.string.yes))
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(android.R.string.no))
            }
        },
        title = { Text("Keep Circles Disabled?") },
        text = { Text("Circles_Setup_Warning") }
    )
}

@Composable
fun CirclesSetup(
    state: CirclesSetupState,
    modifier: Modifier,
) {
    // These values follow the latest emissions while the lifecycle is at least STARTED. A toggle
    // only calls the state's handler, so a checkbox shows its new value once the matching flow
    // emits it.
    val acceptedCode by state.acceptedCodeFlow.collectAsStateWithLifecycle()
    val optInAll by state.optInAllFlow.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()

    // The vertical scroll keeps the checkboxes and the link reachable when the graphic and the
    // info text overflow a small screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CirclesSetupGraphic(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        CirclesSetupInfoText()
        CirclesOptInCheckBox(
            checked = optInAll,
            onChange = { state.onOptInAll(it) }
        )
        CodeOfConductCheckBox(
            checked = acceptedCode,
            onChange = { state.onAcceptedCode(it) }
        )
        CodeOfConductLink(
            onClick = { state.onCodeOfConduct() }
        )
    }
}

@Composable
fun CirclesSetupGraphic(
    modifier: Modifier,
) {
    Image(
        painter = painterResource(id = R.drawable.circles_graphic),
        contentDescription = stringResource(R.string.circles_page_title),
        modifier = modifier.height(150.dp)
    )
}

@Composable
fun CirclesSetupInfoText(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.circles_setup_info),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        color = MaterialTheme.colorScheme.outline
    )
}

@Composable
fun CirclesOptInCheckBox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onChange: (Boolean) -> Unit,
) {
    // The whole row passes `!checked`, the same value the Checkbox's own callback gets. Tapping
    // the text or the box therefore has the same effect, for example unchecked gives
    // `onChange(true)`.
    Row(
        modifier = Modifier
            .clickable { onChange(!checked) }
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onChange
        )
        Text(
            text = stringResource(R.string.circles_setup_checkbox_opt_in),
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colorScheme.outline
        )
    }
}

@Composable
fun CodeOfConductCheckBox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onChange: (Boolean) -> Unit,
) {
    // Same row pattern as the opt-in checkbox: a tap anywhere on the row sends the negated current
    // value to `onChange`.
    Row(
        modifier = Modifier
            .clickable { onChange(!checked) }
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onChange
        )
        Text(
            text = stringResource(R.string.circles_setup_checkbox_code),
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colorScheme.outline
        )
    }
}

@Composable
fun CodeOfConductLink(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Only forwards the click; what happens next is decided by `state.onCodeOfConduct()`.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
    ) {
        Text(text = stringResource(R.string.circles_setup_code_of_conduct_link))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onDone: () -> Unit,
) {
    // The back icon and the Done action only call the callbacks they are given; all leave-or-warn
    // logic lives in the caller.
    OurAppBar(
        modifier = modifier,
        title = { Text(stringResource(R.string.liv_circles_setup_app_bar)) },
        navigationIcon = {
            MenuIconBack(onClick = onBackClick)
        },
        actions = {
            TextButton(onClick = onDone) {
                Text(stringResource(R.string.done))
            }
        }
    )
}
