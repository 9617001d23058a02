package org.valnoria.mobile.log

import timber.log.Timber

/**
 * Logs everything to Logcat, tagged with the calling class.
 */
class DebugTree : Timber.DebugTree()
