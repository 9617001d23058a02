/*
 * Runs a form where the user enters an MRN and picks a birth date, then saves them. All values and
 * actions come from flows and callbacks on an MrnAddState. The Hilt entry point takes that state
 * from the view model and also passes the model to NavigationHandler. The stateless overload lays
 * out the scaffold and form, and ResultHandler watches the add result. Boolean flows decide which
 * dialogs show: the date picker, an error dialog whose help button leads to a need-more-help
 * dialog, and that dialog, which opens an account recovery URL or the feedback screen.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.valnoria.gliv.model.repository.AddMRNResult
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.ClickableTextField
import org.valnoria.gliv.ui.compose.DatePickerDialog
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.util.ext.minus
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.settings.feedback.FeedbackRoute
import org.valnoria.liv.R as LivR

@Composable
fun MrnAddScreen(model: MrnAddViewModel = hiltViewModel()) {
    MrnAddScreen(model.uiState)
    NavigationHandler(model)
}

/**
 * This overload takes any MrnAddState directly, with no view model lookup, so the layout can be
 * driven by a state built elsewhere.
 */
@Composable
fun MrnAddScreen(state: MrnAddState) {
    val navigator = LocalNavigator.current
    MainAppScaffold(
        topBar = {
            AppBar {
                // LocalNavigator can be null, and then back does nothing.
                navigator?.popBackStack()
            }
        },
    ) { padding ->
        MrnAddContent(state, Modifier.padding(padding))
    }
    // ResultHandler is composed next to the scaffold, not inside the content, so it watches the
    // result whatever the content shows.
    ResultHandler(state)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(onBack: () -> Unit) {
    OurAppBar(
        title = { Text(stringResource(LivR.string.mrn_add_title), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = { MenuIconBack(onClick = onBack) },
    )
}

@Composable
fun MrnAddContent(state: MrnAddState, modifier: Modifier = Modifier) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state and resumes with the latest value.
    val birthDate by state.birthDateFlow.collectAsStateWithLifecycle()
    val canSave by state.canSaveFlow.collectAsStateWithLifecycle()
    val isLoading by state.isLoadingFlow.collectAsStateWithLifecycle()
    val mrn by state.mrnFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val showErrorDialog by state.showErrorDialogFlow.collectAsStateWithLifecycle()
    val showDatePickerDialog by state.showDatePickerDialogFlow.collectAsStateWithLifecycle()
    val showNeedMoreHelpDialog by state.showNeedMoreHelpDialogFlow.collectAsStateWithLifecycle()
    if (showDatePickerDialog) {
        // The predicate is remembered without keys, so the same lambda is kept across
        // recompositions, but it calls LocalDate.now() each time it runs and so never uses a stale
        // day. For example, if today is the 10th, the 9th passes and the 10th fails. The same
        // toggle that opens the picker is passed as its dismiss action.
        DatePickerDialog(
            LocalDate.now(),
            remember {
                // Only dates up to yesterday can be selected
                { utcTimeMillis: Long ->
                    Instant.fromEpochMilliseconds(utcTimeMillis).toLocalDate() <=
                        LocalDate.now().minus(1.toDuration(DurationUnit.DAYS))
                }
            },
            state.onSetNewBirthDate,
            state.onToggleShowDatePickerDialog,
        )
    }
    if (showErrorDialog) {
        // The error dialog's help button hides the error dialog before calling onNeedMoreHelp, so
        // the help dialog replaces it rather than stacking on top.
        ErrorMessageDialog(state) { state.onNeedMoreHelp() }
    }
    if (showNeedMoreHelpDialog) {
        NeedMoreHelpDialog(state)
    }
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // In a Box, later children draw on top, so the form Column covers the spinner and stays
        // usable while loading.
        if (isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Characters capitalization only hints the soft keyboard, so onMrnUpdate still gets
            // whatever text is entered, lowercase included.
            TextField(
                value = mrn,
                onValueChange = state.onMrnUpdate,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                placeholder = { Text(stringResource(LivR.string.mrn_add_field_mrn)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
            )
            ClickableTextField(
                modifier = Modifier.padding(0.dp),
                text = birthDate,
                placeholder = stringResource(LivR.string.mrn_add_field_birth_date),
                onClick = state.onToggleShowDatePickerDialog,
            )
            HorizontalLine()
            // When canSave is false, the save button is left out of the layout entirely rather
            // than disabled.
            if (canSave) {
                TextButton(
                    onClick = state.onSaveClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 34.dp),
                    colors = ButtonDefaults.textButtonColors(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary),
                ) {
                    Text(stringResource(LivR.string.mrn_add_button_save))
                }
            }
            // Cancel navigates forward to MrnPlacesRoute, while the app bar's back arrow pops the
            // back stack.
            OutlinedButton(
                onClick = {
                    navigator?.navigateSafely(MrnPlacesRoute)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 17.dp),
            ) {
                Text(stringResource(LivR.string.mrn_add_button_cancel))
            }
        }
    }
}

@Composable
fun ErrorMessageDialog(
    state: MrnAddState,
    onNeedMoreHelp: () -> Unit,
) {
    // errorMessage is a string resource id. When it is null, the dialog shows a title but no body
    // text.
    val result by state.mrnResultFlow.collectAsStateWithLifecycle()
    AlertDialog(
        onDismissRequest = { state.onDismissErrorDialog() },
        confirmButton = {
            TextButton(
                onClick = {
                    state.onDismissErrorDialog()
                    onNeedMoreHelp()
                },
            ) {
                Text(stringResource(LivR.string.mrn_add_dialog_need_more_help))
            }
        },
        dismissButton = {
            TextButton(onClick = { state.onDismissErrorDialog() }) {
                Text(stringResource(LivR.string.dismiss))
            }
        },
        title = { Text(stringResource(LivR.string.mrn_add_dialog_error_title)) },
        text = {
            result.errorMessage?.let {
                Text(stringResource(it))
            }
        },
    )
}

@Composable
fun ResultHandler(state: MrnAddState) {
    val result by state.mrnResultFlow.collectAsStateWithLifecycle()
    // Keyed on the result so the effect reruns only when the add result changes; a success is told
    // by the success dialog (its OK leaves the page).
    LaunchedEffect(result) {
        // Only SUCCESS triggers the success dialog here; any other result does nothing in this
        // effect, because the error dialog is driven by showErrorDialogFlow instead.
        if (result == AddMRNResult.SUCCESS) {
            state.onShowDialogMrnAddSuccess()
        }
    }
}

@Composable
fun NeedMoreHelpDialog(state: MrnAddState) {
    val navigator = LocalNavigator.current
    // The category string is resolved during composition because stringResource cannot be called
    // inside the onClick lambda.
    val categorySignInSync = stringResource(LivR.string.feedback_category_issue_signin_sync)
    AlertDialog(
        onDismissRequest = { state.onDismissNeedMoreHelpDialog() },
        confirmButton = {
            TextButton(
                onClick = {
                    state.onDismissNeedMoreHelpDialog()
                    navigator?.let {
                        // The URL is read from remote config under "accountRecoveryUrl" each time
                        // the button is tapped. If the navigator is null, the tap only dismisses
                        // the dialog.
                        val intents = it.intents
                        intents.openUrl(intents.remoteConfig.getString("accountRecoveryUrl"))
                    }
                },
            ) {
                Text(stringResource(LivR.string.mrn_add_dialog_account_recovery))
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    navigator?.navigateSafely(FeedbackRoute(categorySignInSync))
                    state.onDismissNeedMoreHelpDialog()
                },
            ) {
                Text(stringResource(LivR.string.mrn_add_dialog_contact_us))
            }
        },
        title = { Text(stringResource(LivR.string.mrn_add_dialog_need_more_help)) },
        text = { Text(stringResource(LivR.string.mrn_add_dialog_message)) },
    )
}
