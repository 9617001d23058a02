/*
 * Builds the sign-in flow's navigation host, which starts at the username screen and has one
 * destination per typed route. Every screen receives the same navController and SignInViewModel,
 * so what is entered on one screen is available to the next. The screens themselves decide where
 * to navigate next.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.navigation.NavUriLogger
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameScreen

@Composable
internal fun SignInNavGraph(
    navController: NavHostController,
    viewModel: SignInViewModel,
) {
    // Attaches NavUriLogger so each destination change in this controller is reported to it.
    navController.addOnDestinationChangedListener(NavUriLogger())

    NavHost(
        navController = navController,
        startDestination = SignInUsernameRoute,
    ) {
        composable<SignInUsernameRoute> { SignInUsernameScreen(navController, viewModel) }
        composable<SignInPasswordRoute> { SignInPasswordScreen(navController, viewModel) }
        // Type-safe routes only encode built-in argument types, so this route is given NavTypes
        // for its factor and provider properties. Each typeOf key must match the declared property
        // type exactly, including nullability, for the mapping to apply.
        composable<SignInMfaTotpRoute>(
            typeMap = mapOf(
                typeOf<OktaAuthNFactorType>() to SignInNavTypeMaps.OktaAuthNFactorTypeNavType,
                typeOf<OktaAuthNFactorProviderType?>() to SignInNavTypeMaps.OktaAuthNFactorProviderTypeNullableNavType,
            )
        ) { backStackEntry ->
            val route: SignInMfaTotpRoute = backStackEntry.toRoute()
            // toRoute rebuilds the route object from the entry's arguments using the same type
            // map. Only route.type is passed on to the screen.
            SignInMfaTotpScreen(navController, viewModel, route.type)
        }
        composable<SignInMfaPushRoute> { SignInMfaPushScreen(navController, viewModel) }
        composable<SignInMfaOptionsRoute> { SignInMfaOptionsScreen(navController, viewModel) }
    }
}
