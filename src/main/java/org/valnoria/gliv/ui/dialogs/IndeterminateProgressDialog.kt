/*
 * Shows a non-cancelable dialog holding an indeterminate progress layout and one message taken
 * from a string resource. Callers normally use the companion show, which sets messageId, shows the
 * dialog and returns the instance; they later call hide on that instance to take it down. The
 * message id survives re-creation through the saved-state bundle, while the binding exists only
 * between onCreateDialog and onDestroyView. isShowing pairs show with hide, so hide dismisses only
 * an instance that this class's show put up.
 */
package org.valnoria.gliv.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CheckResult
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.IndeterminateProgressBinding
import org.valnoria.gliv.ui.base.BaseDialogFragment
import org.valnoria.gliv.ui.util.MaterialDialog

class IndeterminateProgressDialog : BaseDialogFragment() {

    /**
     * The user cannot back out of the spinner, so only hide() or dismiss() removes it. Retained over a
     * configuration change, so the instance the caller kept is still the one showing.
     */
    init {
        isCancelable = false
        retainInstance = true
    }

    @get:StringRes
    var messageId = R.string.empty_string
    private var _binding: IndeterminateProgressBinding? = null
    private val binding get() = _binding!!
    private var isShowing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null and the caller's id stays; after a saved state, the
        // id written by onSaveInstanceState wins.
        messageId = savedInstanceState?.getInt("messageId") ?: messageId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.indeterminate_progress, null, false)
        binding.message.text = getString(messageId)

        return MaterialDialog(requireContext()).create {
            setView(binding.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("messageId", messageId)
    }

    /**
     * Marked CheckResult because the returned instance is the only handle a caller has for a later
     * hide.
     */
    @CheckResult
    fun show(manager: FragmentManager): IndeterminateProgressDialog {
        super.show(manager, null)
        isShowing = true
        return this
    }

    fun hide() {
        if (isShowing) {
            super.dismiss()
            isShowing = false
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, @StringRes messageId: Int) =
            IndeterminateProgressDialog().apply {
                this.messageId = messageId
                show(fragmentManager)
            }
    }
}
