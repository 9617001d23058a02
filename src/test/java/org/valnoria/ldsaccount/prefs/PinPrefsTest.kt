/*
 * Runs under Robolectric with a plain Application and checks that a saved PIN reads back, that the
 * first incrementTryCount after saving returns 1, and that revertPin restores a removed PIN.
 */
package org.valnoria.ldsaccount.prefs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinPrefsTest {
    @Test
    fun setPinIsReadBackAndRemovedPinReverts() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        PinPrefs(application).setAppPin("2580")
        // A second instance, so the PIN is not read from the writer object's own fields.
        val pinPrefs = PinPrefs(application)
        assertEquals("2580", pinPrefs.pin)
        assertEquals(1, pinPrefs.incrementTryCount())

        pinPrefs.removePin()
        assertEquals("", pinPrefs.pin)
        pinPrefs.revertPin()
        assertEquals("2580", pinPrefs.pin)
    }
}
