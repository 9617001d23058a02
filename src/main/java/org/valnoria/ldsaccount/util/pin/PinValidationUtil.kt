package org.valnoria.ldsaccount.util.pin

/**
 * Rejects PINs that are easy to guess: one digit repeated ("1111") or a run of consecutive digits
 * up or down ("1234", "9876").
 */
object PinValidationUtil {
    fun validatePinIsNotRepeating(pin: String): Boolean = pin.toSet().size > 1

    fun validatePinIsNonSequential(pin: String): Boolean {
        val steps = pin.zipWithNext { a, b -> b - a }.toSet()
        return steps != setOf(1) && steps != setOf(-1)
    }
}
