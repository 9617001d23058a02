/*
 * Keeps the app PIN, a saved previous PIN, try and fail counters and an unlock time in the "Pin"
 * shared preferences, each stored as a string encrypted with EncryptUtil. Increments, resets and
 * PIN changes run inside synchronized blocks on one shared constant, so a read-then-write cannot
 * interleave with another. The unlock time is mirrored in a StateFlow so observers see changes
 * without rereading preferences. removePin and revertPin work as a pair, moving the current PIN to
 * oldPin and back.
 */
package org.valnoria.ldsaccount.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import java.time.Instant

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.mobile.util.EncryptUtil

class PinPrefs(
    application: Application
) {
    private val preferences: SharedPreferences = application.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
    private val encryptUtil: EncryptUtil = EncryptUtil()

    private val _unlockTimeFlow = MutableStateFlow<Instant?>(null)
    val unlockTimeFlow: StateFlow<Instant?> = _unlockTimeFlow as StateFlow<Instant?>

    /**
     * Must follow the preferences and encryptUtil fields because it reads through them. The flow
     * starts with the saved unlock time, or EPOCH when none is stored.
     */
    init {
        _unlockTimeFlow.value = unlockTime
    }

    val pin: String
        get() = encryptUtil.decrypt(preferences.getString(PREF_APP_PIN, ""))
            .orEmpty()

    private fun setPin(value: String) {
        with(preferences.edit()) {
            putString(PREF_APP_PIN, encryptUtil.encrypt(value))
            apply()
        }
    }

    val oldPin: String
        get() = encryptUtil.decrypt(preferences.getString(PREF_OLD_PIN, ""))
            .orEmpty()

    private fun setOldPin(value: String) {
        with(preferences.edit()) {
            putString(PREF_OLD_PIN, encryptUtil.encrypt(value))
            apply()
        }
    }

    /**
     * A missing or unparsable stored value reads as 0.
     */
    var tryCount: Int
        get() = encryptUtil.decrypt(preferences.getString(PREF_PIN_TRY_COUNT, null))
            ?.toIntOrNull() ?: 0
        private set(value) {
            with(preferences.edit()) {
                putString(PREF_PIN_TRY_COUNT, encryptUtil.encrypt(value.toString()))
                apply()
            }
        }

    var failCount: Int
        get() = encryptUtil.decrypt(preferences.getString(PREF_FAIL_COUNT, null))
            ?.toIntOrNull() ?: 0
        private set(value) {
            with(preferences.edit()) {
                putString(PREF_FAIL_COUNT, encryptUtil.encrypt(value.toString()))
                apply()
            }
        }

    var unlockTime: Instant
        get() {
            // A missing or unparsable value reads as Instant.EPOCH, which the resets also write,
            // so an unset time and a reset time read alike.
            return encryptUtil.decrypt(preferences.getString(PREF_UNLOCK_TIME, null))
                ?.toLongOrNull()
                ?.let { Instant.ofEpochMilli(it) }
                ?: Instant.EPOCH
        }
        set(value) {
            // Stored as epoch milliseconds, so sub-millisecond precision is dropped on the round
            // trip.
            val unlockTimeStr = value.toEpochMilli().toString()
            with(preferences.edit()) {
                // The flow is updated before the preference write is applied.
                _unlockTimeFlow.value = value
                putString(PREF_UNLOCK_TIME, encryptUtil.encrypt(unlockTimeStr))
                apply()
            }
        }

    fun resetTryCount() {
        synchronized(PIN_LOCK) {
            tryCount = 0
        }
    }

    fun resetFailCount() {
        synchronized(PIN_LOCK) {
            failCount = 0
        }
    }

    fun resetUnlockTime() {
        synchronized(PIN_LOCK) {
            unlockTime = Instant.EPOCH
        }
    }

    /**
     * If the stored value is 2, this writes 3 and returns 3. The lock keeps two callers from both
     * reading 2 and both writing 3.
     */
    fun incrementTryCount(): Int {
        synchronized(PIN_LOCK) {
            val newTryCount = tryCount + 1
            tryCount = newTryCount
            return newTryCount
        }
    }

    fun incrementFailCount(): Int {
        synchronized(PIN_LOCK) {
            val newFailCount = failCount + 1
            failCount = newFailCount
            return newFailCount
        }
    }

    /**
     * Stores the new PIN and resets the try count, fail count and unlock time.
     */
    fun setAppPin(pin: String) {
        synchronized(PIN_LOCK) {
            setPin(pin)
            tryCount = 0
            failCount = 0
            unlockTime = Instant.EPOCH
        }
    }

    /**
     * Copies the current PIN to oldPin before blanking it so revertPin can restore it. A second
     * call copies the now blank PIN over the saved one.
     */
    fun removePin() {
        synchronized(PIN_LOCK) {
            setOldPin(pin)
            setPin("")
        }
    }

    /**
     * Restores oldPin and then blanks it. The counters and unlock time are left unchanged.
     */
    fun revertPin() {
        synchronized(PIN_LOCK) {
            setPin(oldPin)
            setOldPin("")
        }
    }

    /**
     * Unlike removePin, this keeps no PIN for revertPin, and it also resets both counters and the
     * unlock time.
     */
    fun clearAll() {
        synchronized(PIN_LOCK) {
            setPin("")
            setOldPin("")
            tryCount = 0
            failCount = 0
            unlockTime = Instant.EPOCH
        }
    }

    companion object {
        private const val PIN_LOCK = "PIN_LOCK"
        private const val PREFS_FILENAME = "Pin"

        private const val PREF_APP_PIN = "appPin"
        private const val PREF_OLD_PIN = "oldPin"
        private const val PREF_PIN_TRY_COUNT = "pinTryCount"
        private const val PREF_FAIL_COUNT = "failCount"
        private const val PREF_UNLOCK_TIME = "unlockTime"
    }
}
