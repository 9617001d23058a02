package org.valnoria.mobile.about.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.valnoria.mobile.about.R

object FeaturedAppsUtil {
    /** Opens the store page that lists the maker's other apps (the address is the featured_apps_url setting). */
    fun getFeaturedAppsIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.featured_apps_url)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
