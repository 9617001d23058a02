package org.valnoria.gliv.ui.util

/**
 * Implement onBackPressed() to perform custom back pressed handling
 */
interface OnBackPressed {
    /**
     * Handler for when the back button is pressed
     * Return true if the press has been handled
     */
    fun onBackPressed(): Boolean
}
