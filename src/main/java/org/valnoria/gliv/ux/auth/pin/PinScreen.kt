/*
 * Drives the PIN entry, creation, change and removal screen in Compose, fed entirely by flows and
 * callbacks from PinViewModel. The public PinScreen seeds the view model from the route and
 * bundles its flows and handlers into a PinState. Every composable below reads from that PinState.
 * The current EnterPinScreenState picks what is shown: a syncing screen, a success view after a
 * PIN change, or the entry view with the field, buttons and keypad, plus dialogs for failed
 * sign-in and sign-out warnings. Digits arrive either from hardware keys on the read-only field or
 * from the on-screen keypad, and both reach the same onAppendCharacter callback.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.db.account.Account
import org.valnoria.gliv.model.value.Pin
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.UserImageCircle
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.ux.auth.signin.SyncingScreen
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle

/**
 * Entry point for the route; binds the route arguments to a view model and hands the resulting
 * PinState to the stateless overload, so that overload can be previewed or tested without a view
 * model.
 */
@Composable
fun PinScreen(
    args: PinScreenRoute,
    model: PinViewModel = hiltViewModel(),
) {
    // The remember block runs again only when args or model change, so the view model's flows are
    // seeded once per route rather than on every recomposition. Writing the flows inside remember
    // is a side effect during composition, so the order matters: the flows are set before the
    // PinState that exposes them is built.
    val pinState = remember(args, model) {
        model.argsFlow.value = args
        model.screenTypeFlow.value = args.screenType

        // Only ChangePin and RemovePin force a starting state, EnterCurrentPin and RemovePin
        // respectively. Any other screen type keeps whatever state the view model already holds.
        if (args.screenType == PinScreenRoute.PinScreenType.ChangePin) {
            model.changeEnterPinScreenState(EnterPinScreenState.EnterCurrentPin)
        } else if (args.screenType == PinScreenRoute.PinScreenType.RemovePin) {
            model.changeEnterPinScreenState(EnterPinScreenState.RemovePin)
        }

        // Method references tie each UI callback to one view model handler. The PinState holds no
        // logic of its own beyond these flows and lambdas.
        PinState(
            accountFlow = model.accountFlow,
            createNewPin = model.createNewPinFlow,
            enterPinScreenStateFlow = model.enterPinScreenStateFlow,
            pinFlow = model.pinFlow,
            screenTypeFlow = model.screenTypeFlow,
            showTextFlow = model.showTextFlow,
            onAppendCharacter = model::onPinChanged,
            onForgotPin = model::onForgotPinClicked,
            onRemovePin = model::onRemovePinClicked,
            onSignIn = model::onBackToSignInClicked,
            onTogglePinVisibility = model::toggleShowText,
        )
    }

    PinScreen(pinState)

    // Both handlers receive the same model instance used to build pinState. HandleLifecycle gets a
    // ResumeCreatePinObserver wrapping that model.
    NavigationHandler(model)
    HandleLifecycle(ResumeCreatePinObserver(model))
}

@Composable
internal fun PinScreen(
    state: PinState,
) {
    val navigator = LocalNavigator.current

    // Collection is tied to the lifecycle, so the state stops updating while the screen is below
    // the started state.
    val enterPinScreenState = state.enterPinScreenStateFlow.collectAsStateWithLifecycle().value

    when {
        // The syncing state replaces the whole scaffold, including the app bar, with
        // SyncingScreen.
        enterPinScreenState == EnterPinScreenState.SignInSyncing -> {
            SyncingScreen()
        }

        else -> {
            MainAppScaffold(
                topBar = {
                    val titleRes = when (enterPinScreenState) {
                        // The remove-PIN states get the remove-PIN title, as in PinTextField.
                        EnterPinScreenState.WillBeSignedOut, EnterPinScreenState.RemovePin -> R.string.pin_page_remove_pin_code_title
                        else -> R.string.pin_page_title
                    }
                    AppBar(
                        titleRes = titleRes,
                        onBack = { navigator?.navController?.navigateUp() },
                    )
                },
            ) { innerPadding ->
                PinScreenBody(innerPadding, state)
            }
        }
    }
}

@Composable
internal fun PinScreenBody(
    innerPadding: PaddingValues,
    state: PinState,
) {
    val navigator = LocalNavigator.current

    // PinScreenBody and several children each collect the same flows themselves. That is cheap,
    // and it keeps each child independent of where it is placed.
    val account = state.accountFlow.collectAsStateWithLifecycle().value
    val enterPinScreenState = state.enterPinScreenStateFlow.collectAsStateWithLifecycle().value
    val type = state.screenTypeFlow.collectAsStateWithLifecycle().value

    // Layers are stacked in order: background image, then one of the two mutually exclusive
    // content views, then any dialog on top.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The background is padded by the scaffold insets so it starts below the app bar.
        Image(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            painter = painterResource(id = R.drawable.blue_10_light_rays),
            contentDescription = "",
            alignment = Alignment.TopCenter,
        )

        // The two AnimatedVisibility blocks use complementary conditions on PinChanged, so exactly
        // one content view is visible. ExitTransition.None makes the outgoing view vanish at once,
        // so the two never overlap.
        AnimatedVisibility(
            visible = enterPinScreenState == EnterPinScreenState.PinChanged,
            exit = ExitTransition.None,
        ) {
            // This view gets only the top inset, as a slide offset, rather than the full padding.
            CreatedPinScreen(
                account = account,
                type = type,
                enterPinScreenState = enterPinScreenState,
                topPadding = innerPadding.calculateTopPadding(),
            )
        }

        AnimatedVisibility(
            visible = enterPinScreenState != EnterPinScreenState.PinChanged,
            exit = ExitTransition.None,
        ) {
            // The entry view stays composed underneath the SignInFailed and WillBeSignedOut
            // dialogs, because neither of those states is PinChanged.
            EnterPinScreen(
                modifier = Modifier.padding(innerPadding),
                state = state,
                enterPinScreenState = enterPinScreenState,
                account = account,
            )
        }

        // Dismissing the failed sign-in dialog leaves the screen, while its confirm action goes to
        // the forgot-PIN flow.
        if (enterPinScreenState == EnterPinScreenState.SignInFailed) {
            AuthenticationFailedDialog(
                onDismiss = { navigator?.navController?.navigateUp() },
                onConfirm = { state.onForgotPin() },
            )
        }

        // Cancelling the sign-out warning leaves the screen, while confirming calls the same
        // remove-PIN handler as the Remove PIN button.
        if (enterPinScreenState == EnterPinScreenState.WillBeSignedOut) {
            WillBeSignedOutAlertDialog(
                onCancel = { navigator?.navController?.navigateUp() },
                onRemovePin = { state.onRemovePin() },
            )
        }
    }
}

@Composable
internal fun EnterPinScreen(
    modifier: Modifier,
    state: PinState,
    enterPinScreenState: EnterPinScreenState,
    account: Account?,
) {
    val pin = state.pinFlow.collectAsStateWithLifecycle().value
    val isCreatingPin = state.createNewPin.collectAsStateWithLifecycle().value
    // Starts at 0.dp, so the avatar has zero size on the first frame. It gets its real size on the
    // recomposition triggered once layout reports a height.
    val bottomSpacerHeightDp = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Column(
        modifier = modifier.onGloballyPositioned {
            // Stores half the column's measured height in dp. For example, 800 px at density 2.0
            // gives 400 px, which is 200.dp, and UserImage then draws the avatar at 40.dp.
            bottomSpacerHeightDp.value = with(density) { (it.size.height / 2).toDp() }
        },
    ) {
        // The 4f and 3f weights split the height so this content takes 4/7 and the keypad 3/7. The
        // scroll lets the avatar, field and buttons still be reached when 4/7 of a short screen is
        // too small for them.
        Column(
            modifier = Modifier
                .weight(4f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UserImage(ImageRenditions(account?.renditions), bottomSpacerHeightDp.value)
            PinField(state, pin, enterPinScreenState, isCreatingPin)
            ButtonSection(state, isCreatingPin)
        }

        // Bottom Keyboard Section
        PinKeyboard(state, Modifier.weight(3f))
    }
}

@Composable
internal fun CreatedPinScreen(
    account: Account?,
    type: PinScreenRoute.PinScreenType,
    enterPinScreenState: EnterPinScreenState,
    topPadding: Dp,
) {
    // Only the CreatePin screen type shows the success avatar. For other types the PinChanged
    // state leaves this area blank.
    if (type == PinScreenRoute.PinScreenType.CreatePin) {
        // Repeats the parent's visibility condition so this inner block can supply its own
        // slide-in enter animation.
        AnimatedVisibility(
            visible = enterPinScreenState == EnterPinScreenState.PinChanged,
            enter = slideInVertically(
                animationSpec = tween(),
                initialOffsetY = { topPadding.value.toInt() },
            ),
        ) {
            SuccessfullyCreatedPinScreen(account)
        }
    }
}

@Composable
internal fun SuccessfullyCreatedPinScreen(account: Account?) {
    val bottomSpacerHeightDp = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Column(
       modifier =  Modifier
           .fillMaxSize()
           .onGloballyPositioned {
               // Same half-height measurement as EnterPinScreen, but taken from a full-size
               // column. The avatar therefore ends up at a tenth of the whole area's height,
               // centred.
               bottomSpacerHeightDp.value = with(density) { (it.size.height / 2).toDp() }
           },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UserImage(ImageRenditions(account?.renditions), bottomSpacerHeightDp.value)
    }
}

/**
 * The size argument is scaled by 0.2, so callers pass half their height and get an avatar one
 * tenth of it.
 */
@Composable
internal fun UserImage(renditions: ImageRenditions, userImageSizeDp: Dp) {
    UserImageCircle(
        renditions = renditions,
        contentDescription = stringResource(R.string.settings_info_picture_acc),
        modifier = Modifier.size(userImageSizeDp * 0.2f),
        color = AppPalette.whatsNewGradientEnd,
    )
}

@Composable
internal fun PinField(state: PinState, pin: Pin, enterPinScreenState: EnterPinScreenState, isCreatingPin: Boolean) {
    val pinIsPlaintext = state.showTextFlow.collectAsStateWithLifecycle().value

    val modifier = Modifier
        .padding(top = 16.dp)
        .width(200.dp)

    PinTextField(
        pin = pin,
        pinIsPlaintext = pinIsPlaintext,
        enterPinScreenState = enterPinScreenState,
        isCreatingPin = isCreatingPin,
        modifier = modifier.onKeyEvent(remember(state) {{ keyEvent ->
            Logger.e(CrashLogException("PinScreen")) { "event ${keyEvent.type}" }

            // Only KeyDown triggers input, so a press and release add a digit once. The matching
            // KeyUp is still consumed by the check below.
            if (keyEvent.type == KeyEventType.KeyDown) {
                when (keyEvent.key) {
                    Key.Zero, Key.NumPad0 -> state.onAppendCharacter("0")
                    Key.One, Key.NumPad1 -> state.onAppendCharacter("1")
                    Key.Two, Key.NumPad2 -> state.onAppendCharacter("2")
                    Key.Three, Key.NumPad3 -> state.onAppendCharacter("3")
                    Key.Four, Key.NumPad4 -> state.onAppendCharacter("4")
                    Key.Five, Key.NumPad5 -> state.onAppendCharacter("5")
                    Key.Six, Key.NumPad6 -> state.onAppendCharacter("6")
                    Key.Seven, Key.NumPad7 -> state.onAppendCharacter("7")
                    Key.Eight, Key.NumPad8 -> state.onAppendCharacter("8")
                    Key.Nine, Key.NumPad9 -> state.onAppendCharacter("9")
                    // Both delete keys send null, the same value the on-screen backspace button
                    // sends.
                    Key.Backspace, Key.Delete -> state.onAppendCharacter(null)
                }
            }

            // Only the digit and delete keys handled above are consumed; other keys, such as back
            // and navigation keys, pass on to later handlers.
            keyEvent.key in pinInputKeys
        }})
    )
}

/**
 * Must list exactly the keys handled in PinField's when. A key handled there but missing here
 * would still change the PIN, yet its event would also pass on to later handlers.
 */
private val pinInputKeys = setOf(
    Key.Zero, Key.NumPad0, Key.One, Key.NumPad1, Key.Two, Key.NumPad2,
    Key.Three, Key.NumPad3, Key.Four, Key.NumPad4, Key.Five, Key.NumPad5,
    Key.Six, Key.NumPad6, Key.Seven, Key.NumPad7, Key.Eight, Key.NumPad8,
    Key.Nine, Key.NumPad9, Key.Backspace, Key.Delete,
)

@Composable
internal fun PinTextField(
    pin: Pin,
    pinIsPlaintext: Boolean,
    enterPinScreenState: EnterPinScreenState,
    isCreatingPin: Boolean,
    modifier: Modifier,
) {
    // The FocusRequester is remembered so the same requester stays attached to the field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Mismatched and wrong pin states are shown in the error color
    val (textColor, borderColor) = when (enterPinScreenState) {
        EnterPinScreenState.PinMismatch, EnterPinScreenState.SignInPinIsWrong -> MaterialTheme.colorScheme.error to MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.onBackground to MaterialTheme.colorScheme.primary
    }

    // States without a message, such as PinChanged or SignInFailed, fall back to the empty_string
    // resource.
    val statusRes = when (enterPinScreenState) {
        EnterPinScreenState.EnterPin, EnterPinScreenState.EnterNewPin -> R.string.account_action_enter_four_digit_pin
        EnterPinScreenState.EnterCurrentPin -> R.string.pin_status_enter_current_pin_text
        EnterPinScreenState.EnterAgain -> R.string.pin_status_enter_again
        EnterPinScreenState.PinMismatch -> R.string.pin_status_mismatched_pin
        EnterPinScreenState.SignInPinIsWrong -> R.string.pin_status_wrong_pin
        EnterPinScreenState.WillBeSignedOut, EnterPinScreenState.RemovePin -> R.string.pin_status_confirm_pin_code
        else -> R.string.empty_string
    }
    // The label depends only on whether a new PIN is being created, independent of the state-based
    // status line below.
    val promptRes = if (isCreatingPin) R.string.pin_entry_enter_new_pin_prompt else R.string.pin_entry_prompt
    val backgroundColor = MaterialTheme.colorScheme.background

    // The field is read-only with a no-op onValueChange. Its text changes only when pinFlow emits,
    // after onAppendCharacter updates the PIN.
    OutlinedTextField(
        value = pin.value,
        onValueChange = {},
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusEvent {
                // Hiding the soft keyboard whenever the field gains focus leaves the on-screen
                // keypad as the only touch input. The field still has focus, so hardware key
                // events still reach onKeyEvent.
                if (it.isFocused) {
                    keyboardController?.hide()
                }
            },
        readOnly = true,
        label = { Text(stringResource(promptRes)) },
        supportingText = { Text(stringResource(statusRes)) },
        isError = enterPinScreenState in arrayOf(EnterPinScreenState.PinMismatch, EnterPinScreenState.SignInPinIsWrong),
        visualTransformation = if (pinIsPlaintext) VisualTransformation.None else PasswordVisualTransformation('*'),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Unspecified),
        colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = borderColor,
            focusedContainerColor = backgroundColor,
            unfocusedContainerColor = backgroundColor,
            disabledContainerColor = backgroundColor,
            errorContainerColor = backgroundColor,
            cursorColor = borderColor,
            errorCursorColor = MaterialTheme.colorScheme.error,
            focusedIndicatorColor = textColor,
            unfocusedIndicatorColor = textColor,
            focusedLabelColor = textColor,
            unfocusedLabelColor = textColor,
            focusedSupportingTextColor = textColor,
            unfocusedSupportingTextColor = textColor,
        ),
    )

    // The Unit key requests focus once, when the field first enters composition, so hardware digit
    // keys work without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
internal fun ButtonSection(state: PinState, isCreatingPin: Boolean) {
    val pinIsPlaintext = state.showTextFlow.collectAsStateWithLifecycle().value

    val account = state.accountFlow.collectAsStateWithLifecycle().value

    // A null account or an empty PIN both count as having no PIN.
    val hasPin = account?.pin?.isNotEmpty() ?: false

    Column(
        modifier = Modifier
            .width(108.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toggle's label is derived from the same showTextFlow that controls masking in
        // PinTextField, so the button text always matches the field.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = state.onTogglePinVisibility,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
        ) {
            Text(
                if (pinIsPlaintext)
                    stringResource(R.string.pin_action_hide_pin)
                else
                    stringResource(R.string.pin_action_show_pin),
                style = MaterialTheme.typography.bodyMedium,
                lineHeight = 16.sp,
                letterSpacing = 0.09.sp,
                textAlign = TextAlign.Center,
            )
        }

        // Remove PIN is offered only for an account that already has a PIN and only outside PIN
        // creation.
        if (hasPin && !isCreatingPin) {
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { state.onRemovePin() },
            ) {
                Text(
                    stringResource(R.string.pin_action_remove_pin_code),
                    style = MaterialTheme.typography.bodyMedium,
                    lineHeight = 16.sp,
                    letterSpacing =(0.09.sp),
                )
            }
        }
    }
}

@Composable
internal fun PinKeyboard(state: PinState, modifier: Modifier) {
    // The plain local counter is bumped once per cell, so the grid reads 1 through 9, left to
    // right and top to bottom. Zero is placed separately in the bottom row.
    var elementNumber = 1

    Surface(
        modifier = modifier.fillMaxSize(),
        tonalElevation = 4.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // The three digit rows and the bottom row each take weight 1, splitting the keypad
            // height into four equal rows.
            repeat(3) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    repeat(3) {
                        KeyboardElement(
                            state = state,
                            x = elementNumber++,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .padding(end = 5.dp)
                        )
                    }
                }
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                BottomPinKeyboardRow(state)
            }
        }
    }
}

@Composable
internal fun BottomPinKeyboardRow(state: PinState) {
    // Three equal-weight slots make up this row: zero on the left, an empty spacer in the middle,
    // and backspace on the right. This lines them up with the columns of the rows above.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        KeyboardElement(
            state = state,
            x = 0,
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(end = 5.dp)
        )

        Spacer(modifier = Modifier
            .weight(1f)
            .padding(end = 5.dp)
        )

        OutlinedButton(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            onClick = { state.onAppendCharacter(null) },
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondary,
            )
        ) {
            Icon(
                modifier = Modifier.fillMaxSize(),
                imageVector = Icons.AutoMirrored.Filled.Backspace,
                contentDescription = stringResource(R.string.delete),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * The displayed label and the appended character both come from x.toString(), so key 7 shows "7"
 * and appends "7".
 */
@Composable
internal fun KeyboardElement(x: Int, state: PinState, modifier: Modifier) {
    Text(
        text = x.toString(),
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onSurface,
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color = MaterialTheme.colorScheme.surface)
            .clickable { state.onAppendCharacter(x.toString()) }
            .wrapContentHeight()
    )
}

@Composable
fun WillBeSignedOutAlertDialog(
    onCancel: () -> Unit,
    onRemovePin: () -> Unit,
) {
    // Tapping outside and the cancel button both call onCancel. Only the confirm button removes
    // the PIN.
    AlertDialog(
        onDismissRequest = onCancel,
        title = pinSignedOutWarning,
        text = forgotPinSignedOutBody,
        confirmButton = {
            TextButton(onClick = { onRemovePin() }) {
                Text(
                    stringResource(R.string.pin_action_remove_pin_code),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { onCancel() }) {
                Text(
                    stringResource(R.string.cancel),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        },
    )
}

@Composable
fun AuthenticationFailedDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The confirm slot, labelled as forgot-PIN, calls onConfirm. The dismiss slot, labelled with
    // the confirm string, calls onDismiss just like tapping outside.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = pinAuthenticationFailedTitle,
        text = pinAuthenticationFailedBody,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    stringResource(R.string.sign_in_action_forgot_pin),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    stringResource(R.string.confirm),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        },
    )
}

/**
 * The opt-in covers the experimental Material 3 API used by this app bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBar(
    titleRes: Int,
    onBack: () -> Unit,
) {
    OurAppBar(
        title = { Text(stringResource(titleRes)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
    )
}
