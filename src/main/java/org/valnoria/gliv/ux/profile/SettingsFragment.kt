/*
 * Shows the app's settings screen from preference XML resources and appends a second resource of
 * internal entries only when developer mode is on. onPreferenceTreeClick dispatches clicks by key
 * to navigation, system intents, a confirmation dialog or direct flag toggles in DevicePrefsApi.
 * onSharedPreferenceChanged copies values written by the list and switch widgets into
 * DevicePrefsApi or sends them to UserApi. That listener is registered only between onResume and
 * onPause, and onResume also refreshes the backend, theme and UI-mode summaries. Changing the
 * backend lane stores it, resets notification state, signs the user out and restarts the process.
 */
package org.valnoria.gliv.ux.profile

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.valnoria.gliv.BuildConfig
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.DevicePrefsApi
import org.valnoria.gliv.model.api.UpdateApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.BackendLane
import org.valnoria.gliv.model.data.UIMode
import org.valnoria.gliv.model.datastore.PreferenceDefaults
import org.valnoria.gliv.model.datastore.type.DisplayThemeType
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.ext.navigateSafely
import org.valnoria.gliv.ui.ext.withContextIO
import org.valnoria.gliv.ui.ext.withContextMain
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.ThemeManager
import org.valnoria.gliv.util.appScope
import org.valnoria.gliv.ux.nav.NavViewModel
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.about.util.FeaturedAppsUtil
import org.valnoria.mobile.ui.ext.toastLong
import timber.log.Timber

@AndroidEntryPoint
class SettingsFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Keys that match those in the preference XML resources. Both dispatchers switch on them, so
     * renaming one here needs the same change in the resource.
     */
    companion object {
        const val UI_MODE = "pref_ui_mode"
        const val BACKEND = "pref_backend"
        const val THEME = "pref_display_theme"
        const val ON_BOARDING = "pref_on_boarding_settings"
        const val OPT_IN = "pref_opt_in"
        const val CODE_OF_CONDUCT = "pref_code_of_conduct"
        const val FIRST_GOAL_CELEBRATED = "pref_first_goal_celebrated_setting"
        const val ABOUT = "pref_about"
        const val CLEAR_HAS_MRN_PREF = "pref_clear_has_mrn"
        const val FEATURED_APPS = "pref_featured_apps"
        const val NOTIFICATION_SETTINGS = "pref_notification_settings"
        const val SERVICES_STATUS = "pref_services_status"
        const val UPDATE_CUSTOM_CIRCLES = "pref_custom_circles"
        const val FONT_STYLES = "pref_font_styles"
        const val WORK_MANAGER_JOBS = "pref_work_manager"
        const val RESET_INAPP = "pref_reset_inapp"
        const val PREVIEW = "pref_preview"
    }

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var cardApi: CardApi

    @Inject
    lateinit var updateApi: UpdateApi

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var prefs: DevicePrefsApi

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var oauthManager: AuthenticationManager

    /**
     * Resolved lazily because a NavController can only be found once the fragment sits in its
     * navigation host. Its first use is on a click.
     */
    private val navController: NavController by lazy { findNavController() }
    /**
     * Scoped to the hosting activity, so marking announcements and updates as viewed here uses the
     * instance that the activity's other fragments share.
     */
    internal val navViewModel by activityViewModels<NavViewModel>()

    /**
     * Kept from onCreatePreferences so onResume can change its visibility without looking it up
     * again.
     */
    private var previewPreference: Preference? = null
    private var themePreference: Preference? = null
    private var aboutPreference: Preference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Base entries load first, and internal entries are appended after them, so they appear at
        // the end of the screen.
        addPreferencesFromResource(R.xml.preferences)

        previewPreference = preferenceManager.findPreference(PREVIEW)

        // Read only at creation, so toggling developer mode adds or removes the internal entries
        // only when this screen is next created.
        if (prefs.developerModeFlow.value) {
            addInternalPreferences()
        }

        aboutPreference = preferenceManager.findPreference(ABOUT)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so widget writes made while paused are not
        // handled here.
        preferenceScreen.sharedPreferences
            ?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences
            ?.registerOnSharedPreferenceChangeListener(this)
        // The summaries are read from DevicePrefsApi flow values and are not bound to the widgets,
        // so they are recomputed on every resume.
        showBackendLane()
        showThemeDetails()
        showUiMode()

        aboutPreference?.summary = getString(R.string.profile_info_app_version, "2.0.2 (112442.6)")

        previewPreference?.isVisible = prefs.previewVisibleFlow.value
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Without an attached context no branch can run, so the click falls back to the default
        // handling.
        val context = context ?: return super.onPreferenceTreeClick(preference)

        Timber.d("Preference ${preference.key} clicked")
        when (preference.key) {
            FEATURED_APPS -> {
                analytics.postScreen("Featured Apps")
                startActivity(FeaturedAppsUtil.getFeaturedAppsIntent(context))
                return true
            }
            NOTIFICATION_SETTINGS -> {
                // From API 26 the notification settings screen takes the package through
                // EXTRA_APP_PACKAGE. Older releases read the "app_package" and "app_uid" extras
                // instead.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .apply { putExtra(Settings.EXTRA_APP_PACKAGE, lifecycleActivity?.packageName) }
                } else {
                    Intent()
                        .apply { action = "android.settings.APP_NOTIFICATION_SETTINGS" }
                        .apply { putExtra("app_package", lifecycleActivity?.packageName) }
                        .apply { putExtra("app_uid", requireContext().applicationInfo.uid) }
                }
                startActivity(intent)
                return true
            }
            ABOUT -> {
                navController.navigateSafely(ProfileFragmentDirections.about())
                return true
            }
            SERVICES_STATUS -> {
                navController.navigateSafely(ProfileFragmentDirections.servicesStatus())
                return true
            }
            UPDATE_CUSTOM_CIRCLES -> {
                navController.navigateSafely(ProfileFragmentDirections.customCircleJobs())
                return true
            }
            ON_BOARDING -> {
                // The new value is the inverse of the stored flow value, not the switch's checked
                // state, so each click flips whatever DevicePrefsApi holds.
                prefs.setOnBoardingComplete(!prefs.onBoardingCompleteFlow.value)
                return true
            }
            FIRST_GOAL_CELEBRATED -> {
                prefs.setFirstGoalCompletedCelebrated(!prefs.firstGoalCompletedCelebratedFlow.value)
                return true
            }
            CLEAR_HAS_MRN_PREF -> {
                // This only clears the flag, and nothing on this screen sets it back to true.
                prefs.setHasMrn(false)
                requireContext().toastLong("Cleared hasMRN Flag")
                return true
            }
            FONT_STYLES -> {
                navController.navigateSafely(ProfileFragmentDirections.fontStyles())
                return true
            }
            WORK_MANAGER_JOBS -> {
                navController.navigateSafely(ProfileFragmentDirections.workManagerMonitor())
                return true
            }
            RESET_INAPP -> {
                val dialog = MaterialDialog(context)
                dialog.show(viewLifecycleOwner) {
                    title("Reset In-app Notifications")
                    message("Do you want to delete all records of having viewed announcements in Discover and product updates in Profile -> What's New. \n\nNote, this will cause What's New to pop-up immediately, just as if you were opening the app fresh.")
                    negativeButton(R.string.action_cancel)
                    // Setting both viewed times to Instant.EPOCH makes every announcement and
                    // update count as unviewed. The UpdateApi reset runs in appScope, so closing
                    // this screen does not cancel it.
                    positiveButton(R.string.action_delete) {
                        navViewModel.announcementViewed(Instant.EPOCH)
                        navViewModel.updatesViewed(Instant.EPOCH)
                        appScope.launch { updateApi.resetNotifications() }
                    }
                }
                return true
            }
            PREVIEW -> {
                appScope.launch { prefs.setPreviewEnable(!prefs.previewEnableFlow.value) }
                return true
            }
            else -> {
                // Keys without a branch here, including the OPT_IN and CODE_OF_CONDUCT switches
                // and the UI_MODE, BACKEND and THEME lists, get the library's default click
                // handling.
                return super.onPreferenceTreeClick(preference)
            }
        }
    }

    // Relaunches the app's launcher activity after a short delay and kills the current process
    private fun restartApp() {
        val activity = lifecycleActivity ?: return
        // This runs in appScope rather than a fragment scope, so the restart still completes while
        // finishAffinity tears the screen down. The 500 ms delay comes before that teardown.
        appScope.launch(Dispatchers.Main) {
            delay(500)
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            // finishAffinity closes this task's activities before the relaunch, and exitProcess(0)
            // then ends the old process, so the relaunched app starts in a new one.
            activity.finishAffinity()
            activity.startActivity(intent)
            exitProcess(0)
        }
    }

    // Set while preferences are being updated programmatically so change callbacks are skipped
    private var ignoreUpdates = false

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String,
    ) {
        if (ignoreUpdates) return

        Timber.d("Preference $key changed")
        when (key) {
            UI_MODE -> {
                // An unknown or renamed enum name falls back to UIMode.CURRENT instead of
                // throwing.
                val uiModeName: String = sharedPreferences.getString(key, UI_MODE) ?: UIMode.CURRENT.name
                val uiMode = try {
                    UIMode.valueOf(uiModeName)
                } catch (e: IllegalArgumentException) {
                    UIMode.CURRENT
                }
                prefs.setUiMode(uiMode)
                showUiMode()
            }

            BACKEND -> {
                val backendLane: String = sharedPreferences.getString(key, PreferenceDefaults.BACKEND_LANE) ?: PreferenceDefaults.BACKEND_LANE
                if (backendLane != prefs.backendLaneFlow.value && backendLane != prefs.backendLaneFlow.value) {
                    // This runs in appScope because the sequence ends by killing the process. The
                    // lane is stored first, then notifications are reset and updates marked
                    // unviewed, then the user is signed out, and only then is the app restarted.
                    appScope.launch {
                        prefs.setBackendLane(backendLane)
                        updateApi.resetNotifications()
                        navViewModel.updatesViewed(Instant.EPOCH)
                        // The UserManager sign-out runs only for a signed-in user, but the
                        // AuthenticationManager sign-out runs every time.
                        if (userManager.isSignedIn()) userManager.onSignOut()
                        oauthManager.signOut()
                        restartApp()
                    }
                }
            }

            THEME -> {
                // The enum is parsed and stored inside appScope. Applying the theme and refreshing
                // the summary touch views, so they switch to the main thread through
                // withContextMain.
                appScope.launch {
                    val themeName = sharedPreferences.getString(key, THEME) ?: DisplayThemeType.SYSTEM_DEFAULT.name
                    val theme = try {
                        DisplayThemeType.valueOf(themeName)
                    } catch (e: IllegalArgumentException) {
                        DisplayThemeType.SYSTEM_DEFAULT
                    }
                    prefs.setTheme(theme)
                    withContextMain {
                        themeManager.applyTheme(theme)
                        showThemeDetails()
                    }
                }
            }

            // Either switch sends both current values together, so UserApi always receives the
            // pair. For example, turning OPT_IN on with the code of conduct off calls
            // circlePrefsSet(false, true).
            OPT_IN,
            CODE_OF_CONDUCT,
            -> {
                val cOC = sharedPreferences.getBoolean(CODE_OF_CONDUCT, false)
                val oI = sharedPreferences.getBoolean(OPT_IN, false)
                userApi.circlePrefsSet(cOC, oI)
            }
        }
    }

    private fun showBackendLane() {
        val lane = findPreference<ListPreference>(BACKEND)
        lane?.run {
            // A list with no stored value gets the default lane, so its dialog opens with a
            // selection.
            if (value == null) value = PreferenceDefaults.BACKEND_LANE
            // Entries and entryValues are built in the same enum order, so index i of one matches
            // index i of the other.
            entries = BackendLane.values().map { it.text }.toTypedArray()
            entryValues = BackendLane.values().map { it.value }.toTypedArray()
            // The summary comes from the stored lane, not the widget. "production" shows the PROD
            // text, and any other value shows the STAGE text.
            summary = if (prefs.backendLaneFlow.value == "production") {
                BackendLane.PROD.text
            } else {
                BackendLane.STAGE.text
            }
        }
    }

    internal fun showThemeDetails() {
        // The summary is the string resource of the theme currently held in DevicePrefsApi.
        findPreference<Preference>(THEME)?.summary = getString(prefs.themeFlow.value.stringResId)
    }

    private fun showUiMode() {
        findPreference<ListPreference>(UI_MODE)?.also {
            it.entries = UIMode.values().map { it.text }.toTypedArray()
            // The entry values are enum names, which the UI_MODE branch of
            // onSharedPreferenceChanged parses back with UIMode.valueOf.
            it.entryValues = UIMode.values().map { it.name }.toTypedArray()
            it.summary = prefs.uiModeFlow.value.text
        }
    }

    private fun addInternalPreferences() {
        addPreferencesFromResource(R.xml.internal_preferences)

        // This falls back to the enum name when no context is attached to resolve the string
        // resource.
        themePreference = preferenceManager.findPreference<Preference>(THEME)?.also {
            val theme = context?.getString(prefs.themeFlow.value.stringResId)
            it.summary = theme ?: prefs.themeFlow.value.name
        }

        // The switch states come from DevicePrefsApi, so they match the stored values rather than
        // whatever the widget last wrote.
        preferenceManager.findPreference<SwitchPreferenceCompat>(ON_BOARDING)?.also {
            it.isChecked = prefs.onBoardingCompleteFlow.value
        }

        preferenceManager.findPreference<SwitchPreferenceCompat>(FIRST_GOAL_CELEBRATED)?.also {
            it.isChecked = prefs.firstGoalCompletedCelebratedFlow.value
        }

        // The profile is fetched on the IO context and the switches are set on Main. ignoreUpdates
        // stays true around those writes, so the change callbacks they cause do not send the same
        // values back through circlePrefsSet.
        appScope.launch(Dispatchers.Main) {
            val profilePref = withContextIO { userApi.profileGet() }
            ignoreUpdates = true
            preferenceManager.findPreference<SwitchPreferenceCompat>(OPT_IN)?.also {
                // A null profile leaves both switches off.
                it.isChecked = profilePref?.optInAll ?: false
            }
            preferenceManager.findPreference<SwitchPreferenceCompat>(CODE_OF_CONDUCT)?.also {
                it.isChecked = profilePref?.acceptedCodeOfConduct ?: false
            }
            ignoreUpdates = false
        }

        // Shown only in debug builds with a signed-in user.
        preferenceManager.findPreference<Preference>(UPDATE_CUSTOM_CIRCLES)
            ?.also { it.isVisible = BuildConfig.BUILD_TYPE == "debug" && userManager.isSignedIn() }
    }
}
