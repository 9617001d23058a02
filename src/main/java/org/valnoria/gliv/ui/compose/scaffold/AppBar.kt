/*
 * Supplies Compose building blocks for a top app bar: a thin TopAppBar wrapper, a search bar that
 * puts an auto-focused text field in the title slot, and icon and text buttons for the bar's
 * slots. SearchAppBar composes OurAppBar with SearchField as the title and MenuIconBack as the
 * navigation icon. The caller owns the search text and gets every text edit through onChange. A
 * system back press and the back icon both run the same callback.
 */
package org.valnoria.gliv.ui.compose.scaffold

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import coil.compose.rememberAsyncImagePainter
import org.valnoria.gliv.ux.nav.SimpleBadge
import org.valnoria.liv.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OurAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
) {
    // The navigation slot always gets a non-null lambda, so a null navigationIcon just renders
    // nothing in that slot.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = { navigationIcon?.invoke() },
        actions = actions,
        colors = colors,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchAppBar(
    searchText: String,
    onChange: (String) -> Unit,
    @StringRes placeholderId: Int = R.string.action_search,
    onSearch: () -> Unit = {},
    onBack: (() -> Unit)? = null,
) {
    // Keyed on all three inputs so the lambda is rebuilt with the latest text and callbacks. It
    // reports the current text back before going back: with text "cat" it calls onChange("cat"),
    // then onBack.
    val onBackCallback: () -> Unit = remember(searchText, onChange, onBack) {
        {
            onChange(searchText)
            onBack?.invoke()
        }
    }

    // Installed even when onBack is null, in which case a system back press only runs onChange
    // with the current text.
    BackHandler(onBack = onBackCallback)

    OurAppBar(
        title = {
            SearchField(
                searchText = searchText,
                onChange = onChange,
                placeholderId = placeholderId,
                onSearch = onSearch,
            )
        },
        navigationIcon = onBack?.let {
            {
                // Shown only when onBack is non-null, and it shares the system back callback so
                // both paths behave the same.
                MenuIconBack(
                    onClick = onBackCallback,
                )
            }
        },
    )
}

@Composable
fun SearchField(
    searchText: String,
    onChange: (String) -> Unit,
    @StringRes placeholderId: Int = R.string.action_search,
    onSearch: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Remembered without a key, so later changes to searchText do not reset it. The initial range
    // selects the whole text, e.g. "cat" gives TextRange(0, 3), so the first keystroke replaces
    // it.
    var textFieldValueState by remember {
        mutableStateOf(TextFieldValue(searchText, TextRange(0, searchText.length)))
    }
    // Keep the remembered selection while the text always comes from the caller
    val textFieldValue = textFieldValueState.copy(text = searchText)

    // The Unit key makes this run once when the field enters composition, putting focus on the
    // field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    TextField(
        value = textFieldValue,
        onValueChange = {
            textFieldValueState = it
            if (it.text != searchText) {
                // Cursor or selection-only changes update local state but never reach the caller;
                // only real text changes are forwarded.
                onChange(it.text)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        textStyle = MaterialTheme.typography.bodyLarge,
        placeholder = {
            Text(
                stringResource(placeholderId)
            )
        },
        leadingIcon = if (searchText.isEmpty()) {
            {
            }
        } else {
            // Empty text gets an empty composable in the leading slot, while non-empty text gets
            // no leading slot at all.
            null
        },
        trailingIcon = {
            if (!searchText.isBlank()) {
                // Clearing sends "" to the caller. The button is hidden for blank text, so a text
                // of only spaces shows no clear action.
                val onClearCallback = remember(onChange) { { onChange.invoke("") } }

                MenuIconButton(
                    imageVector = Icons.Outlined.Close,
                    contentDescriptionId = R.string.search_clear_acc,
                    onClick = onClearCallback,
                )
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        singleLine = true,
        maxLines = 1,
    )
}

@Composable
fun MenuIconButton(
    @DrawableRes iconId: Int,
    @StringRes contentDescriptionId: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
    ),
    onClick: () -> Unit,
) {
    // This overload loads a drawable resource id through Coil's rememberAsyncImagePainter. When
    // disabled, the default colors dim the icon to 38% alpha.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors
    ) {
        Icon(
            painter = rememberAsyncImagePainter(iconId),
            contentDescription = stringResource(contentDescriptionId)
        )
    }
}

@Composable
fun MenuIconButton(
    imageVector: ImageVector,
    @StringRes contentDescriptionId: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
    ),
    showBadge: Boolean = false,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors
    ) {
        // The Box lets the optional badge sit over the icon's top-end corner while the icon stays
        // at the top start.
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                imageVector = imageVector,
                contentDescription = stringResource(contentDescriptionId)
            )

            if (showBadge) {
                SimpleBadge(modifier = Modifier.align(Alignment.TopEnd))
            }
        }
    }
}

@Composable
fun MenuIconBack(
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant
    ),
    onClick: () -> Unit,
) {
    // Uses the auto-mirrored arrow, so it flips in right-to-left layouts. The default colors here
    // set only the content color.
    MenuIconButton(
        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescriptionId = R.string.action_back_acc,
        colors = colors,
        onClick = onClick
    )
}

@Composable
fun MenuTextButton(
    @StringRes titleId: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // A disabled button shows its text in the outline color instead of primary.
    val color = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    TextButton(onClick, modifier, enabled) {
        Text(
            stringResource(titleId),
            color = color
        )
    }
}
