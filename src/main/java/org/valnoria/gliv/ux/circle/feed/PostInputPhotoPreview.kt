/*
 * Composable slot content that shows a 60 dp thumbnail of the chosen photo file, followed by a
 * close icon labelled with the cancel string and tinted with the scheme's outline colour. The file
 * is held in a MutableState, and its value is read inside the body, so recomposition is tied to
 * changes of the photo.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import java.io.File
import org.valnoria.liv.R

internal class PostInputPhotoPreview(private val photoFile: MutableState<File?>) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed are 0b10 and the composer is skipping.
        if (!(changed and 0b11 == 0b10 && composer.skipping)) {
            // The painter is remembered across recompositions and loads the current file
            // asynchronously.
            val painter = rememberAsyncImagePainter(photoFile.value)
            Image(
                painter,
                contentDescription = "",
                modifier = Modifier.size(60.dp)
            )
            Icon(
                Icons.Outlined.Close,
                contentDescription = stringResource(R.string.action_cancel),
                tint = LocalColorScheme.current.outline
            )
        } else {
            // When the body is not run, skipToGroupEnd keeps the composer's group structure
            // consistent.
            composer.skipToGroupEnd()
        }
    }
}
