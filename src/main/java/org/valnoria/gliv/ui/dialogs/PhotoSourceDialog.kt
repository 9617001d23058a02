/*
 * Shows a photo-source chooser whose camera, gallery and delete buttons each close the dialog and
 * then run a caller-set lambda, while cancel only closes it. Callers go through showAddPhoto,
 * which hides delete and allows a custom title, or showChangePhoto, which shows delete with a
 * fixed title. The title and the delete visibility are read only in onCreateView, so they have to
 * be set before the view is built, as both factories do.
 */
package org.valnoria.gliv.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.DialogPhotoSourceBinding

class PhotoSourceDialog : AppCompatDialogFragment() {

    private var _binding: DialogPhotoSourceBinding? = null
    private val binding get() = _binding!!

    /**
     * Read at click time, so they can be assigned after show returns; each defaults to doing
     * nothing.
     */
    var onCameraClick: () -> Unit = {}
    var onGalleryClick: () -> Unit = {}
    var onDeleteClick: () -> Unit = {}
    var deleteVisibility = View.GONE
    @StringRes
    var titleId = R.string.empty_string

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPhotoSourceBinding.inflate(LayoutInflater.from(context))

        binding.title.setText(titleId)
        binding.cameraButton.setOnClickListener {
            // Closing comes before the callback, so the dialog is already dismissing when the
            // action runs.
            dismiss()

            onCameraClick()
        }
        binding.galleryButton.setOnClickListener {
            dismiss()

            onGalleryClick()
        }
        binding.deleteButton.setOnClickListener {
            dismiss()

            onDeleteClick()
        }
        binding.deleteButton.visibility = deleteVisibility
        binding.cancelButton.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun dismiss() {
        if (dialog?.window?.decorView?.parent == null) {
            // The dialog window is not attached, so there is nothing to dismiss
            return
        }
        super.dismiss()
    }

    companion object {
        fun showAddPhoto(fragmentManager: FragmentManager, @StringRes titleOverrideId: Int = R.string.photo_add_dialog_title) =
            PhotoSourceDialog().apply {
                titleId = titleOverrideId
                deleteVisibility = View.GONE
                show(fragmentManager, null)
            }

        fun showChangePhoto(fragmentManager: FragmentManager) =
            PhotoSourceDialog().apply {
                titleId = R.string.photo_change_dialog_title
                deleteVisibility = View.VISIBLE
                show(fragmentManager, null)
            }
    }
}
