package org.valnoria.gliv.ux.auth.signin

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.ldsaccount.okta.AuthenticationManager

@AndroidEntryPoint
class SignInActivity() : Hilt_SignInActivity() {

    @Inject
    lateinit var authManager: AuthenticationManager

    @Inject
    lateinit var circleApi: CircleRepo

    override val authenticationManager: AuthenticationManager
        get() = authManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cleared on entry, and onBackPressed clears it again, so leaving sign-in with back also
        // leaves the flag false.
        circleApi.settingUpCircles = false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        circleApi.settingUpCircles = false
        super.onBackPressed()
    }

}
