package org.valnoria.mobile.about.ux.about

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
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
import android.widget.Toast

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.launch

import org.valnoria.mobile.about.AboutDeviceUtil
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.adapter.AboutAdapter
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.PrivacyTerms
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.databinding.AboutFragmentBinding
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.util.DrawableUtil
import org.valnoria.mobile.about.ux.about.tv.AboutTvPrivacyTermsActivity
import org.valnoria.mobile.ext.LifecycleGroup

import timber.log.Timber

class AboutFragment : Fragment() {

    companion object {
        const val TAG = "AboutFragment"

        internal const val ARG_LOGO_RES_ID = "ARG_LOGO_RES_ID"
        internal const val ARG_LOGO_TINT = "ARG_LOGO_TINT"
        internal const val ARG_LICENSE_HTML_ASSET_FILENAME = "ARG_LICENSE_HTML_ASSET_FILENAME"
        internal const val ARG_COPYRIGHT = "ARG_COPYRIGHT"
        internal const val ARG_PRIVACY_TERMS = "ARG_PRIVACY_TERMS"

        /**
         * A null tint is stored as 0, and initLogo treats 0 as no tint, so tint 0 and no tint give
         * the same result.
         */
        internal fun newInstance(copyright: String?, logoResId: Int, logoTint: Int?, privacyTerms: PrivacyTerms?, licenseHtmlAssetFilename: String?): AboutFragment {
            val aboutFragment = AboutFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_LOGO_RES_ID, logoResId)
            bundle.putInt(ARG_LOGO_TINT, logoTint ?: 0)
            bundle.putString(ARG_LICENSE_HTML_ASSET_FILENAME, licenseHtmlAssetFilename)
            bundle.putString(ARG_COPYRIGHT, copyright)
            bundle.putSerializable(ARG_PRIVACY_TERMS, privacyTerms)
            aboutFragment.arguments = bundle
            return aboutFragment
        }
    }

    // Immutable
    private val viewModel: AboutViewModel by viewModels()
    /**
     * Lazy so that requireContext runs on first use, such as a menu click, and not at
     * construction, when no context is attached yet.
     */
    private val aboutPrefs by lazy { AboutPrefs(requireContext()) }

    // Mutable
    private var logoResId: Int = 0
    /**
     * 0 means the logo keeps its own colours.
     */
    private var logoTintColor: Int = 0
    /**
     * Plain fields: a fragment the system recreates starts both counters again at 0.
     */
    private var devCount: Int = 0
    private var devLongCount: Int = 0
    /**
     * Held only in this field, so a recreated fragment has no listener until setDevModeListener is
     * called again.
     */
    private var devModeListener: DevModeListener? = null

    // Lateinit
    lateinit var binding: AboutFragmentBinding
    /**
     * Replaced with a new adapter on each onViewCreated.
     */
    lateinit var adapter: AboutAdapter


    /**
     * Needed so that the host calls onCreateOptionsMenu and onOptionsItemSelected for this
     * fragment.
     */
    init {
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AboutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter receives the view model so that its rows can reach it.
        adapter = AboutAdapter(viewModel)
        binding.aboutRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.aboutRecyclerView.adapter = adapter

        // The check runs only on first creation; a restore with saved state skips it.
        if (savedInstanceState == null) {
            validateTheme(binding.root.context.theme)
        }

        val arguments = arguments ?: throw IllegalStateException(
            "Missing arguments bundle for about fragment. Please use newInstance() to instantiate this fragment...")
        bindLayoutArguments(arguments)

        initLogo()
        setupObservers()
    }

    override fun onDestroyView() {
        // The adapter outlives the view in a field, so detaching it here stops it from keeping the
        // destroyed RecyclerView attached.
        binding.aboutRecyclerView.adapter = null
        super.onDestroyView()
    }


    /**
     * Throws for the first attribute in list order that the theme cannot resolve; for example, if
     * only aboutSubtitleColor is missing, the message reads: Couldn't find attribute
     * "aboutSubtitleColor" in theme.
     */
    private fun validateTheme(theme: Resources.Theme) {
        val attrs = listOf(
            ThemeAttribute(R.attr.aboutCopyrightColor, "aboutCopyrightColor"),
            ThemeAttribute(R.attr.aboutSubtitleColor, "aboutSubtitleColor"),
            ThemeAttribute(R.attr.aboutTitleColor, "aboutTitleColor"),
        )

        // One TypedValue is reused for every lookup, since only the boolean result of
        // resolveAttribute is used.
        val typedValue = TypedValue()

        val badAttrs = attrs.filterNot { entry ->
            theme.resolveAttribute(entry.attr, typedValue, true)
        }
        if (badAttrs.isNotEmpty()) {
            throw Resources.NotFoundException(
                "Couldn't find attribute ${
                    "\"${
                        badAttrs.first().attrName
                    }\" in theme"
                }"
            )
        }
    }

    /**
     * newInstance always writes both keys, so the exception only fires for a Bundle built some
     * other way; a missing tint key leaves logoTintColor at 0.
     */
    private fun bindLayoutArguments(bundle: Bundle) {
        when {
            bundle.containsKey(ARG_LOGO_RES_ID) -> {
                logoResId = bundle.getInt(ARG_LOGO_RES_ID)
            }
            else -> {
                throw IllegalStateException("Required Bundle value with key 'ARG_LOGO_RES_ID' was " +
                    "not found for 'logoResId'")
            }
        }

        if (bundle.containsKey(ARG_LOGO_TINT)) {
            logoTintColor = bundle.getInt(ARG_LOGO_TINT)
        }
    }

    private fun initLogo() {
        binding.aboutLogo.setImageResource(logoResId)
        binding.aboutLogo.setOnClickListener { onDevClick() }
        binding.aboutLogo.setOnLongClickListener { onDevLongClick() }
        if (logoTintColor != 0) {
            ImageViewCompat.setImageTintList(binding.aboutLogo, ColorStateList.valueOf(logoTintColor))
        }
    }

    private fun setupObservers() {
        // The collectors use the view lifecycle, so they stop when the view is destroyed and do
        // not touch a stale binding.
        val group = LifecycleGroup(viewLifecycleOwner)

        val copyrightFlow = viewModel.copyrightFlow
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // When the flow is null the line is hidden; otherwise it becomes visible only on
                // the first emitted value.
                if (copyrightFlow != null) {
                    copyrightFlow.collect {
                        binding.appVersionCopyright.apply {
                            text = it
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.appVersionCopyright.visibility = View.GONE
                }
            }
        }

        val aboutAdapterItemsFlow = viewModel.aboutAdapterItemsFlow
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the adapter's whole item list.
                aboutAdapterItemsFlow.collect {
                    adapter.setItems(it)
                }
            }
        }

        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are received only while the view is at least STARTED; the loop is
                // cancelled on stop and starts receiving again on the next start.
                for (event in eventChannel) {
                    when (event) {
                        is AboutViewEvent.AcknowledgementsClick -> onAcknowledgementsClicked(event.filename)
                        is AboutViewEvent.PrivacyClick -> onPrivacyClicked(event.url)
                        is AboutViewEvent.TermsClick -> onTermsClicked(event.url)
                    }
                }
            }
        }
    }

    /**
     * On TV devices the URL opens in an in-app activity; elsewhere any app that handles
     * ACTION_VIEW for it opens it. If the fragment is detached, nothing happens.
     */
    internal fun onTermsClicked(url: String) {
        context?.let {
            val intent = if (AboutDeviceUtil.isTv(it)) {
                AboutTvPrivacyTermsActivity.getIntent(it, url)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            startActivity(intent)
        }
    }

    /**
     * Same routing as onTermsClicked, applied to the privacy URL.
     */
    internal fun onPrivacyClicked(url: String) {
        context?.let {
            val intent: Intent = if (AboutDeviceUtil.isTv(it)) {
                AboutTvPrivacyTermsActivity.getIntent(it, url)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            startActivity(intent)
        }
    }

    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    internal fun onAcknowledgementsClicked(filename: String) {
        startActivity(
            AcknowledgmentsWebViewActivity.getIntent(
                requireActivity(),
                filename
            )
        )
    }

    /**
     * Every launch from this fragment goes through here, so a missing handler for a URL is logged
     * and shown as a not-available toast instead of crashing.
     */
    override fun startActivity(intent: Intent) {
        try {
            super.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            Timber.e(anfe, "Failed to launch $intent")
            context?.let { Toast.makeText(it, R.string.not_available, Toast.LENGTH_LONG).show() }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.about_menu, menu)
        // Icons are tinted from the theme's aboutMenuIconsTint attribute; this is skipped when no
        // context is attached.
        context?.let { DrawableUtil.tintAllMenuIconsForTheme(it, menu, R.attr.aboutMenuIconsTint) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.about_info -> {
                // Shows the stored app instance id; the negative button copies it to the
                // clipboard, labelled with the app_id string, and both buttons close the dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.app_id)
                    .setMessage(aboutPrefs.appInstanceId)
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .setNegativeButton(R.string.copy) { _, _ ->
                        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(
                            ClipData.newPlainText(getString(R.string.app_id), aboutPrefs.appInstanceId)
                        )
                    }
                    .show()
                // Returning true marks the item as handled, so it is not passed on.
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Set this before the user taps the logo: taps made while no listener is set are not counted.
     */
    fun setDevModeListener(devModeListener: DevModeListener) {
        this.devModeListener = devModeListener
    }

    private fun onDevClick() {
        // The safe call evaluates ++devCount only when a listener is set, so the first counted tap
        // reports 1, the next 2, and so on.
        devModeListener?.onClick(++devCount)
    }

    /**
     * With no listener the counter stays unchanged and false is returned, so the long press is not
     * consumed.
     */
    private fun onDevLongClick(): Boolean =
        devModeListener?.onLongClick(++devLongCount) ?: false


    interface DevModeListener {
        fun onClick(count: Int)

        /**
         * Return true if event was consumed
         */
        fun onLongClick(count: Int): Boolean
    }

    /**
     * The logo defaults to R.drawable.church_name; optional values left unset reach newInstance as
     * null.
     */
    class Builder constructor(private val logoResId: Int = R.drawable.church_name) {

        private var copyright: String? = null
        private var privacyTerms: PrivacyTerms? = null
        private var logoTint: Int? = null
        private var licenseHtmlAssetFilename: String? = null

        fun setPrivacyAndTerms(privacy: Privacy, terms: Terms): Builder {
            this.privacyTerms = PrivacyTerms(privacy, terms)
            return this
        }

        /**
         * Passing 0 has the same effect as not calling this method, because 0 means no tint.
         */
        fun setLogoTint(tint: Int): Builder {
            this.logoTint = tint
            return this
        }

        fun setCopyright(copyright: String): Builder {
            this.copyright = copyright
            return this
        }

        /**
         * The filename is stored under ARG_LICENSE_HTML_ASSET_FILENAME.
         */
        fun setAcknowledgmentsLicenseHtml(licenseHtmlAssetFilename: String): Builder {
            this.licenseHtmlAssetFilename = licenseHtmlAssetFilename
            return this
        }

        fun build(): AboutFragment =
            newInstance(copyright, logoResId, logoTint, privacyTerms, licenseHtmlAssetFilename)
    }

    /**
     * Pairs an attribute's resource id with its readable name, which is used only in the
     * validateTheme error message.
     */
    private data class ThemeAttribute(
        val attr: Int,
        val attrName: String
    )

}
