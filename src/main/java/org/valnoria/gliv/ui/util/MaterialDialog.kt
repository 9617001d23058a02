/*
 * Builds Material alert dialogs through a configuration lambda that runs on the builder itself.
 * show runs that lambda, registers an observer that dismisses the dialog when the owner pauses or
 * is destroyed, shows the dialog and makes links in its message clickable. create only runs the
 * lambda and builds the dialog. Both store the result in the dialog field, which the observer's
 * dismiss reads, so that field must be assigned before dismiss can run.
 */
package org.valnoria.gliv.ui.util

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.gliv.R

class MaterialDialog(context: Context) :
        MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert) {

    private lateinit var dialog: AlertDialog

    fun title(resId: Int): MaterialAlertDialogBuilder {
        return setTitle(resId)
    }

    fun title(text: String): MaterialAlertDialogBuilder {
        return setTitle(text)
    }

    fun message(resId: Int): MaterialAlertDialogBuilder {
        return setMessage(resId)
    }

    fun message(text: String): MaterialAlertDialogBuilder {
        return setMessage(text)
    }

    /**
     * The listener ignores the dialog and button index; with onTapped null, the button only closes
     * the dialog.
     */
    fun positiveButton(resId: Int, onTapped: (() -> Unit)? = null): MaterialAlertDialogBuilder {
        return setPositiveButton(resId) { _, _ -> onTapped?.invoke() }
    }

    fun negativeButton(resId: Int, onTapped: (() -> Unit)? = null): MaterialAlertDialogBuilder {
        return setNegativeButton(resId) { _, _ -> onTapped?.invoke() }
    }

    fun neutralButton(resId: Int, onTapped: (() -> Unit)? = null): MaterialAlertDialogBuilder {
        return setNeutralButton(resId) { _, _ -> onTapped?.invoke() }
    }

    fun listItemsSingleChoice(items: List<String>, initialSelection: Int = -1, onTapped: (Int) -> Unit) {
        // Here dialog is the builder's DialogInterface, not the field; a tap reports the index and
        // then closes the dialog, and -1 preselects no row.
        setSingleChoiceItems(items.toTypedArray(), initialSelection) {
            dialog, position -> onTapped(position)
            dialog.dismiss()
        }
    }

    private fun dismiss() {
        dialog.dismiss()
    }

    fun show(owner: LifecycleOwner, func: MaterialDialog.() -> Unit): AlertDialog = apply(func).let {
        owner.lifecycle.addObserver(DialogLifecycleObserver { dismiss() })
        dialog = show()
        // The message view exists only after show and is null when no message was set, in which
        // case the link step is skipped.
        dialog.findViewById<TextView>(android.R.id.message)?.let {
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        dialog
    }

    fun create(func: MaterialDialog.() -> Unit): AlertDialog = apply(func).let {
        dialog = create()
        dialog
    }

    class DialogLifecycleObserver(private val dismiss: () -> Unit) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            dismiss.invoke()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            dismiss.invoke()
        }
    }
}
