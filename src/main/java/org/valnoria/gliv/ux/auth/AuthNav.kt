package org.valnoria.gliv.ux.auth

import androidx.navigation.NavGraphBuilder
import androidx.navigation.activity
import androidx.navigation.compose.composable
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute
import org.valnoria.gliv.ux.auth.mrn.MrnAddRoute
import org.valnoria.gliv.ux.auth.mrn.MrnPlacesRoute
import org.valnoria.gliv.ux.auth.pin.PinScreenRoute
import org.valnoria.gliv.ux.auth.select.SelectAccountRoute
import org.valnoria.gliv.ux.auth.signin.SignInBrokerActivity
import org.valnoria.gliv.ux.auth.signin.SignInRoute
import org.valnoria.gliv.ux.nav.NavTypeMap

/**
 * The account destinations of the main graph: manage and select account, PIN, MRN, and the sign-in broker.
 */
object AuthNav {
    fun NavGraphBuilder.addRoutes(logScreen: (String) -> Unit) {
        composable<ManageAccountRoute>(content = AuthNavManageAccountLambda)
        composable<SelectAccountRoute>(content = AuthNavSelectAccountLambda)
        // The account id travels as an AccountId argument, which needs its NavType.
        composable<PinScreenRoute>(typeMap = NavTypeMap, content = AuthNavPinScreenLambda)
        composable<MrnAddRoute>(content = AuthNavMrnAddLambda)
        composable<MrnPlacesRoute>(content = MrnPlacesComposable(logScreen).content)
        // Sign-in runs in its own activity; the route's fields arrive as its intent extras.
        activity<SignInRoute> {
            activityClass = SignInBrokerActivity::class
        }
    }
}
