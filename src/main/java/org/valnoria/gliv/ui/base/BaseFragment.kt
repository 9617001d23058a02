/*
 * Base class for the app's fragments. It receives injected prefs, navigation, deep-link, intent
 * and analytics objects, and holds a nullable view binding that is cleared when the view is
 * destroyed. Each lifecycle callback is logged through Timber. The fragment sets the activity
 * title and toolbar icon once its view exists. On start it registers back-press handling, sets
 * toolbar and nav-bar visibility on the host activity and reports the screen to analytics; on stop
 * it removes the back-press handler. The permission helpers store the caller's block and run it
 * from a result launcher registered at construction.
 */
package org.valnoria.gliv.ui.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.InternalDeepLinks
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.DevicePrefsApi
import org.valnoria.gliv.model.api.NavApi
import org.valnoria.gliv.ui.ext.navigateSafely
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import timber.log.Timber

@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class BaseFragment<T> : Fragment(), Navigator {

    @Inject
    lateinit var prefs: DevicePrefsApi
    @Inject
    override lateinit var navApi: NavApi
    @Inject
    override lateinit var deepLinks: InternalDeepLinks
    @Inject
    override lateinit var intents: ExternalIntents
    @Inject
    lateinit var analytics: Analytics

    /**
     * Nothing in this class assigns a binding; it only clears it in onDestroyView. Subclasses must
     * set it for the binding getter to work.
     */
    protected var _binding: T? = null
    /**
     * Throws a NullPointerException if read before a subclass sets the binding or after
     * onDestroyView has cleared it.
     */
    val binding: T get() = _binding!!

    /**
     * The lookup runs only on first access and its result is cached. If the fragment has no
     * activity at that moment, null is cached for the rest of the fragment's life.
     */
    val toolbar by lazy {
        lifecycleActivity?.findViewById<Toolbar>(R.id.toolbar)
    }

    abstract val screenName: String

    /**
     * Each of these ids defaults to the zero sentinel, which means "none". Subclasses override
     * them to get a menu, a title or a navigation icon.
     */
    open val menuId = NO_MENU
    open val titleId = NO_TITLE
    open val navigationId = NO_NAVIGATION_ICON
    open val showNavBar: Boolean = false
    open val showToolBar: Boolean = true

    private val fragmentName: String = javaClass.simpleName
    private val enableTrace: Boolean = true

    private var pendingPermissionBlock: (() -> Unit)? = null
    /**
     * Launchers are registered during field initialisation, before the fragment is created, as the
     * Activity Result API requires. The pending block is cleared before it runs, so a later result
     * cannot run it again. If the user denies the permission, the block is simply dropped.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        val pending = pendingPermissionBlock
        pendingPermissionBlock = null
        if (isGranted) {
            pending?.invoke()
        }
    }

    private var pendingAnyPermissionBlock: (() -> Unit)? = null
    /**
     * The stored block runs if at least one entry in the result map is granted.
     */
    private val anyPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        val pending = pendingAnyPermissionBlock
        pendingAnyPermissionBlock = null
        if (map.values.any { it }) {
            pending?.invoke()
        }
    }

    override val navController: NavController by lazy { findNavController() }

    /**
     * The negative button is the one that discards. The positive "continue" button has no handler,
     * so pressing it only closes the dialog. Nothing is shown when the fragment has no context.
     */
    protected fun confirmCancel(onDiscard: () -> Unit = ::popBackStack) {
        context?.run {
            MaterialDialog(this).show(viewLifecycleOwner) {
                title(R.string.cancel_dialog_title)
                message(R.string.cancel_dialog_prompt)
                positiveButton(R.string.cancel_dialog_action_continue)
                negativeButton(R.string.cancel_dialog_action_confirm) {
                    onDiscard()
                }
            }
        }
    }

    protected fun confirmRequestAccess(onAccept: () -> Unit, onReadCode: () -> Unit) {
        context?.let {
            MaterialDialog(it).show(viewLifecycleOwner) {
                title(R.string.circles_request_access_dialog_title)
                message(R.string.circles_request_access_dialog_text)
                negativeButton(R.string.circles_request_access_dialog_action_decline)
                neutralButton(R.string.circles_request_access_dialog_action_code, onReadCode)
                positiveButton(R.string.circles_request_access_dialog_action_accept, onAccept)
            }.show()
        }
    }

    /**
     * The keyboard is hidden before navigating. The navigateSafely extension returns false when
     * the move fails, and that case shows a generic error snackbar instead of crashing.
     */
    override fun navigateSafely(directions: NavDirections, navOptions: NavOptions?) {
        lifecycleActivity?.hideKeyboard()
        if (!navController.navigateSafely(directions, navOptions)) {
            showSnackbar(R.string.general_error)
        }
    }

    override fun navigateSafely(deepLink: Uri, navOptions: NavOptions?) {
        lifecycleActivity?.hideKeyboard()
        if (!navController.navigateSafely(deepLink, navOptions)) {
            showSnackbar(R.string.general_error)
        }
    }

    override fun popBackStack() {
        lifecycleActivity?.hideKeyboard()
        if (navController.popBackStack().not()) {
            // if the back stack is empty finish the activity
            lifecycleActivity?.finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        log("onAttach fragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An options menu is requested only when a menu resource is set. onCreateOptionsMenu
        // applies the same check.
        setHasOptionsMenu(menuId != NO_MENU)
        log("onCreate fragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        log("onCreateView fragment")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log("onViewCreated fragment")

        // With no title, the activity title is set to an empty string, so the previous screen's
        // title does not stay visible.
        when (titleId) {
            NO_TITLE -> lifecycleActivity?.setTitle("")
            else -> lifecycleActivity?.setTitle(titleId)
        }

        setNavIcon(navigationId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("onActivityResult fragment: $requestCode, $resultCode")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        log("onViewStateRestored fragment")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("onConfigurationChanged fragment")
    }

    override fun onStart() {
        super.onStart()
        log("onStart fragment")

        // The handler is added here and removed in onStop, so only started fragments receive back
        // presses. Both calls must stay paired, or a stopped fragment keeps handling back presses.
        if (this is OnBackPressed) {
            (lifecycleActivity as? BaseActivity)?.addOnBackPressedHandler(this)
        }

        (lifecycleActivity as? NavActivity)?.apply {
            toolBarVisibility(showToolBar)
            navBarVisibility(showNavBar)
        }

        // An empty screen name means the screen is not reported to analytics.
        if (screenName != "") {
            analytics.postScreen(screenName)
        }
    }

    override fun onResume() {
        super.onResume()
        log("onResume fragment")
    }

    override fun onPause() {
        super.onPause()
        log("onPause fragment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        log("onSaveInstanceState fragment")
    }

    override fun onStop() {
        super.onStop()
        log("onStop fragment")

        if (this is OnBackPressed) {
            (lifecycleActivity as? BaseActivity)?.removeOnBackPressedHandler(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        log("onDestroy fragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        log("onDestroyView fragment")
        // The fragment can outlive its view. Dropping the binding here stops the fragment from
        // keeping destroyed views alive.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        log("onDetach fragment")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        log("onCreateOptionsMenu fragment")
        if (menuId != NO_MENU)
            inflater.inflate(menuId, menu)
    }

    /**
     * By default, tapping the toolbar navigation icon acts like the system back button.
     */
    open fun onNavigationClicked() {
        lifecycleActivity?.hideKeyboard()
        lifecycleActivity?.onBackPressed()
    }

    /**
     * The icon is tinted with the toolbar-icon theme colour, and the click listener is set only
     * when an icon is shown. Clearing the icon leaves any earlier listener in place.
     * requireContext throws if the fragment is not attached.
     */
    fun setNavIcon(@DrawableRes navigationId: Int) {
        toolbar?.apply {
            if (navigationId == NO_NAVIGATION_ICON) {
                navigationIcon = null
            } else {
                navigationIcon = LdsDrawableUtil.tintDrawableForTheme(requireContext(), navigationId, R.attr.themeStyleColorToolbarIcon)
                setNavigationOnClickListener { onNavigationClicked() }
            }
        }
    }

    /**
     * Evaluates to null, and shows nothing, when the host activity is not a NavActivity.
     */
    open fun showSnackbar(textId: Int) =
        (lifecycleActivity as? NavActivity)?.showSnackbar(textId)

    open fun showSnackbar(text: String) =
        (lifecycleActivity as? NavActivity)?.showSnackbar(text)

    override fun toString() = fragmentName

    /**
     * enableTrace is a constant true, so every call logs.
     */
    private fun log(message: String) {
        if (enableTrace) Timber.i("$fragmentName: $message")
    }

    /**
     * If the permission is already granted, the block runs at once, on the calling thread.
     * Otherwise it is stored and the system prompt is launched. A second call before the result
     * arrives replaces the stored block, so only the latest one runs.
     */
    protected fun withPermission(
        permission: String,
        block: () -> Unit
    ) {
        context?.run {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                block.invoke()
            } else {
                pendingPermissionBlock = block
                permissionLauncher.launch(permission)
            }
        }
    }

    protected fun withAnyPermission(
        permissions: Array<String>,
        block: () -> Unit
    ) {
        context?.run {
            // the sum stays at PERMISSION_GRANTED only if every permission is granted
            var permissionsGranted = PackageManager.PERMISSION_GRANTED
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1. With two permissions of which
            // one is denied, the sum is 0 + 0 + (-1) = -1, which leads to a request for the whole
            // array.
            permissions.forEach { permission ->
                permissionsGranted += ContextCompat.checkSelfPermission(
                    this,
                    permission
                )
            }
            if (permissionsGranted == PackageManager.PERMISSION_GRANTED) {
                block.invoke()
            } else {
                pendingAnyPermissionBlock = block
                anyPermissionLauncher.launch(permissions)
            }
        }
    }

    /**
     * Zero works as "none" because the Android framework does not treat 0 as a valid resource id.
     */
    companion object {
        const val NO_MENU = 0
        const val NO_TITLE = 0
        const val NO_NAVIGATION_ICON = 0
    }

}
