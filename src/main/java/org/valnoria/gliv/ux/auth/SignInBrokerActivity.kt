/*
 * Opens SignInActivity for a result and finishes once that result is handled. A successful result
 * waits for userManager.onSignIn before finishing, and a failed or cancelled one finishes at once.
 * The circle setup flag is cleared in every case except a confirmed sign-in.
 */
package org.valnoria.gliv.ux.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ActivitySignInBrokerActivityBinding
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.util.RequestCode

@AndroidEntryPoint
class SignInBrokerActivity : Hilt_SignInBrokerActivity() {
    private lateinit var binding: ActivitySignInBrokerActivityBinding

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var userManager: UserManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_broker_activity)
        // Only on first creation, so a recreated activity doesn't start a second sign-in.
        if (savedInstanceState == null)
            SignInActivity.startActivityForResult(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RequestCode.SIGN_IN.ordinal && resultCode == Activity.RESULT_OK) {
            // finish is called from the callback, so the activity stays open until onSignIn
            // reports.
            userManager.onSignIn { signedIn ->
                if (!signedIn) {
                    circleApi.setSettingUpCircles(false)
                }
                finish()
            }
        } else if (requestCode == RequestCode.SIGN_IN.ordinal) {
            circleApi.setSettingUpCircles(false)
            finish()
        } else {
            // Results for other request codes go to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SignInBrokerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
