/*
 * Holds the composable lambdas for onboarding. One shows OnBoardingScreen with a null argument.
 * The other two render localized action labels in the current theme's labelLarge typography.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

public val onBoardingScreenContent: @Composable () -> Unit =  @Composable {
    // The lambda passes null as the screen's only argument.
    OnBoardingScreen(null)
}

/**
 * The RowScope receiver lets it fill a button content slot.
 */
public val onBoardingSignInAction: @Composable RowScope.() -> Unit =  @Composable {
    Text(text = stringResource(R.string.on_boarding_action_signin),
        style = MaterialTheme.typography.labelLarge
    )
}

public val onBoardingStartExploringAction: @Composable RowScope.() -> Unit =  @Composable {
    Text(text = stringResource(R.string.on_boarding_start_exploring),
        style = MaterialTheme.typography.labelLarge
    )
}
