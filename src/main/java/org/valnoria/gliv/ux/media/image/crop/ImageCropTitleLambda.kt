/*
 * Holds one prebuilt composable lambda that shows the photo-adjust title on a single line, cut
 * with an ellipsis when too long.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

/**
 * Created once at file level with a fixed key, so every caller shares this instance.
 */
val imageCropTitleLambda = composableLambdaInstance(
    key = -2080541721,
    tracked = false,
    block = @Composable {
        Text(
            text = stringResource(R.string.profile_photo_adjust_title),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    },
)
