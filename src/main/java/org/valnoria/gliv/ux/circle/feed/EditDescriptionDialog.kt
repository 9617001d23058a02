/*
 * Shows a dialog for editing a circle description and hands the entered text to a callback when OK
 * is pressed. The companion show() builds the dialog with the current text and the callback.
 * onCreateDialog inflates the binding, fills in the text, caps its length from remote config and
 * wires the buttons. onDestroyView drops the binding again. Hilt injects remoteConfig before
 * onCreateDialog reads it.
 */
package org.valnoria.gliv.ux.circle.feed

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.databinding.DialogEditDescriptionBinding
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.ui.util.MaterialDialog

@AndroidEntryPoint
class EditDescriptionDialog(
    private val currentDescription: String,
    private val onDescriptionChanged: (String) -> Unit
) : DialogFragment() {

    /**
     * Used when the framework recreates the fragment itself.
     */
    constructor() : this("", {})

    private var _binding: DialogEditDescriptionBinding? = null
    /**
     * Throws if used before onCreateDialog sets the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private val viewModel: CircleFeedViewModel by viewModels()

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent is given because the root view is handed to the dialog through setView below.
        _binding = DialogEditDescriptionBinding.inflate(LayoutInflater.from(context), null, false)

        binding.description.setText(currentDescription)

        // Later typing or pasting beyond the remote config limit is cut to that many characters.
        binding.description.filters = arrayOf(InputFilter.LengthFilter(remoteConfig.circleDescriptionLength))
        binding.cancelButton.setOnClickListener { dismiss() }
        // Cancel only dismisses, so the callback runs for OK alone, with the text as shown in the
        // field.
        binding.okButton.setOnClickListener {
            dismiss()
            onDescriptionChanged(binding.description.text.toString())
        }

        return MaterialDialog(requireContext())
            .create {
                setView(binding.root)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog's view is not held after it has been destroyed.
        _binding = null
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            currentDescription: String,
            onDescriptionChanged: (String) -> Unit,
        ) {
            // Constructor arguments are not saved in arguments, so a recreated fragment starts
            // from the no-argument constructor, with an empty text and no callback.
            EditDescriptionDialog(currentDescription, onDescriptionChanged)
                .show(fragmentManager, null)
        }
    }
}
