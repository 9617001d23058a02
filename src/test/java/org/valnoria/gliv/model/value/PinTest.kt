/*
 * Checks that getPin trims a PIN and then keeps at most four characters, and that a blank Pin
 * counts as unset.
 */
package org.valnoria.gliv.model.value

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinTest {
    @Test
    fun pinIsTrimmedToItsSizeAndBlankIsUnset() {
        // Under Robolectric the application's package name is "org.valnoria.liv", not the code's
        // package.
        assertEquals("org.valnoria.liv", ApplicationProvider.getApplicationContext<Context>().packageName)
        // The PIN is trimmed before it is cut: " 123456 " becomes "123456" and then "1234".
        // Cutting first would give "123".
        assertEquals("1234", getPin(" 123456 "))
        assertEquals("12", getPin("12"))
        assertTrue(Pin(getPin("9876")).isSet())
        assertFalse(Pin("   ").isSet())
    }
}
