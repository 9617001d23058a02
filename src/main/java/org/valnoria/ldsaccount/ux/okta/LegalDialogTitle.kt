/*
 * Composable title provider for the legal dialog that always yields null.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable

internal val LegalDialogTitle: @Composable () -> String? = {
    null
}
