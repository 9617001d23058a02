/*
 * Shows the password step of sign-in and passes the typed password to a SignInViewModel shared
 * with the host activity. onCreateView inflates the binding, and onActivityCreated then registers
 * the LiveData observers before attaching the UI listeners. The view model's legal text,
 * in-progress flag and error message flow back through those observers into the views. The Enter
 * key and the Next button both submit the password, and any edit clears the current error.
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
import org.valnoria.ldsaccount.databinding.SigninPasswordFragmentBinding
import timber.log.Timber

class SigninPasswordFragment : BaseSignInFragment() {

    /**
     * Scoped to the activity, so this fragment shares its LiveData and actions with whatever else
     * in that activity uses SignInViewModel.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    private lateinit var binding: SigninPasswordFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SigninPasswordFragmentBinding.inflate(inflater)

        return binding.root
    }

    /**
     * binding is assigned in onCreateView, which runs before this callback, so the setup steps
     * below can safely use it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViewModel()

        setupUi()
    }

    private fun setupViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop delivering once this fragment's
        // view is destroyed.
        viewModel.getLegalTextLiveData().observe(viewLifecycleOwner, Observer { legalText ->
            if (legalText != null) {
                // The legal text is parsed as HTML, and LinkMovementMethod makes its links respond
                // to taps.
                binding.legalDatesTextView.text = HtmlCompat.fromHtml(legalText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                binding.legalDatesTextView.isClickable = true
                binding.legalDatesTextView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.getPasswordInProgress().observe(viewLifecycleOwner, Observer { inProgress ->
            if (inProgress != null) {
                // The flag is inverted here, so an in-progress value of true disables the controls
                // and shows the progress bar.
                enableControls(!inProgress)
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.getPasswordErrorResults().observe(viewLifecycleOwner, Observer { errorMessage ->
            if (errorMessage != null) {
                // The message is shown on the password field's layout and stays there until the
                // next edit hides it.
                binding.signInEditFieldayout.error = errorMessage
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })
    }

    private fun setupUi() {
        binding.passwordEditText.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                // Enter is consumed on both key down and key up, but only key up calls onNext, so
                // one press submits once; other keys return false so the default handling still
                // runs.
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_UP) onNext()
                    return@setOnKeyListener true
                }
                else -> return@setOnKeyListener false
            }
        }

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // empty
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Editing the text hides a shown error, so a stale message does not stay up while
                // the user retypes.
                if (binding.signInEditFieldayout.isErrorEnabled) {
                    binding.signInEditFieldayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {
                // empty
            }
        })

        binding.forgotButton.setOnClickListener { viewModel.forgotPassword() }
        binding.nextButton.setOnClickListener { onNext() }
        binding.cancelButton.setOnClickListener { onCancel() }

        // Called last, after all the listeners are attached.
        showKeyboardAndRequestFocus(binding.passwordEditText)
    }

    private fun onNext() {
        // The current text is sent as a string even when it is empty.
        viewModel.signInPassword(binding.passwordEditText.text.toString())
    }

    private fun onCancel() {
        viewModel.cancel()
    }

    private fun enableControls(enabled: Boolean) {
        // For example, enabled=false makes the progress bar VISIBLE and disables the field, its
        // layout and the Next and Cancel buttons; the forgot button is left as it is.
        binding.signInProgressBar.visibility = if (!enabled) View.VISIBLE else View.GONE
        binding.passwordEditText.isEnabled = enabled
        binding.signInEditFieldayout.isEnabled = enabled
        binding.nextButton.isEnabled = enabled
        binding.cancelButton.isEnabled = enabled
    }
}
