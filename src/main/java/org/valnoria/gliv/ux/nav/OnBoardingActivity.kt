package org.valnoria.gliv.ux.nav

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Created inside setContent so the view model is scoped to this activity.
            val onBoardingViewModel: OnBoardingViewModel = hiltViewModel()

            // Runs before the themed content so symbols are preloaded before navigation draws.
            MaterialSymbolsPreloader()

            GlivTheme {
                Navigation(onBoardingViewModel)

                // Placed after Navigation inside the same theme, so it composes over it.
                LivForTheme()
            }
        }
    }
}
