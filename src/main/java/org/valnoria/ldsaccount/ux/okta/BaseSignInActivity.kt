/*
 * Hosts the Compose sign-in UI and turns view-model events into an activity result: success
 * finishes with RESULT_OK, close finishes with RESULT_CANCELED. Subclasses supply the
 * authentication manager, which onCreate hands to the view model before event collection and
 * content start.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import org.valnoria.ldsaccount.okta.AuthenticationManager

abstract class BaseSignInActivity : ComponentActivity() {

    abstract val authenticationManager: AuthenticationManager

    private val viewModel : SignInViewModel by viewModels()

    /**
     * Passes the launching intent's extras as default arguments, so the view model's
     * SavedStateHandle can read them.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SavedStateViewModelFactory(application, this, intent?.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before setContent, so the manager is already set when the screen first
        // composes.
        viewModel.authenticationManager = authenticationManager

        // Iterates the channel without consuming (cancelling) it when the loop ends
        lifecycleScope.launchWhenStarted {
            for (event in viewModel.eventChannel) {
                when (event) {
                    is SignInViewModel.Event.SignInSuccess -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    SignInViewModel.Event.Close -> {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }

        setContent {
            MainSignInScreen(viewModel)
        }
    }
}
