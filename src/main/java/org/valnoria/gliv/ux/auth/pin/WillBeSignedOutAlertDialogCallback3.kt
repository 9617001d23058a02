package org.valnoria.gliv.ux.auth.pin

// Forwards to the given dialog callback
class WillBeSignedOutAlertDialogCallback3(val callback: () -> Unit) : () -> Unit {
    /**
     * Runs the wrapped callback each time the dialog calls it.
     */
    override fun invoke() {
        callback()
    }
}
