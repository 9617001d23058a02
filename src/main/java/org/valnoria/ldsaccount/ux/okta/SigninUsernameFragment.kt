/*
 * Runs the username step of sign-in: onCreateView inflates the binding, then onActivityCreated
 * registers observers on a view model shared with the host activity and wires the input handlers.
 * A username reaches signInUsername from either the Next button or the ENTER key; Forgot and
 * Cancel also go straight to the view model. The view model sends back three things: legal HTML
 * for the footer, an in-progress flag that locks the form, and error text shown on the field
 * layout. Because binding is lateinit, every observer and listener here depends on onCreateView
 * having run first.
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
import org.valnoria.ldsaccount.databinding.SigninUsernameFragmentBinding
import timber.log.Timber

class SigninUsernameFragment : BaseSignInFragment() {

    /**
     * Scoped to the activity, so this fragment and others in the same activity see one instance
     * and its state.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    private lateinit var binding: SigninUsernameFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before any use, since setupViewModel and setupUi dereference the lateinit
        // binding.
        binding = SigninUsernameFragmentBinding.inflate(inflater)
        return binding.root
    }

    /////////////////////////////////
    //  Activity lifecycle methods
    /////////////////////////////////

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers use viewLifecycleOwner, which exists only once the view is created, so this
        // must come after onCreateView.
        setupViewModel()
        setupUi()
    }

    /////////////////////////////////
    //  Supporting methods
    /////////////////////////////////

    private fun setupViewModel() {
        viewModel.legalTextLiveData.observe(
            viewLifecycleOwner,
            Observer { legalHtml ->
                legalHtml?.let {
                    // HTML anchors render as links, but they respond to taps only because a
                    // LinkMovementMethod is set two lines below.
                    binding.legalDatesTextView.text =
                        HtmlCompat.fromHtml(legalHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.legalDatesTextView.isClickable = true
                    binding.legalDatesTextView.movementMethod = LinkMovementMethod.getInstance()
                }
                    ?: Timber.w("Cannot post null value to a non-null LiveData")
            }
        )

        // The flag is inverted: true disables the controls and shows the progress bar, and false
        // restores them.
        viewModel.usernameInProgress.observe(
            viewLifecycleOwner,
            Observer { inProgress ->
                inProgress?.let { enableControls(inProgress.not()) }
                    ?: Timber.w("Cannot post null value to a non-null LiveData")
            }
        )

        // The message stays until the user types, at which point onTextChanged turns error display
        // off.
        viewModel.usernameErrorResults.observe(
            viewLifecycleOwner,
            Observer { errorResult ->
                errorResult?.let { binding.signInEditFieldayout.error = errorResult }
                    ?: Timber.w("Cannot post null value to a non-null LiveData")
            }
        )
    }

    private fun setupUi() {
        binding.usernameEditText.apply {
            // Both key down and key up of ENTER are consumed so the field does not insert a
            // newline, but only key up calls onNext, so one press submits once.
            setOnKeyListener { _, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        if (event.action == KeyEvent.ACTION_UP) onNext()
                        true
                    }
                    else -> false
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // no-op
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The check avoids reassigning the property on every keystroke when no error
                    // is showing.
                    if (binding.signInEditFieldayout.isErrorEnabled) {
                        binding.signInEditFieldayout.isErrorEnabled = false
                    }
                }
            })
        }

        binding.forgotButton.setOnClickListener {
            viewModel.forgotUsername()
        }

        binding.nextButton.setOnClickListener {
            onNext()
        }

        binding.cancelButton.setOnClickListener {
            onCancel()
        }

        showKeyboardAndRequestFocus(binding.usernameEditText)
    }

    private fun onNext() {
        // Sends the text exactly as typed, with no trimming, so an empty field passes an empty
        // string.
        viewModel.signInUsername(binding.usernameEditText.text.toString())
    }

    private fun onCancel() {
        viewModel.close()
    }

    private fun enableControls(enable: Boolean) {
        // With enable false, the spinner shows and the field, layout, Next and Cancel are
        // disabled; the Forgot button is left unchanged, so it stays clickable while a request
        // runs.
        binding.signInProgressBar.visibility = if (enable) View.GONE else View.VISIBLE
        binding.usernameEditText.isEnabled = enable
        binding.signInEditFieldayout.isEnabled = enable
        binding.nextButton.isEnabled = enable
        binding.cancelButton.isEnabled = enable
    }
}
