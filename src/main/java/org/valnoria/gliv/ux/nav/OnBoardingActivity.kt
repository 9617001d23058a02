/*
 * Hosts onboarding: on creation it sets Compose content that obtains OnBoardingViewModel through
 * Hilt, scoped to this activity so recompositions reuse it, and renders Navigation with it inside
 * AppTheme.
 */
package org.valnoria.gliv.ux.nav

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.ui.compose.theme.AppTheme

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val onBoardingViewModel: OnBoardingViewModel = hiltViewModel()

            AppTheme {
                Navigation(onBoardingViewModel)
            }
        }
    }
}
