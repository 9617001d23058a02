/*
 * Function object that looks up the favorite-added message in the given context's string
 * resources.
 */
package org.valnoria.gliv.ux.discover.content

import android.content.Context
import org.valnoria.liv.R

internal class FavoriteAddedText : Function1<Context, String> by { context ->
    context.getString(R.string.favorite_added_message)
}
