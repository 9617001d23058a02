/*
 * Brokers a sign-in by starting SignInActivity for a result while showing a centered busy screen.
 * onCreate reads the route extras into args and loads wasSignedIn. onActivityResult then uses both
 * fields to sign out any previous user, record the new sign-in, reset the PIN for a forgot-PIN
 * entry and run the notification permission check. Every path ends in finish(). A cancelled or
 * failed sign-in also clears the circle setup flag.
 */
package org.valnoria.gliv.ux.auth.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserManager.SignOutMode.SwitchUser
import org.valnoria.gliv.ui.compose.BusyIndicatorRow
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.util.NotificationRequestHelper
import org.valnoria.liv.R

/**
 * Steps for logging in
 * 1. start sign in Activity
 * 2. sign user in
 * 3. update our user manager
 * 4. get notification permission if needed
 */
@AndroidEntryPoint
class SignInBrokerActivity : Hilt_SignInBrokerActivity() {

    @Inject
    lateinit var circleApi: CircleRepo

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var notificationRequestHelper: NotificationRequestHelper

    private var args: SignInRoute? = null
    /**
     * True when a user was already signed in as the broker started, which turns the returned
     * sign-in into a user switch.
     */
    private var wasSignedIn: Boolean = false
    /**
     * The grant result is ignored, so the broker finishes once the system permission dialog
     * closes, whatever the user chose.
     */
    private val requestPermissionLauncher =
        this.registerForActivityResult(ActivityResultContracts.RequestPermission()) { _: Boolean ->
            finish()
        }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SIGNIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                // The previous account is signed out in switch-user mode before onSignIn runs, so
                // two users are never recorded at once.
                if (wasSignedIn) {
                    userManager.onSignOut(SwitchUser)
                }

                // A false result means the sign-in could not be completed, so no PIN or permission
                // steps follow.
                val signedIn = userManager.onSignIn(wasSignedIn)
                if (!signedIn) {
                    // Clearing the flag stops a circle setup that started this sign-in from going
                    // on without a signed-in user.
                    circleApi.settingUpCircles = false
                    finish()
                    return@launch
                }

                args?.let {
                    // A forgot-PIN entry wipes the stored PIN, raises the create-new-PIN flow and
                    // announces the removal, so the user must set a fresh PIN.
                    if (it.fromForgotPin) {
                        userManager.clearUserPin()
                        userManager._createNewPinFlow.value = true
                        userManager.notifyRemovedPin(true)
                    }
                }
                lifecycleScope.launch {
                    notificationRequestHelper.getNotificationPermissionState(this@SignInBrokerActivity, requestPermissionLauncher) {
                        when (it) {
                            // Only the PermissionGranted state calls requestNotificationPermission
                            // through the launcher, whose callback finishes; every other state
                            // finishes here directly.
                            NotificationRequestHelper.PermissionState.PermissionGranted -> {
                                lifecycleScope.launch {
                                    notificationRequestHelper.requestNotificationPermission(requestPermissionLauncher)
                                }
                            }
                        else -> finish()
                        }
                    }
                }
            }
        } else if (requestCode == SIGNIN_REQUEST_CODE) {
            // Any non-OK result for the sign-in request, such as the user backing out, is treated
            // like a failed sign-in.
            circleApi.settingUpCircles = false
            finish()
        } else {
            // Other request codes are not handled by the broker.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The nav graph's activity destination hands SignInRoute's fields over as extras of the same names.
        val forgotPin = intent?.extras?.getBoolean("fromForgotPin") ?: false
        val userName = intent?.extras?.getString("usernameStr")
        args = SignInRoute(forgotPin, userName)
        // isSignedIn reads the stored sign-in state, so it runs in a coroutine; the answer is in
        // place long before the sign-in activity returns its result.
        lifecycleScope.launch { wasSignedIn = userManager.isSignedIn() }

        // Cannot fail, since args was assigned just above.
        val args = requireNotNull(this.args)
        val usernameStr = args.usernameStr
        val intent = Intent(this, SignInActivity::class.java)
        // Blank names add no extra; "  " is dropped, while "ann" is passed on.
        if (usernameStr?.isNotBlank() == true)
            intent.putExtra("EXTRA_USERNAME", usernameStr)
        // On recreation after a configuration change, the sign-in activity is already running, so
        // it is not launched a second time.
        if (savedInstanceState == null)
            startActivityForResult(intent, SIGNIN_REQUEST_CODE)

        setContent {
            AppTheme(false) {
                SyncingScreen()
            }
        }
    }

}

/**
 * Links the startActivityForResult call to the code check in onActivityResult.
 */
private const val SIGNIN_REQUEST_CODE = 1

/**
 * Fills the screen with the background color and centers a busy indicator next to the sign-in
 * progress title, inset by the default margin on both sides.
 */
@Composable
fun SyncingScreen() {
    val margin = dimensionResource(R.dimen.default_margin)
    Surface(
        color = MaterialTheme.colorScheme.background
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            BusyIndicatorRow(
                content = {
                    Text(
                        text = stringResource(R.string.signin_progress_notice_title),
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.padding(start = margin, end = margin)
                    )
                }
            )
        }
    }
}
