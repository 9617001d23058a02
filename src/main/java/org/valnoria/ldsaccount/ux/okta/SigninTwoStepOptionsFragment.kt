/*
 * Shows the sign-in factors held by the activity-scoped SignInViewModel as tappable rows, and
 * hands the chosen factor back to that view model. The layout is inflated in onCreateView and
 * filled in onActivityCreated, so binding is set before setupUi runs. Each SMS, TOTP, push or
 * password factor gets its own inflated row, appended to factorItemsLayout in list order. Any
 * other type is only logged. The back button cancels sign-in through the same view model.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.databinding.SigninFactorItemBinding
import org.valnoria.ldsaccount.databinding.SigninTwoStepOptionsFragmentBinding
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import timber.log.Timber

class SigninTwoStepOptionsFragment : BaseSignInFragment() {

    /**
     * Scoped to the activity, so every fragment in that activity that asks this way gets the same
     * instance and sees the same factors.
     */
    private val viewModel by activityViewModels<SignInViewModel>()

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SigninTwoStepOptionsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SigninTwoStepOptionsFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rows are built only after the view exists. setupUi never clears factorItemsLayout, so
        // each call appends another full set of rows.
        setupUi()
    }

    private fun setupUi() {
        // Dismisses any open soft keyboard before the list is shown.
        hideKeyboard()
        binding.backButton.setOnClickListener {
            onCancel()
        }
        // A null factors list adds no rows, and an empty list adds none either.
        viewModel.factors?.forEach { factor ->
            val factorItemBinding = SigninFactorItemBinding.inflate(layoutInflater)
            // The row's text depends on factorType. A type without its own branch falls to the
            // else case, which logs a warning and adds no row.
            when (factor.factorType) {
                OktaAuthNFactorType.SMS -> {
                    factorItemBinding.apply {
                        titleTextView.setText(R.string.signin_text_message)
                        // The factor's phone number fills the description's format argument.
                        subtitleTextView.text = getString(R.string.signin_text_message_description, factor.phoneNumber)
                        // The whole factor object is passed on selection, not just its type, so
                        // the view model gets the provider and other details too.
                        root.setOnClickListener { viewModel.onTwoStepFactorOptionSelected(factor) }
                        binding.factorItemsLayout.addView(root)
                    }
                }
                OktaAuthNFactorType.TOTP -> {
                    factorItemBinding.apply {
                        // A TOTP factor with a null provider is titled with UNKNOWN's name
                        // resource. Otherwise its own provider's name is used.
                        titleTextView.setText(
                            when (factor.provider) {
                                null -> OktaAuthNFactorProviderType.UNKNOWN.nameResId
                                else -> factor.provider.nameResId
                            }
                        )
                        subtitleTextView.setText(R.string.signin_totp_description)
                        root.setOnClickListener { viewModel.onTwoStepFactorOptionSelected(factor) }
                        binding.factorItemsLayout.addView(root)
                    }
                }
                OktaAuthNFactorType.PUSH -> {
                    factorItemBinding.apply {
                        titleTextView.setText(R.string.signin_push_app)
                        // The push device name fills the description's format argument, as the
                        // phone number does for SMS.
                        subtitleTextView.text = getString(R.string.signin_push_app_description, factor.deviceName)
                        root.setOnClickListener { viewModel.onTwoStepFactorOptionSelected(factor) }
                        binding.factorItemsLayout.addView(root)
                    }
                }
                OktaAuthNFactorType.PASSWORD -> {
                    factorItemBinding.apply {
                        titleTextView.setText(R.string.signin_password)
                        subtitleTextView.text = getString(R.string.signin_password_description)
                        root.setOnClickListener { viewModel.onTwoStepFactorOptionSelected(factor) }
                        binding.factorItemsLayout.addView(root)
                    }
                }
                else -> Timber.w("unsupported factor type [$factor]")
            }
        }
    }

    private fun onCancel() {
        // Back cancels the sign-in through the view model, passing true, instead of returning to
        // an earlier screen.
        viewModel.cancel(true)
    }
}
