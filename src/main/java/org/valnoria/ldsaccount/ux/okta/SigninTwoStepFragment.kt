/*
 * Drives the second sign-in step, where the user enters a factor code. When the activity is
 * created, the fragment first subscribes to the shared SignInViewModel's LiveData: legal text, the
 * busy flag, options visibility, helper text and errors. Only then does it ask the view model to
 * send the challenge for the type and provider from its navigation arguments, so results of that
 * request reach registered observers. User actions flow back the other way: Next or ENTER submits
 * the typed code, the options button and Cancel call into the view model, and the busy flag locks
 * the inputs while a request runs.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import org.valnoria.ldsaccount.databinding.SigninTwoStepFragmentBinding
import timber.log.Timber

class SigninTwoStepFragment : BaseSignInFragment() {

    private lateinit var binding: SigninTwoStepFragmentBinding
    /**
     * Scoped to the activity, so this view model instance is shared with any other fragment of the
     * same activity that asks for it.
     */
    private val viewModel by activityViewModels<SignInViewModel>()
    private val args: SigninTwoStepFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SigninTwoStepFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are registered before the UI is wired, and setupViewModel ends by calling
        // sendFactorChallenge, so the challenge goes out only after every observer is in place.
        setupViewModel()
        setupUi()
    }

    private fun setupViewModel() {

        viewModel.legalTextLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (result != null) {
                // The legal text arrives as HTML; the clickable flag plus LinkMovementMethod make
                // the links in it respond to taps.
                binding.legalDatesTextView.text = HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.legalDatesTextView.isClickable = true
                binding.legalDatesTextView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.twoStepInProgress.observe(viewLifecycleOwner, Observer { result ->
            if (result != null)
                // The flag is inverted: true (a request running) disables the controls and shows
                // the progress bar, and false restores them.
                enableControls(!result)
            else
                Timber.w("Cannot post null value to a non-null LiveData")
        })

        viewModel.twoStepMoreOptionsVisible.observe(viewLifecycleOwner, Observer { result ->
            if (result != null)
                binding.factorOptionsButton.visibility = if (result) View.VISIBLE else View.GONE
            else
                Timber.w("Cannot post null value to a non-null LiveData")
        })

        viewModel.twoStepHelperText.observe(viewLifecycleOwner, Observer { result ->
            if (result != null)
                binding.signInEditFieldayout.helperText = result
            else
                Timber.w("Cannot post null value to a non-null LiveData")
        })

        viewModel.twoStepErrorResults.observe(viewLifecycleOwner, Observer { result ->
            if (result != null)
                binding.signInEditFieldayout.error = result
            else
                Timber.w("Cannot post null value to a non-null LiveData")
        })

        // Initiate sending factor challenge
        viewModel.sendFactorChallenge(args.type, args.provider)
    }

    private fun setupUi() {

        // Both ENTER down and up events are consumed, but only the up event reaches onNext, so
        // one key press submits the code once.
        binding.codeEditText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP)
                    onNext()
                true
            }
            else
                false
        }

        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clear any prior error
                if (binding.signInEditFieldayout.isErrorEnabled)
                    // Any edit hides the previous error, so a rejected code's message does not
                    // linger while the user retypes.
                    binding.signInEditFieldayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.factorOptionsButton.setOnClickListener { viewModel.twoStepTryAnotherWay() }

        binding.nextButton.setOnClickListener {
            onNext()
        }

        binding.cancelButton.setOnClickListener {
            onCancel()
        }

        showKeyboardAndRequestFocus(binding.codeEditText)
    }

    private fun onNext() {
        // Sends the code exactly as typed, with no trimming or emptiness check, together with the
        // factor type from the navigation arguments.
        viewModel.signInTwoStep(args.type, binding.codeEditText.text.toString())
    }

    private fun onCancel() {
        viewModel.cancel()
    }

    private fun enableControls(enable: Boolean) {
        // The progress bar is visible only while the controls are disabled; the options button and
        // legal text are not changed here.
        binding.signInProgressBar.visibility = if (!enable) View.VISIBLE else View.GONE

        binding.codeEditText.isEnabled = enable
        binding.signInEditFieldayout.isEnabled = enable
        binding.nextButton.isEnabled = enable
        binding.cancelButton.isEnabled = enable
    }
}
