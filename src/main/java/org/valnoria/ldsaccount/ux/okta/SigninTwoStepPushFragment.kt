/*
 * Shows the push-approval step of two-step sign-in and keeps its views in sync with a
 * SignInViewModel shared with the host activity. Once the activity exists, it observes the legal
 * text, the in-progress flag, the options-button visibility and the helper message, then asks the
 * view model to send the factor challenge built from the navigation arguments. Button taps go back
 * to the view model only: either try another factor or cancel. Observers are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import org.valnoria.ldsaccount.databinding.SigninTwoStepPushFragmentBinding
import timber.log.Timber

class SigninTwoStepPushFragment : BaseSignInFragment() {

    private val args: SigninTwoStepFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so every sign-in fragment in that activity shares this instance and
     * its state across steps.
     */
    private val viewModel: SignInViewModel by activityViewModels()
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SigninTwoStepPushFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SigninTwoStepPushFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set. Observers are registered before the
     * buttons are wired.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewModel()
        setupUi()
    }

    private fun setupViewModel() {
        viewModel.legalTextLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The legal text arrives as HTML; together with LinkMovementMethod below, its
                // anchors become tappable links.
                binding.legalDatesTextView.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.legalDatesTextView.isClickable = true
                binding.legalDatesTextView.movementMethod = LinkMovementMethod.getInstance()
            } ?: Timber.w("Cannot post null value to a non-null LiveData")
        })
        // A true value means work is pending, so controls are disabled and the spinner is shown.
        viewModel.twoStepInProgress.observe(viewLifecycleOwner, Observer {
            it?.let {
                enableControls(it.not())
            } ?: Timber.w("Cannot post null value to a non-null LiveData")
        })
        viewModel.twoStepMoreOptionsVisible.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.factorOptionsButton.visibility = if (it) View.VISIBLE else View.GONE
            } ?: Timber.w("Cannot post null value to a non-null LiveData")
        })
        viewModel.twoStepHelperText.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.pushMessageTextView.text = it
            } ?: Timber.w("Cannot post null value to a non-null LiveData")
        })
        // Called after all observers are attached, and again each time onActivityCreated runs,
        // such as after the activity is recreated.
        viewModel.sendFactorChallenge(args.type, args.provider)
    }

    private fun setupUi() {
        binding.factorOptionsButton.setOnClickListener {
            viewModel.twoStepTryAnotherWay()
        }
        binding.cancelButton.setOnClickListener {
            onCancel()
        }
    }

    /**
     * Calls both cancel paths, ending the await-verify step before the general cancel.
     */
    private fun onCancel() {
        viewModel.cancelAwaitVerify()
        viewModel.cancel()
    }

    /**
     * Example: enable=false shows the progress bar and disables Cancel; the options button is left
     * unchanged.
     */
    private fun enableControls(enable: Boolean) {
        binding.signInProgressBar.visibility = if (enable) View.GONE else View.VISIBLE
        binding.cancelButton.isEnabled = enable
    }
}
