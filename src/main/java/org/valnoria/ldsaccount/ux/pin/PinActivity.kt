/*
 * Shows a numeric PIN pad whose digit, delete, enter and sign-out presses (and matching hardware
 * keys) go to PinViewModel, which owns the PIN and its lock state. Separate coroutines collect the
 * view model's flows while the activity is at least STARTED, and mirror the PIN text, lock state,
 * lock countdown, hint and validation message onto the views. One-off events from the view model's
 * channel are turned into a biometric prompt, toasts, or calls to the abstract onSuccess,
 * onSignOut and onPinRemoved hooks that a subclass implements. The companion builds the argument
 * bundle of PIN rules, and rejects asking for a reset and a removal together.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.databinding.PinActivityBinding
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.util.LdsTimeUtil
import timber.log.Timber
import java.util.concurrent.Executors

abstract class PinActivity : AppCompatActivity() {

    /**
     * Scoped to this activity by viewModels(), so the PIN and lock state held there outlive
     * configuration changes while the views are rebuilt.
     */
    private val viewModel: PinViewModel by viewModels()
    private lateinit var binding: PinActivityBinding
    /**
     * Formats the remaining lock time in milliseconds for the countdown label.
     */
    private val timeUtil = LdsTimeUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupView and the observers run, because both read its
        // views right away.
        binding = PinActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
        setupViewModelObservers()
    }

    private fun setupView() {
        // Masks the entered digits; the real value is kept only in the view model's pinFlow.
        binding.pinTextView.transformationMethod = PasswordTransformationMethod()
        binding.oneButton.setOnClickListener { viewModel.addDigit(1) }
        binding.twoButton.setOnClickListener { viewModel.addDigit(2) }
        binding.threeButton.setOnClickListener { viewModel.addDigit(3) }
        binding.fourButton.setOnClickListener { viewModel.addDigit(4) }
        binding.fiveButton.setOnClickListener { viewModel.addDigit(5) }
        binding.sixButton.setOnClickListener { viewModel.addDigit(6) }
        binding.sevenButton.setOnClickListener { viewModel.addDigit(7) }
        binding.eightButton.setOnClickListener { viewModel.addDigit(8) }
        binding.nineButton.setOnClickListener { viewModel.addDigit(9) }
        binding.zeroButton.setOnClickListener { viewModel.addDigit(0) }
        binding.deleteButton.setOnClickListener { viewModel.removeDigit() }
        binding.enterButton.setOnClickListener { viewModel.validate() }
        binding.signOutButton.setOnClickListener { viewModel.signOut() }
    }

    private fun setupViewModelObservers() {
        // Each collector below runs only while the activity is at least STARTED: repeatOnLifecycle
        // cancels the collection when the activity drops below STARTED and starts it again on
        // return.
        LifecycleGroup(this).apply {
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.pinFlow.collect { pin ->
                        // when the pin only grew, append just the new characters; otherwise replace the text
                        val oldPin = binding.pinTextView.text
                        // For example, old "123" and new "12" replaces the text, old "12" and new
                        // "123" appends only "3", and old "12" and new "45" replaces it.
                        if (oldPin.length >= pin.length)
                            binding.pinTextView.setText(pin)
                        else if (pin.startsWith(oldPin)) {
                            binding.pinTextView.append(pin.substring(oldPin.length))
                        } else {
                            binding.pinTextView.setText(pin)
                        }
                    }
                }
            }

            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Enables or disables input and shows the countdown as the lock state changes.
                    viewModel.lockFlow.collect { pinLocked ->
                        lockPin(pinLocked)
                    }
                }
            }

            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.lockTimerFlow.collect { lockTimeMs ->
                        binding.lockTimerTextView.text = timeUtil.formatMediaInterval(lockTimeMs)
                    }
                }
            }

            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.pinStateFlow.collect { pinState ->
                        binding.pinHintTextView.setText(pinState.messageId)
                        // Hides the whole pad when the state says the PIN UI should not be shown.
                        setPinVisibility(pinState.showPinUI)
                    }
                }
            }

            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.pinValidationStatusFlow.collect { validationStatus ->
                        val message =
                            if (validationStatus is PinViewModel.PinValidationStatus.InvalidSize)
                                // The InvalidSize message takes the size as a format argument;
                                // every other status uses its message resource alone.
                                getString(validationStatus.messageId, validationStatus.size)
                            else
                                getString(validationStatus.messageId)
                        Timber.d("Status ${message} Visible ${binding.pinStatusTextView.isVisible}")
                        binding.pinStatusTextView.setText(message)
                    }
                }
            }

            // Events are read one at a time in the order they were sent; reading pauses while the
            // activity is below STARTED, so an event waits in the channel until then.
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                for (event in viewModel.eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    /**
     * Handle events posted by the pin view model.
     *
     * @param event Description of event  for handling.
     */
    private fun handleEvent(event: PinViewModel.Event) {
        // Both Valid and PinCreated end in onSuccess; PinCreated first shows its own toast
        // message.
        when (event) {
            is PinViewModel.Event.UseBiometric ->
                showBiometricPrompt(event.confirmationRequired)
            is PinViewModel.Event.Valid ->
                onSuccess()
            is PinViewModel.Event.PinCreated -> {
                Toast.makeText(this, event.messageId, Toast.LENGTH_SHORT).show()
                onSuccess()
            }
            is PinViewModel.Event.SignOut ->
                onSignOut()
            is PinViewModel.Event.PinRemoved -> {
                Toast.makeText(this, R.string.pin_removed, Toast.LENGTH_SHORT).show()
                onPinRemoved()
            }
        }
    }

    /**
     * This method starts the Biometric authentication prompt.  Authentication callback and the
     * prompt subtitle are supplied to the prompt.
     */
    private fun showBiometricPrompt(confirmationRequired: Boolean) {
        // The view model's callback receives the result on the new single-thread executor, not on
        // the main thread.
        val biometricPrompt = BiometricPrompt(
            this,
            Executors.newSingleThreadExecutor(),
            viewModel.biometricAuthenticationCallback
        )

        biometricPrompt.authenticate(buildPromptInfo(confirmationRequired))
    }

    /**
     * Builds the prompt info from the overridable prompt title, subtitle and description.
     *
     * @return The `[BiometricPrompt.PromptInfo]` to use
     * when displaying the authentication prompt
     */
    private fun buildPromptInfo(confirmationRequired: Boolean): BiometricPrompt.PromptInfo {
        val promptBuilder = BiometricPrompt.PromptInfo.Builder()

        promptBuilder.setTitle(promptTitle)
        promptBuilder.setSubtitle(promptSubtitle)
        promptBuilder.setDescription(promptDescription)

        promptBuilder.setConfirmationRequired(confirmationRequired)
        // With device credentials not allowed, the builder needs negative button text, or build
        // throws; that button is labelled for going back to the PIN.
        promptBuilder.setDeviceCredentialAllowed(false)
        promptBuilder.setNegativeButtonText(getString(R.string.use_pin))

        return promptBuilder.build()
    }

    /**
     * Each subclass must give a title; the subtitle and description below default to empty
     * strings.
     */
    abstract val promptTitle: String

    open val promptSubtitle: String
        get() = ""

    open val promptDescription: String
        get() = ""

    /**
     * Called after the PinRemoved event, once its toast is shown.
     */
    abstract fun onPinRemoved()

    /**
     * Called for both a validated PIN and a newly created one.
     */
    abstract fun onSuccess(): Unit

    abstract fun onSignOut()

    /**
     * This method adjusts the enabled status of the pin buttons based on the pinLocked state.
     *
     * @param pinLocked - flag for enabling or disabling the pin input buttons.
     */
    private fun lockPin(pinLocked: Boolean) {
        binding.oneButton.isEnabled = !pinLocked
        binding.twoButton.isEnabled = !pinLocked
        binding.threeButton.isEnabled = !pinLocked
        binding.fourButton.isEnabled = !pinLocked
        binding.fiveButton.isEnabled = !pinLocked
        binding.sixButton.isEnabled = !pinLocked
        binding.sevenButton.isEnabled = !pinLocked
        binding.eightButton.isEnabled = !pinLocked
        binding.nineButton.isEnabled = !pinLocked
        binding.zeroButton.isEnabled = !pinLocked
        // Enter and delete are locked along with the digits, so none of the on-screen buttons
        // reach the view model during a lock.
        binding.enterButton.isEnabled = !pinLocked
        binding.deleteButton.isEnabled = !pinLocked
        binding.pinTextView.isEnabled = !pinLocked
        // INVISIBLE rather than GONE keeps the timer's layout space, so the screen does not shift
        // when a lock begins or ends.
        binding.lockTimerTextView.visibility = if (pinLocked) View.VISIBLE else View.INVISIBLE
    }

    /**
     * This method changes the visibility of the pin UI based on the showPinUI flag.
     *
     * @param showPinUI - flag for hiding or showing the pin input buttons.
     */
    private fun setPinVisibility(showPinUI: Boolean) {
        // GONE removes the pad from layout entirely, unlike the lock timer above.
        binding.pinConstraintLayout.visibility = if (showPinUI) View.VISIBLE else View.GONE
    }


    companion object {
        /**
         * Packs the PIN rules under fixed string keys; whatever reads this bundle must use the
         * same key strings.
         */
        fun getArgsBundle(
            minPinLength: Int,
            pinLockCount: Int,
            lockTimeouts: List<Long>,
            isResetPin: Boolean = false,
            isRemovePin: Boolean = false,
            allowBiometric: Boolean = true,
            biometricConfirmationRequired: Boolean = true,
            allowSequentialAndRepetitive: Boolean = false
        ): Bundle {
            // A reset and a removal at once are refused here with IllegalStateException, before
            // any bundle is built.
            if (isResetPin && isRemovePin)
                throw IllegalStateException("You can't reset and remove a pin at the same time!")

            return Bundle().apply {
                putInt("MIN_PIN_LENGTH", minPinLength)
                putInt("PIN_LOCK_COUNT", pinLockCount)
                // Bundles cannot hold a List<Long> directly, so the timeouts are stored as a long
                // array in the same order.
                putLongArray("LOCK_TIMEOUTS", lockTimeouts.toLongArray())
                putBoolean("RESET_PIN", isResetPin)
                putBoolean("REMOVE_PIN", isRemovePin)
                putBoolean("ALLOW_BIOMETRIC", allowBiometric)
                putBoolean("BIOMETRIC_CONFIRMATION_REQUIRED", biometricConfirmationRequired)
                putBoolean("ALLOW_CONSECUTIVE_AND_REPETITIVE", allowSequentialAndRepetitive)
            }
        }
    }

    /*
     * When the view model doesn't allow going back, close the whole task instead.
     */
    override fun onBackPressed() {
        if (viewModel.canGoBack()) {
            super.onBackPressed()
        } else {
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity, rather than going back to the previous screen.
            finishAffinity()
        }
    }

    /**
     * Lets the number pad accept hardware keyboard input: digits, delete and enter.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // let the default handling take back presses
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return super.onKeyUp(keyCode, event)

        // do nothing if the pin is locked
        if (viewModel.locked)
            // Disabled buttons do not stop hardware keys, so this check keeps the lock in force;
            // returning false leaves the key unhandled.
            return false

        // Each branch returns the Boolean from the view model call as whether the key was handled;
        // any other key returns false.
        return when (keyCode) {
            KeyEvent.KEYCODE_DEL -> viewModel.removeDigit()
            KeyEvent.KEYCODE_ENTER -> viewModel.validate()
            KeyEvent.KEYCODE_0 -> viewModel.addDigit(0)
            KeyEvent.KEYCODE_1 -> viewModel.addDigit(1)
            KeyEvent.KEYCODE_2 -> viewModel.addDigit(2)
            KeyEvent.KEYCODE_3 -> viewModel.addDigit(3)
            KeyEvent.KEYCODE_4 -> viewModel.addDigit(4)
            KeyEvent.KEYCODE_5 -> viewModel.addDigit(5)
            KeyEvent.KEYCODE_6 -> viewModel.addDigit(6)
            KeyEvent.KEYCODE_7 -> viewModel.addDigit(7)
            KeyEvent.KEYCODE_8 -> viewModel.addDigit(8)
            KeyEvent.KEYCODE_9 -> viewModel.addDigit(9)
            else -> false
        }
    }
}
