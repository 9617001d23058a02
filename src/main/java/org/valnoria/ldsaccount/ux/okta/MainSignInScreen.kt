/*
 * Root sign-in composable: applies the account theme, following the system dark setting, and fills
 * the screen with the navigation graph that shares one view model.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import org.valnoria.ldsaccount.ui.theme.AccountTheme

@Composable
fun MainSignInScreen(viewModel: SignInViewModel) {
    // Remembered so the same controller and back stack survive recomposition.
    val navController = rememberNavController()

    AccountTheme(isSystemInDarkTheme()) {
        Surface(modifier = Modifier.fillMaxSize()) {
            SignInNavGraph(
                navController = navController,
                viewModel = viewModel
            )
        }
    }
}
