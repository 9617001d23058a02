package org.valnoria.gliv.ux.nav

import org.valnoria.gliv.model.repository.UserManager

suspend fun checkCmisIdCombine(model: NavViewModel, forcedLogin: Boolean, signedIn: Boolean) {
    val hasMrn = model.userManager.hasMrn()
    // Nothing is done when forced login is on, the user is signed out, or an MRN exists.
    if (forcedLogin || !signedIn || hasMrn) {
        // signed out without a forced login yet: request one
        if (!forcedLogin && !signedIn)
            model.prefs.setForcedLogin()
    } else {
        // signed in without an MRN
        model.userManager.onSignOut(UserManager.SignOutMode.SignOut)
    }
}
