/*
 * Wraps each of the four auth navigation lambdas once, at top level, in a ComposableLambda with
 * its own fixed integer key, so every caller shares one instance per screen.
 */
package org.valnoria.gliv.ux.auth

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Untracked composable lambda instances for the auth navigation screens.
val pinScreenLambda: ComposableLambda = composableLambdaInstance(-241153730, false, AuthNavPinScreenLambda)

val selectAccountLambda: ComposableLambda = composableLambdaInstance(-546788259, false, AuthNavSelectAccountLambda)

val manageAccountLambda: ComposableLambda = composableLambdaInstance(-458750761, false, AuthNavManageAccountLambda)

val mrnAddLambda: ComposableLambda = composableLambdaInstance(370115328, false, AuthNavMrnAddLambda)
