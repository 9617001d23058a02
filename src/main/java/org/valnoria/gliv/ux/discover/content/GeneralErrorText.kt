/*
 * Function object that looks up the general error message in the given context.
 */
package org.valnoria.gliv.ux.discover.content

import android.content.Context
import org.valnoria.liv.R

internal class GeneralErrorText : Function1<Context, String> by { context ->
    context.getString(R.string.general_error)
}
