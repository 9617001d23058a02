/*
 * Composable that connects a BaseViewModel to the UI: its pending navigation goes to the
 * navigator's controller, and its toast channel and dialog state go to their handlers.
 */
@file:JvmName("BaseViewModelKt")

package org.valnoria.gliv.ui.base

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ui.compose.ToastHandler
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun NavigationHandler(viewModel: BaseViewModel) {
    // Null when no Navigator is provided, and then a null controller is passed on.
    val navigator = LocalNavigator.current
    HandleNavigation(viewModel, navigator?.navController)
    ToastHandler(viewModel.helperDelegate.toastChannel)
    HandleDialogUiState(viewModel.helperDelegate.dialogUiStateFlow)
}
