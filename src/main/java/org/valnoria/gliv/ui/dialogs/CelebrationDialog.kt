/*
 * Shows a one-button celebration dialog built from an image, a title and a message, all given as
 * resource IDs. A companion function creates the fragment, sets the four ID fields and shows it.
 * On recreation, onCreate restores those fields, and onSaveInstanceState writes them back.
 * onCreateDialog inflates the layout, starts the image load and builds the dialog, and the binding
 * it creates lives until onDestroyView clears it.
 */
package org.valnoria.gliv.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.DialogCelebrationBinding
import org.valnoria.gliv.ui.base.BaseDialogFragment
import org.valnoria.gliv.ui.util.MaterialDialog

class CelebrationDialog : BaseDialogFragment() {

    private var _binding: DialogCelebrationBinding? = null
    /**
     * Throws if read before onCreateDialog sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * These are kept as resource IDs so they fit in the saved-state Bundle, and 0 means no image
     * was chosen.
     */
    var imageId: Int = 0
    var titleId: Int = R.string.empty_string
    var messageId: Int = R.string.empty_string
    var buttonTextId: Int = R.string.action_ok

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis only applies when there is no saved state, and then the values assigned by the
        // companion function stay. After recreation the saved values replace them.
        imageId = savedInstanceState?.getInt("imageId") ?: imageId
        titleId = savedInstanceState?.getInt("titleId") ?: titleId
        messageId = savedInstanceState?.getInt("messageId") ?: messageId
        buttonTextId = savedInstanceState?.getInt("buttonTextId") ?: buttonTextId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_celebration, null, false)
        val imageView = binding.imageView
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        // enqueue loads asynchronously, so the image can appear after the dialog is already on
        // screen.
        imageLoader.enqueue(ImageRequest.Builder(imageView.context).data(imageId).target(imageView).build())
        binding.message.text = getString(messageId)

        return MaterialDialog(requireContext()).create {
            title(titleId)
            setView(binding.root)
            positiveButton(buttonTextId, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A recreated fragment does not rerun the companion assignments, so without this it would fall
     * back to the field defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("imageId", imageId)
        outState.putInt("titleId", titleId)
        outState.putInt("messageId", messageId)
        outState.putInt("buttonTextId", buttonTextId)
    }

    companion object {
        fun showFirstEntryCompleted(fragmentManager: FragmentManager) {
            val dialog = CelebrationDialog()
            dialog.imageId = R.drawable.first_entry_celebration
            dialog.titleId = R.string.celebrate_entry_created_title
            dialog.messageId = R.string.celebrate_entry_created_message
            dialog.buttonTextId = R.string.action_ok
            dialog.show(fragmentManager, null)
        }

        fun showGoalCompleted(fragmentManager: FragmentManager) {
            val dialog = CelebrationDialog()
            dialog.imageId = R.drawable.goal_completed_celebration
            dialog.titleId = R.string.celebrate_goal_completed_title
            dialog.messageId = R.string.celebrate_goal_completed_message
            dialog.buttonTextId = R.string.celebrate_goal_completed_button
            dialog.show(fragmentManager, null)
        }
    }
}
