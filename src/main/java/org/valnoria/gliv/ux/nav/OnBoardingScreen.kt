/*
 * Shows the onboarding welcome page and ends onboarding from either of its two buttons. Navigation
 * hands the view model to OnBoardingScreen, whose buttons call finishOnBoarding with or without
 * the sign-in request. finishOnBoarding runs in a fixed order: it saves the completed flag through
 * the view model's prefs, starts NavActivity, then finishes the current activity.
 */
package org.valnoria.gliv.ux.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

/**
 * The onboarding flow hosted by OnBoardingActivity: its one page.
 */
@Composable
fun Navigation(viewModel: OnBoardingViewModel) {
    OnBoardingScreen(viewModel)
}

/**
 * The welcome page: the app's message, then Sign In or Start Exploring. Either one marks onboarding complete
 * and opens NavActivity, Sign In with the "showSignIn" extra that NavViewModel.handleIntent reads. With no
 * view model (preview) the buttons do nothing.
 */
@Composable
fun OnBoardingScreen(viewModel: OnBoardingViewModel?) {
    // Read during composition so the click lambdas can later start NavActivity from this context
    // and finish it.
    val context = LocalContext.current
    Surface(color = MaterialTheme.colorScheme.background) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.on_boarding_app_message),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
            Button(
                onClick = { viewModel?.let { finishOnBoarding(context, it, showSignIn = true) } },
                modifier = Modifier.fillMaxWidth(),
                content = onBoardingSignInAction,
            )
            OutlinedButton(
                onClick = { viewModel?.let { finishOnBoarding(context, it, showSignIn = false) } },
                modifier = Modifier.fillMaxWidth(),
                content = onBoardingStartExploringAction,
            )
        }
    }
}

private fun finishOnBoarding(context: Context, viewModel: OnBoardingViewModel, showSignIn: Boolean) {
    // Saved before the launch, so the flag stays set even if starting NavActivity fails.
    viewModel.prefs.setOnBoardingComplete(true)
    val intent = Intent(context, NavActivity::class.java)
    // With showSignIn false no extra is added at all, so the receiver finds the key absent rather
    // than false.
    if (showSignIn) {
        intent.putExtra("showSignIn", true)
    }
    // The current activity finishes after the launch, so back from NavActivity does not return to
    // onboarding; the safe cast skips finishing when the context is not an Activity.
    context.startActivity(intent)
    (context as? Activity)?.finish()
}
