/*
 * Holds fixed composable lambdas that each show one localized string: two identical OK labels for
 * a row scope, plus the gallery limit and limit exceeded messages. As top-level vals, each lambda
 * is created once and reused.
 */
package org.valnoria.gliv.ui.photo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val rowActionOkLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_ok))
}

internal val photoGalleryLimitTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.photo_gallery_limit_text))
}

internal val rowActionOkLambda2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_ok))
}

internal val photoLimitExceededLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.photo_limit_exceeded))
}
