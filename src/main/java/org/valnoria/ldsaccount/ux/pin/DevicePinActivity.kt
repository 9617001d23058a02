/*
 * Base activity that shows the system authentication prompt once, when it is first created, and
 * passes the result to subclass hooks. Subclasses supply the title and may override the subtitle,
 * description, negative button text and the two flags that shape the prompt. Prompt callbacks
 * arrive on a private single-thread executor. Each callback relaunches into the activity's
 * lifecycle scope before calling onAuthSucceeded, onAuthFailed or onAuthError, so those hooks run
 * on the main thread.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class DevicePinActivity : AppCompatActivity() {

    /**
     * When true, the prompt asks for an explicit confirm after a passive biometric match.
     */
    open val confirmationRequired: Boolean = false
    /**
     * When true, the user may fall back to the device PIN, pattern or password instead of a
     * negative button.
     */
    open val deviceCredentialAllowed = true

    private val authenticationExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Each callback only logs and forwards. Because lifecycleScope is cancelled on destroy, a hook
     * is skipped if the activity is already gone when the callback arrives.
     */
    private val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            lifecycleScope.launch {
                Timber.w("Device Auth Error: $errorCode")
                onAuthError(errorCode, errString)
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            lifecycleScope.launch {
                Timber.i("Device Auth Succeeded")
                onAuthSucceeded()
            }
        }

        // Called for a rejected attempt while the prompt stays open, unlike onAuthenticationError,
        // which ends the prompt.
        override fun onAuthenticationFailed() {
            lifecycleScope.launch {
                Timber.w("Device Auth Failed")
                onAuthFailed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prompts only on a fresh start. After recreation, such as a rotation, savedInstanceState
        // is non-null, so no second prompt is built here.
        if (savedInstanceState == null) {
            BiometricPrompt(
                this, authenticationExecutor, authenticationCallback
            ).authenticate(buildPromptInfo())
        }
    }

    abstract fun onAuthSucceeded()
    abstract fun onAuthFailed()
    abstract fun onAuthError(errorCode: Int, errString: CharSequence)
    abstract fun getPromptTitle(): String

    private fun buildPromptInfo(): PromptInfo {
        return PromptInfo.Builder().apply {
            setTitle(getPromptTitle())
            setSubtitle(getPromptSubtitle())
            setDescription(getPromptDescription())
            setConfirmationRequired(confirmationRequired)
            setDeviceCredentialAllowed(deviceCredentialAllowed)
            // build() rejects a negative button together with device credentials, and rejects
            // empty negative text without them. Subclasses that set deviceCredentialAllowed to
            // false therefore need a non-empty getPromptNegativeButtonText.
            if (!deviceCredentialAllowed) {
                setNegativeButtonText(getPromptNegativeButtonText())
            }
        }.build()
    }

    open fun getPromptNegativeButtonText(): String = ""
    open fun getPromptSubtitle(): String = ""
    open fun getPromptDescription(): String = ""
}
