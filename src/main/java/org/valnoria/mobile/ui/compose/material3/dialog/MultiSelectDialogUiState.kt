package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A dialog for choosing any of [allItems]; [selectedItems] are chosen at first and [listSelect] gets the choice.
 */
data class MultiSelectDialogUiState<T>(
    val allItems: List<T>,
    val selectedItems: List<T>,
    val listSelect: (List<T>) -> Unit,
    val dismissRequest: () -> Unit,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
) : DialogUiState<List<T>>
