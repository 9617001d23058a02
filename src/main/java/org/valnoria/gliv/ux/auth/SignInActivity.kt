package org.valnoria.gliv.ux.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.ui.util.RequestCode
import org.valnoria.ldsaccount.okta.AuthenticationManager

@AndroidEntryPoint
class SignInActivity : Hilt_SignInActivity() {

    companion object {
        fun startActivityForResult(activity: Activity) {
            val intent = Intent(activity, SignInActivity::class.java)
            activity.startActivityForResult(intent, RequestCode.SIGN_IN.ordinal)
        }
    }

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var authManager: AuthenticationManager
    override fun getAuthenticationManager(): AuthenticationManager {
        return authManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The circle setup flag stays as it is on open, so a setup that started the sign-in goes
        // on after it; back clears it, so a cancelled sign-in leaves it off.
    }

    override fun onBackPressed() {
        circleApi.setSettingUpCircles(false)
        super.onBackPressed()
    }

    private var defaultFactory: ViewModelProvider.Factory? = null
    /**
     * The factory is built once and cached, so later lookups reuse it; it passes the launch extras
     * as default saved state.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return defaultFactory ?: SavedStateViewModelFactory(application, this, intent?.extras).also { defaultFactory = it }
    }
}
