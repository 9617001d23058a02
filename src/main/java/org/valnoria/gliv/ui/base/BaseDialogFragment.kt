package org.valnoria.gliv.ui.base

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the app's dialog fragments, which build their dialog in onCreateDialog.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment()
