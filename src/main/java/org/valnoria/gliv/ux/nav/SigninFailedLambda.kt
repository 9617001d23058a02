package org.valnoria.gliv.ux.nav

import android.content.Context
import org.valnoria.liv.R

internal class SigninFailedLambda : (Context?) -> Any? {
    /**
     * Requires a non-null context; a null one throws here.
     */
    override fun invoke(context: Context?): Any? = context!!.getString(R.string.signin_failed)
}
