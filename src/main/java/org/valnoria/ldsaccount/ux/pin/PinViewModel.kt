/*
 * Drives a PIN screen that creates, confirms, resets, removes or checks an app PIN, and can offer
 * biometric unlock first. Settings arrive as SavedStateHandle entries, and the typed pin is
 * written back into that handle and published as pinFlow. validate() sends the entered pin to one
 * of four private validators, chosen by the reset and remove flags and by whether a pin is stored.
 * Each validator updates PinPrefs, the validation status flow and the PinState flow, and may send
 * one-off Events through a channel. Wrong attempts build up to a timed lock stored in PinPrefs,
 * and repeated locks end in sign-out.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.prefs.PinPrefs
import org.valnoria.ldsaccount.util.pin.PinValidationUtil
import org.valnoria.mobile.util.LdsDeviceUtil
import timber.log.Timber

/**
 * Construction throws if any of the five required saved-state keys is missing, or if RESET_PIN and
 * REMOVE_PIN are both true.
 */
class PinViewModel(application: Application, private val savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    companion object {
        const val ALLOW_BIOMETRIC = "ALLOW_BIOMETRIC"
        const val BIOMETRIC_CONFIRMATION_REQUIRED = "BIOMETRIC_CONFIRMATION_REQUIRED"
        const val MIN_PIN_LENGTH = "MIN_PIN_LENGTH"
        const val PIN_LOCK_COUNT = "PIN_LOCK_COUNT"
        const val LOCK_TIMEOUTS = "LOCK_TIMEOUTS"
        const val RESET_PIN = "RESET_PIN"
        const val REMOVE_PIN = "REMOVE_PIN"
        const val ALLOW_CONSECUTIVE_AND_REPETITIVE = "ALLOW_CONSECUTIVE_AND_REPETITIVE"

        private const val PIN = "PIN"
        /**
         * Equals 30, a number of seconds.
         */
        private val BIOMETRIC_LOCK_TIMEOUT = TimeUnit.SECONDS.toSeconds(30)
    }

    private val pinPrefs = PinPrefs(application)
    private val deviceUtil = LdsDeviceUtil(application)

    private val allowBiometric = requireNotNull(savedStateHandle.get<Boolean>(ALLOW_BIOMETRIC))
    private val biometricConfirmationRequired = requireNotNull(savedStateHandle.get<Boolean>(BIOMETRIC_CONFIRMATION_REQUIRED))
    private val minPinLength = requireNotNull(savedStateHandle.get<Int>(MIN_PIN_LENGTH))
    private val pinLockCount = requireNotNull(savedStateHandle.get<Int>(PIN_LOCK_COUNT))
    private val lockTimeouts = requireNotNull(savedStateHandle.get<LongArray>(LOCK_TIMEOUTS))
    /**
     * Once the fail count reaches the number of configured timeouts, the user is signed out
     * instead of locked again.
     */
    private val maxPinLockCount = lockTimeouts.size
    /**
     * These three flags are optional and default to false.
     */
    private val resetPin = savedStateHandle.get<Boolean>(RESET_PIN) ?: false
    private val removePin = savedStateHandle.get<Boolean>(REMOVE_PIN) ?: false
    private val allowConsecutiveAndRepetitive = savedStateHandle.get<Boolean>(ALLOW_CONSECUTIVE_AND_REPETITIVE) ?: false

    // Every change is mirrored into the saved state, and a non-empty pin clears the validation message
    private var pin: String by Delegates.observable(savedStateHandle[PIN] ?: "") { _, _, newValue ->
        savedStateHandle[PIN] = newValue
        if (newValue.isNotEmpty()) {
            _pinValidationStatusFlow.value = PinValidationStatus.None
        }
    }

    /**
     * Holds the first entry while a new pin is being created; empty means the first entry is still
     * expected.
     */
    private var tempPin: String = ""

    /**
     * The observable on pin writes every change into this handle key, so this flow emits each
     * keystroke.
     */
    val pinFlow = savedStateHandle.getLiveData<String>(PIN).asFlow().filterNotNull()

    private val _pinValidationStatusFlow = MutableStateFlow<PinValidationStatus>(PinValidationStatus.None)
    val pinValidationStatusFlow: StateFlow<PinValidationStatus> = _pinValidationStatusFlow

    /**
     * Stays null until init chooses a state, and filterNotNull keeps that null from reaching
     * collectors.
     */
    private val _pinStateFlow = MutableStateFlow<PinState?>(null)
    val pinStateFlow = _pinStateFlow.filterNotNull()

    /**
     * Each read calls lockTimerFlow(pinPrefs) again and returns a new flow.
     */
    val lockTimerFlow: Flow<Long>
        get() = lockTimerFlow(pinPrefs)

    var locked = false
        private set
    /**
     * A non-negative timer value counts as locked, and locked only follows it while this flow is
     * being collected.
     */
    val lockFlow = lockTimerFlow.mapLatest { it >= 0 }.onEach { locked = it }

    /**
     * A default Channel has no buffer, so each sendEvent coroutine waits until the UI receives the
     * event.
     */
    private val _eventChannel = Channel<Event>()
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    init {
        if (resetPin && removePin) {
            throw IllegalStateException("You can't remove and reset a pin at the same time!")
        }

        // Biometric unlock is offered only when it is allowed and supported, the device is not
        // ARC, a pin is stored, and the screen is neither resetting nor removing.
        if (allowBiometric && !deviceUtil.isARC && deviceUtil.supportsBiometric(application) && pinPrefs.pin.isNotBlank() && !resetPin && !removePin) {
            // If the unlock time has already passed, the PIN UI is hidden and biometric is
            // requested; while a lock is still running, the PIN path is used.
            if (pinPrefs.unlockTime < Instant.now()) {
                _pinStateFlow.value = PinState.HIDE
                sendEvent(Event.UseBiometric(biometricConfirmationRequired))
            } else {
                usePin()
            }
        } else {
            usePin()
        }
    }

    fun canGoBack() = resetPin || removePin

    /**
     * Appends the digit's decimal text with no length limit; for example, "12" plus 3 gives "123".
     */
    fun addDigit(digit: Int): Boolean {
        pin += digit
        return true
    }

    /**
     * Returns false on an empty pin so the caller can tell that nothing was removed.
     */
    fun removeDigit(): Boolean {
        if (pin.isEmpty()) {
            return false
        }
        pin = pin.substring(0, pin.length - 1)
        return true
    }

    /**
     * Reset is checked before remove, and init already rejects having both set; the result is
     * always true.
     */
    fun validate(): Boolean {
        if (resetPin) {
            validateResetPin()
        } else if (removePin) {
            validateRemovePin()
        } else {
            if (pinPrefs.pin.isEmpty()) {
                validateCreatePin()
            } else {
                validatePin()
            }
        }

        return true
    }

    fun signOut() {
        sendEvent(Event.SignOut)
    }

    /**
     * Closing the channel ends any loop that is receiving from eventChannel.
     */
    override fun onCleared() {
        _eventChannel.close()
        super.onCleared()
    }

    private fun usePin() {
        if (removePin && pinPrefs.pin.isEmpty()) {
            throw IllegalStateException("Attempt to remove pin, but pin doesn't exist")
        }

        // When no pin is stored but oldPin is not empty, revertPin is called before a state is
        // chosen.
        if (pinPrefs.pin.isEmpty() && pinPrefs.oldPin.isNotEmpty()) {
            pinPrefs.revertPin()
        }

        // Once the unlock time is at or before now, the try count and unlock time are cleared; an
        // active lock keeps both.
        if (!pinPrefs.unlockTime.isAfter(Instant.now())) {
            pinPrefs.resetTryCount()
            pinPrefs.resetUnlockTime()
        }

        updateState()
    }

    private fun updateState() {
        val state = if (resetPin) {
            getResetPinState()
        } else if (removePin) {
            PinState.VALIDATE
        } else if (pinPrefs.pin.isEmpty()) {
            getMissingPinState()
        } else {
            PinState.ENTER
        }

        _pinStateFlow.value = state
    }

    /**
     * A reset first asks for the current pin (RESET), then a new one (CREATE), then its
     * confirmation (VALIDATE) once tempPin holds the first entry.
     */
    private fun getResetPinState(): PinState {
        return if (pinPrefs.pin.isNotEmpty()) {
            PinState.RESET
        } else {
            if (tempPin.isEmpty()) {
                PinState.CREATE
            } else {
                PinState.VALIDATE
            }
        }
    }

    private fun getMissingPinState(): PinState {
        return if (tempPin.isEmpty()) {
            PinState.CREATE
        } else {
            PinState.VALIDATE
        }
    }

    private fun validateResetPin() {
        if (pinPrefs.pin.isNotEmpty()) {
            if (pinPrefs.pin == pin) {
                pinPrefs.removePin()
            } else {
                onFail(false)
                _pinValidationStatusFlow.value = PinValidationStatus.Incorrect
            }
            // Clearing pin here keeps the Incorrect status, because the observable only resets the
            // status when the new value is non-empty.
            pin = ""
            updateState()
        } else {
            validateCreatePin()
        }
    }

    private fun validateRemovePin() {
        if (pinPrefs.pin.isEmpty()) {
            throw IllegalStateException("Attempt to remove pin, but pin doesn't exist")
        }

        // After a successful removal, updateState still returns VALIDATE because removePin stays
        // true.
        if (pinPrefs.pin == pin) {
            pinPrefs.clearAll()
            sendEvent(Event.PinRemoved())
        } else {
            onFail(false)
            _pinValidationStatusFlow.value = PinValidationStatus.Incorrect
        }
        pin = ""
        updateState()
    }

    /**
     * Runs in two steps: the first entry must pass the size check and then the type check before
     * it moves into tempPin; a mismatched second entry clears both and starts over.
     */
    private fun validateCreatePin() {
        if (tempPin.isEmpty()) {
            if (!isValidPinSize()) {
                _pinValidationStatusFlow.value = PinValidationStatus.InvalidSize(minPinLength)
            } else if (!isValidPinType()) {
                _pinValidationStatusFlow.value = PinValidationStatus.InvalidType
            } else {
                tempPin = pin
                pin = ""
            }
            updateState()
        } else if (tempPin == pin) {
            // pin and tempPin are not cleared here; updateState then returns ENTER, or RESET in
            // reset mode, because a pin is now stored.
            pinPrefs.setAppPin(pin)
            sendEvent(Event.PinCreated())
            updateState()
        } else {
            tempPin = ""
            pin = ""
            _pinValidationStatusFlow.value = PinValidationStatus.Mismatch
            updateState()
        }
    }

    private fun isValidPinSize(): Boolean {
        // With minPinLength 4, "123" fails and "1234" passes.
        return pin.length >= minPinLength
    }

    private fun isValidPinType(): Boolean {
        return if (allowConsecutiveAndRepetitive) true
        else {
            pin.let { PinValidationUtil.validatePinIsNotRepeating(it) && PinValidationUtil.validatePinIsNonSequential(it) }
        }
    }

    /**
     * A correct pin sends Valid without clearing the field or changing the state; a wrong one
     * clears the field and counts as a try.
     */
    private fun validatePin() {
        if (pin == pinPrefs.pin) {
            // Clear try counts and release pin
            pinPrefs.resetTryCount()
            pinPrefs.resetFailCount()
            sendEvent(Event.Valid)
        } else {
            onFail(false)
            _pinValidationStatusFlow.value = PinValidationStatus.Incorrect
            pin = ""
            updateState()
        }
    }

    /**
     * A biometric lockout sets a fixed 30-second unlock time without touching the counts. A PIN
     * failure compares the returned try count with pinLockCount. With pinLockCount 3 and three
     * timeouts, the third try raises the fail count; a fail count of 1 locks for lockTimeouts[0]
     * seconds, and a fail count of 3 signs out.
     */
    private fun onFail(fromBiometric: Boolean) {
        if (fromBiometric) {
            pinPrefs.unlockTime = Instant.now().plusSeconds(BIOMETRIC_LOCK_TIMEOUT)
        } else {
            // Check if we need to lock the pin
            if (pinPrefs.incrementTryCount() >= pinLockCount) {

                // Lock or log out
                val failCount = pinPrefs.incrementFailCount()
                if (failCount >= maxPinLockCount) {
                    signOut()
                } else {
                    pinPrefs.unlockTime = Instant.now().plusSeconds(getLockTimeout(failCount))
                }
            }
        }
    }

    /**
     * failCount is 1-based: 2 maps to lockTimeouts[1], and 0, an empty array or a count past the
     * end gives -1. onFail only calls this with a count below the array size.
     */
    private fun getLockTimeout(failCount: Int): Long {
        return if (failCount == 0 || lockTimeouts.isEmpty() || lockTimeouts.size < failCount) {
            -1
        } else {
            lockTimeouts[failCount - 1]
        }
    }

    /**
     * After ERROR_LOCKOUT the 30-second lock is set before usePin, so usePin sees a future unlock
     * time and keeps the counts. A permanent lockout signs out, and every other error falls back
     * to the PIN.
     */
    val biometricAuthenticationCallback = object: BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT -> {
                    onFail(true)
                    usePin()
                }
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    signOut()
                }
                else -> {
                    usePin()
                }
            }
        }

        // Success clears the try count, fail count and unlock time, just like a correct pin.
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            pinPrefs.resetTryCount()
            pinPrefs.resetFailCount()
            pinPrefs.resetUnlockTime()
            sendEvent(Event.Valid)
        }

        // A single rejected match is only logged, and the prompt stays open.
        override fun onAuthenticationFailed() {
            Timber.i("Biometric authentication failed")
        }
    }

    /**
     * Events sent from init wait here until the UI starts receiving.
     */
    private fun sendEvent(event: Event) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    sealed class Event {
        data class UseBiometric(val confirmationRequired: Boolean) : Event()
        data class PinCreated(val messageId: Int = R.string.pin_saved) : Event()
        data class PinRemoved(val messageId: Int = R.string.pin_removed) : Event()
        object Valid : Event()
        object SignOut : Event()
    }

    /**
     * HIDE is the only state that hides the PIN UI, and it is used while the biometric prompt is
     * shown.
     */
    enum class PinState(val messageId: Int, val showPinUI: Boolean) {
        HIDE(R.string.empty_string, false),
        ENTER(R.string.empty_string, true),
        CREATE(R.string.pin_create_title, true),
        VALIDATE(R.string.pin_confirm, true),
        RESET(R.string.pin_confirm, true);
    }

    /**
     * InvalidSize carries the minimum length so that the message can show it.
     */
    sealed class PinValidationStatus(val messageId: Int) {
        object None: PinValidationStatus(R.string.empty_string)
        object Mismatch: PinValidationStatus(R.string.pin_error_mismatch)
        object Incorrect: PinValidationStatus(R.string.pin_error_incorrect_title)
        class InvalidSize(val size: Int): PinValidationStatus(R.string.pin_error_too_short)
        object InvalidType: PinValidationStatus(R.string.pin_error_invalid_pin)
    }
}
