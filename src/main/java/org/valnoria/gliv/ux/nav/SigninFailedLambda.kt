/*
 * Builds the localized sign-in failure message from string resources for a toast.
 */
package org.valnoria.gliv.ux.nav

import android.content.Context
import org.valnoria.liv.R

internal class SigninFailedLambda : (Context) -> String {
    override fun invoke(context: Context): String = context.getString(R.string.signin_failed)
}
