package org.valnoria.mobile.about.util

import android.app.Application

/**
 * Holds the Application so helpers can use an app-wide context instead of an Activity.
 */
public class AboutUtil(public val application: Application)
