/*
 * Provides reusable composable lambdas for the add-to-collection UI: a button label, tinted add
 * and save icons, a back arrow, a clear label and a bottom spacer for lazy lists. Each is a
 * top-level value, so every caller gets the same lambda instance rather than building a new one on
 * each composition.
 */
package org.valnoria.gliv.ux.thought.addtocollection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Reads the label from string resources while composing, so it follows the current locale.
 */
internal val addToCollectionText: @Composable () -> Unit = {
	Text(stringResource(R.string.thoughts_collection_add))
}

/**
 * Tinted with the theme's primary colour. The content description gives accessibility services a
 * spoken label.
 */
internal val addIcon: @Composable () -> Unit = {
	Icon(
		Icons.Filled.Add,
		contentDescription = stringResource(R.string.thoughts_collection_add_acc),
		tint = MaterialTheme.colorScheme.primary,
	)
}

// Extra space after the last list item
internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
	Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
}

/**
 * Check mark described by the save action string and tinted the same way as the add icon.
 */
internal val saveIcon: @Composable () -> Unit = {
	Icon(
		Icons.Filled.Check,
		contentDescription = stringResource(R.string.action_save),
		tint = MaterialTheme.colorScheme.primary,
	)
}

/**
 * No tint is set, so the icon takes the surrounding content colour. The auto-mirrored arrow flips
 * in right-to-left layouts.
 */
internal val backIcon: @Composable () -> Unit = {
	Icon(
		Icons.AutoMirrored.Filled.ArrowBack,
		contentDescription = stringResource(R.string.action_back_acc),
	)
}

/**
 * The RowScope receiver means it can only be used as content for a row-scoped slot, such as a
 * button's.
 */
internal val clearText: @Composable RowScope.() -> Unit = {
	Text(stringResource(R.string.action_clear))
}
