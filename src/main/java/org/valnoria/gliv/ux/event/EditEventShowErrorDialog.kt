/*
 * Fills a MaterialDialog with the fixed error title and message plus an OK button; the object
 * holds no state, so one instance serves every caller.
 */
package org.valnoria.gliv.ux.event

import org.valnoria.gliv.R
import org.valnoria.gliv.ui.util.MaterialDialog

internal object EditEventShowErrorDialog : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.title(R.string.activity_error_dialog_title)
        dialog.message(R.string.activity_error_dialog_text)
        dialog.positiveButton(R.string.action_ok)
    }
}
