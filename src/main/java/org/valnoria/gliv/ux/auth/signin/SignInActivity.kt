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

        // The circle setup flag stays as it is on entry, so a setup that started the sign-in goes
        // on after it; onBackPressed clears it, so leaving sign-in with back leaves the flag false.
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        circleApi.settingUpCircles = false
        super.onBackPressed()
    }

}
