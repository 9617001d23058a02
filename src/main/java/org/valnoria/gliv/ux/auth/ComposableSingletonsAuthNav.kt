package org.valnoria.gliv.ux.auth

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Untracked composable lambda instances for the auth navigation screens.
val `lambda-241153730`: ComposableLambda = composableLambdaInstance(-241153730, false, AuthNavPinScreenLambda)

/**
 * Each instance pairs a fixed key with one screen lambda; the false flag marks it as not tracked
 * for recomposition.
 */
val `lambda-546788259`: ComposableLambda = composableLambdaInstance(-546788259, false, AuthNavSelectAccountLambda)

val `lambda-458750761`: ComposableLambda = composableLambdaInstance(-458750761, false, AuthNavManageAccountLambda)

/**
 * Keys must stay distinct, because each one identifies its lambda instance.
 */
val lambda370115328: ComposableLambda = composableLambdaInstance(370115328, false, AuthNavMrnAddLambda)
