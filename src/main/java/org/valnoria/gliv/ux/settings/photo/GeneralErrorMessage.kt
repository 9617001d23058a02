/*
 * Resolves the general error string from whatever Context it is called with, so the lookup waits
 * until display.
 */
package org.valnoria.gliv.ux.settings.photo

import android.content.Context
import org.valnoria.liv.R

class GeneralErrorMessage : (Context) -> String {

    override fun invoke(context: Context): String {
        return context.getString(R.string.general_error)
    }
}
