/*
 * Produces the localized update-success text from a Context, as used for DeleteConfirmAction's
 * toast.
 */
package org.valnoria.gliv.ux.settings.photo

import android.content.Context
import org.valnoria.liv.R

internal class UpdateSuccessMessage : (Context) -> String {
    override fun invoke(context: Context): String {
        return context.getString(R.string.profile_photo_update_success)
    }
}
