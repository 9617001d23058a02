/*
 * Shows an alert with three buttons and runs the lambda handed in for whichever button is tapped.
 * The companion show builds the fragment with those lambdas and shows it without a tag. The
 * lambdas live only in constructor fields, so an instance made through the no-argument constructor
 * has buttons that call nothing back.
 */
package org.valnoria.gliv.ui.dialogs

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.BaseDialogFragment
import org.valnoria.gliv.ui.util.MaterialDialog

class BackupDialog(private val signInAction: () -> Unit, private val createAction: () -> Unit, private val dismissAction: () -> Unit): BaseDialogFragment() {

    /**
     * Empty actions, so an instance built this way runs no callback for any button.
     */
    constructor() : this({}, {}, {})

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialDialog(requireContext()).create {
            title(R.string.entry_backup_dialog_title)
            message(R.string.entry_backup_dialog_text)
            negativeButton(R.string.entry_backup_dialog_action_create, onTapped = createAction)
            neutralButton(R.string.entry_backup_dialog_action_no, onTapped = dismissAction)
            positiveButton(R.string.entry_backup_dialog_action_sign_in, onTapped = signInAction)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, signInAction: () -> Unit, createAction: () -> Unit, dismissAction: () -> Unit) {
            BackupDialog(signInAction, createAction, dismissAction).show(fragmentManager, null)
        }
    }
}
