/*
 * Shows a feedback form where the user picks a category, writes a description, gives a name and
 * email, and attaches PNG or JPEG images before submitting through FeedbackViewModel. The fragment
 * is built by newInstance, which serializes a FeedbackDetail into the arguments; onViewCreated
 * reads it back into the view model and takes the dropdown categories from it. Before anything
 * else is bound, setup is checked: the remote config values must be present and, on first
 * creation, the theme must define every required attribute. Attachments and submission results
 * flow back from the view model through LiveData observers that rebuild the attachment bubbles and
 * close the screen on success.
 */
package org.valnoria.mobile.about.ux.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.util.DrawableUtil
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil
import org.valnoria.mobile.about.util.MimeTypeUtil
import org.valnoria.mobile.about.widget.BubbleTextView

import timber.log.Timber

class FeedbackFragment : Fragment() {

    companion object {
        val TAG = "FeedbackFragment"

        /**
         * Bundle key shared by newInstance and bindArguments; both must use the same key for the
         * FeedbackDetail to reach the view model.
         */
        private const val ARG_FEEDBACK_DETAIL = "ARG_FEEDBACK_DETAIL"

        /**
         * Largest accepted description length: 1000 characters pass, 1001 fail validation.
         */
        private const val FEEDBACK_DESC_MAX_LENGTH = 1000

        /**
         * Use this factory rather than the constructor, since onViewCreated needs the
         * FeedbackDetail argument to fill feedbackCategories.
         */
        fun newInstance(feedbackDetail: FeedbackDetail): FeedbackFragment {
            val fragment = FeedbackFragment()
            val args = Bundle()
            args.putSerializable(ARG_FEEDBACK_DETAIL, feedbackDetail)
            fragment.arguments = args
            return fragment
        }
    }

    private val feedbackUtil by lazy {
        FeedbackUtil(requireActivity().application)
    }
    private val mimeTypeUtil by lazy {
        MimeTypeUtil(requireContext().contentResolver)
    }
    private val aboutPrefs by lazy {
        AboutPrefs(requireContext())
    }

    /**
     * The views below are assigned in onViewCreated; validation, observers and menu handling read
     * them, so they must not run before the view exists.
     */
    private lateinit var attachmentsFlexboxLayout: FlexboxLayout
    private lateinit var feedbackCategoryDropdown: TextInputLayout
    private lateinit var feedbackCategoryDropdownTextView: AutoCompleteTextView
    private lateinit var feedbackNameTextInputEditText: EditText
    private lateinit var feedbackEmailTextInputEditText: EditText
    private lateinit var feedbackDescriptionEditText: EditText
    private lateinit var feedbackEmailTextInputLayout: TextInputLayout
    private lateinit var feedbackDescriptionTextInputLayout: TextInputLayout
    private lateinit var feedbackCategories: ArrayList<String>

    internal val viewModel: FeedbackViewModel by viewModels()

    /**
     * Registered as a field initializer so the launcher exists before the fragment reaches
     * STARTED, as registerForActivityResult requires. Each returned URI is checked on its own: PNG
     * and JPEG go to the view model, and every other file shows its own toast, so picking three
     * unsupported files shows three toasts.
     */
    private val imageLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            uris.forEach { uri ->
                when(mimeTypeUtil.getMimeType(uri)) {
                    MimeTypeUtil.MediaType.PNG.mimeType, MimeTypeUtil.MediaType.JPEG.mimeType -> viewModel.addAttachment(uri)
                    else -> {
                        Toast.makeText(lifecycleActivity, getString(R.string.feedback_form_attachment_failed), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

    init {
        // Without this, onCreateOptionsMenu is never called and the attach and submit actions do
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.feedback_fragment, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        lifecycleActivity?.setTitle(R.string.feedback_title)

        attachmentsFlexboxLayout = view.findViewById(R.id.attachmentsFlexboxLayout)

        feedbackCategoryDropdown = view.findViewById(R.id.feedbackCategoryDropdown)
        feedbackCategoryDropdownTextView = view.findViewById(R.id.feedbackCategoryDropdownTextView)

        feedbackNameTextInputEditText = view.findViewById(R.id.feedbackNameTextInputEditText)

        feedbackEmailTextInputEditText = view.findViewById(R.id.feedbackEmailTextInputEditText)

        feedbackDescriptionEditText = view.findViewById(R.id.feedbackDescriptionEditText)
        feedbackEmailTextInputLayout = view.findViewById(R.id.feedbackEmailTextInputLayout)
        feedbackDescriptionTextInputLayout = view.findViewById(R.id.feedbackDescriptionTextInputLayout)

        // Runs on every view creation, before arguments are read, so a missing setup fails fast
        // with an explanatory exception.
        verifyFeedbackIsSetup()

        if (savedInstanceState == null) {
            // Only checked on first creation; after a restore the theme has already passed once.
            validateTheme(requireActivity().theme)
        }

        // Handle Shared Arguments
        arguments?.let { bindArguments(it) }

        // Prefills from the values saved at the last submit attempt.
        feedbackNameTextInputEditText.setText(aboutPrefs.feedbackSenderName)
        feedbackEmailTextInputEditText.setText(aboutPrefs.feedbackSenderEmail)

        // feedbackCategories is assigned only in bindArguments when the argument is present, so a
        // fragment created without newInstance fails here.
        val dropdownAdapter = ArrayAdapter(lifecycleActivity!!, android.R.layout.simple_spinner_dropdown_item, feedbackCategories)
        feedbackCategoryDropdownTextView.setAdapter(dropdownAdapter)

        setupViewModelObservers()
    }

    private fun verifyFeedbackIsSetup() {
        // Verify that the FeedbackRemoteConfigSync.setup has been called with username and password
        // by checking the AboutRemoteConfigPrefs values
        AboutRemoteConfigPrefs(requireContext()).let {
            // Any single blank value among base URL, username and password is enough to throw.
            if (it.feedbackBaseUrl.isBlank() || it.feedbackUsername.isBlank() || it.feedbackPassword.isBlank()) {
                throw IllegalStateException("You must call FeedbackRemoteConfigSync.setup() with your app's and username and password BEFORE using the FeedbackFragment. " +
                        "If you have, please verify you've provided a valid feedback base url, username, and/or password.")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.feedback_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Tint any menu icons the designer set to the appropriate color based on the theme
        context?.let {
            // Tints icons using the feedbackMenuIconsTint theme attribute, which validateTheme
            // requires to exist.
            DrawableUtil.tintAllMenuIconsForTheme(it, menu, R.attr.feedbackMenuIconsTint)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.feedback_attach -> {
                getImageFromGallery()
                true
            }
            R.id.feedback_submit -> {
                // Check to make sure user has input valid values in email, category and description
                if (feedbackFormValidation()) {
                    val senderName = feedbackNameTextInputEditText.text.toString()
                    val senderEmail = feedbackEmailTextInputEditText.text.toString()

                    // The name and email are saved once validation passes, before the view model
                    // reports whether sending succeeded.
                    aboutPrefs.feedbackSenderName = senderName
                    aboutPrefs.feedbackSenderEmail = senderEmail

                    viewModel.submitFeedback(
                        senderName,
                        senderEmail,
                        feedbackCategoryDropdownTextView.text.toString(),
                        feedbackDescriptionEditText.text.toString())
                }
                // Returns true even when validation fails, so the click is consumed and the field
                // errors stay shown.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each pair holds a theme attribute and the name used in the error message.
     */
    private fun validateTheme(
        theme: Resources.Theme,
        attrs: List<Pair<Int, String>> = listOf(
            Pair(R.attr.feedbackHintColor, "feedbackHintColor"),
            Pair(R.attr.feedbackTextColor, "feedbackTextColor"),
            Pair(R.attr.feedbackTextInputLayoutColor, "feedbackTextInputLayoutColor"),
            Pair(R.attr.feedbackMenuIconsTint, "feedbackAttachFileTint"),
            Pair(R.attr.feedbackAttachmentBackgroundColor, "feedbackAttachmentBackgroundColor"),
            Pair(R.attr.feedbackAttachmentColor, "feedbackAttachmentColor"),
            Pair(R.attr.feedbackAttachmentTextColor, "feedbackAttachmentTextColor")
        )
    ) {
        val typedValue = TypedValue()
        // resolveAttribute with resolveRefs true returns false for an attribute the theme does not
        // define; those pairs are kept.
        val unresolvedAttrs = attrs.filterNot { theme.resolveAttribute(it.first, typedValue, true) }
        if (unresolvedAttrs.isNotEmpty()) {
            // Only the first missing attribute is named, so fixing a theme may take several runs.
            throw Resources.NotFoundException("Couldn't find attribute \"${unresolvedAttrs.first().second}\" in theme")
        }
    }

    private fun setupViewModelObservers() {
        // Every change clears and rebuilds all bubbles from the full list, so the layout always
        // mirrors the view model's list rather than being patched per item.
        viewModel.attachmentListLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                context?.let { context ->
                    attachmentsFlexboxLayout.removeAllViews()
                    it.forEach { attachmentTextView ->
                        val bubbleTextView = BubbleTextView(context,
                            attachmentBubbleTextView = AttachmentBubbleTextView(attachmentTextView.name, attachmentTextView.uri)
                        ).apply {
                            setOnClickListener { showAttachmentInGallery(attachmentTextView.uri) }
                            // The delete action only tells the view model; the bubble disappears
                            // when the list is observed again.
                            setOnDeleteListener { viewModel.removeAttachment(attachmentTextView) }
                            text = attachmentTextView.name
                        }
                        attachmentsFlexboxLayout.addView(bubbleTextView)
                    }
                }
            }
        }
        viewModel.onFeedbackSuccessEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                // A false or null event is ignored; only true shows the success toast, naming the
                // application from the FeedbackDetail, and leaves the screen.
                if (it) {
                    Toast.makeText(lifecycleActivity, resources.getString(R.string.feedback_submit_success, viewModel.feedbackDetail.applicationInformation.name), Toast.LENGTH_LONG).show()
                    lifecycleActivity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Each check runs regardless of earlier failures, so all invalid fields show their errors at
     * once. The sender name is not checked.
     */
    private fun feedbackFormValidation(): Boolean {
        var isValid = true

        if (!feedbackUtil.isEmailValid(feedbackEmailTextInputEditText.text.toString())) {
            isValid = false
            feedbackEmailTextInputLayout.error = resources.getString(R.string.feedback_email_reminder)
        } else {
            feedbackEmailTextInputLayout.isErrorEnabled = false
        }

        // isBlank rejects a category made only of spaces.
        if (feedbackCategoryDropdownTextView.text.isBlank()) {
            isValid = false
            feedbackCategoryDropdown.error = resources.getString(R.string.feedback_category_reminder)
        } else {
            feedbackCategoryDropdown.isErrorEnabled = false
        }

        // isNullOrEmpty accepts a description made only of spaces, unlike the category check.
        if (feedbackDescriptionEditText.text.isNullOrEmpty()) {
            isValid = false
            feedbackDescriptionTextInputLayout.error = resources.getString(R.string.feedback_description_error)
        } else {
            feedbackDescriptionTextInputLayout.isErrorEnabled = false
            // A non-empty description is then checked for length, and the length error replaces
            // the cleared error when it applies.
            if (feedbackDescriptionEditText.text.length > FEEDBACK_DESC_MAX_LENGTH) {
                isValid = false
                feedbackDescriptionTextInputLayout.error = resources.getString(R.string.feedback_description_length_error)
            } else {
                feedbackDescriptionTextInputLayout.isErrorEnabled = false
            }
        }
        return isValid
    }

    /**
     * Pairs a display name with the image URI for one attachment bubble; being a data class, two
     * instances with equal name and uri compare equal.
     */
    data class AttachmentBubbleTextView(
        val name: String,
        val uri: Uri,
    )

    internal fun showAttachmentInGallery(uri: Uri) {
        Intent().apply {
            action = Intent.ACTION_VIEW
            // Grants the viewing app read access to the content URI it is handed.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(Uri.parse(uri.toString()), "image/*")
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                // Raised when no installed app can view images; the user sees a toast instead of a
                // crash.
                Timber.e(e, "Failed to launch $this")
                context?.let {
                    Toast.makeText(it, R.string.not_available, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun getImageFromGallery() {
        // The MIME filter only limits the picker; the result callback still checks each file's
        // actual type.
        imageLauncher.launch("image/*")
    }

    private fun bindArguments(bundle: Bundle) {
        if (bundle.containsKey(ARG_FEEDBACK_DETAIL)) {
            // The cast assumes the bundle holds a FeedbackDetail under this key.
            val feedbackDetail: FeedbackDetail = bundle.getSerializable(ARG_FEEDBACK_DETAIL) as FeedbackDetail
            viewModel.feedbackDetail = feedbackDetail
            // The categories list must be an ArrayList at runtime, or this cast throws.
            feedbackCategories = viewModel.feedbackDetail.categories as ArrayList
        }
    }
}
