/*
 * Shows a dialog with two stacked buttons whose labels and tap actions sit in private fields, so
 * only the companion factories can set them. showShare fills them with the two share labels and
 * actions, then shows the dialog. A tap goes through onButtonTapped, which dismisses first and
 * then runs the matching lambda. Labels are read in onCreateDialog, and nothing is saved to the
 * bundle, so a re-created instance falls back to the empty_string labels and no-op actions.
 */
package org.valnoria.gliv.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.DialogStackedTwoButtonBinding
import org.valnoria.gliv.ui.base.BaseDialogFragment
import org.valnoria.gliv.ui.util.MaterialDialog

class StackedTwoButtonDialog : BaseDialogFragment() {

    private var _binding: DialogStackedTwoButtonBinding? = null
    private val binding get() = _binding!!
    private var button1Tapped: () -> Unit = {}
    private var button2Tapped: () -> Unit = {}
    private var button1TextId: Int = R.string.empty_string
    private var button2TextId: Int = R.string.empty_string

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_stacked_two_button, null, false)
        binding.button1.setOnClickListener { onButtonTapped(Button.BUTTON_1) }
        binding.button2.setOnClickListener { onButtonTapped(Button.BUTTON_2) }
        binding.button1.text = getString(button1TextId)
        binding.button2.text = getString(button2TextId)

        return MaterialDialog(requireContext()).create {
            setView(binding.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Both buttons close the dialog before their action runs.
     */
    private fun onButtonTapped(button: Button) {
        dismiss()

        when (button) {
            Button.BUTTON_1 -> button1Tapped()
            Button.BUTTON_2 -> button2Tapped()
        }
    }

    companion object {
        fun showShare(
            fragmentManager: FragmentManager,
            button1Tapped: () -> Unit,
            button2Tapped: () -> Unit
        ) {
            StackedTwoButtonDialog().apply {
                this.button1TextId = R.string.share_circles
                this.button2TextId = R.string.share_outside
                this.button1Tapped = button1Tapped
                this.button2Tapped = button2Tapped
                show(fragmentManager, null)
            }
        }
    }

    /**
     * Identifies which stacked button was tapped; used only by onButtonTapped.
     */
    enum class Button {
        BUTTON_1,
        BUTTON_2
    }
}
