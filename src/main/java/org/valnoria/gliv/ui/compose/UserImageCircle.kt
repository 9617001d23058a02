/*
 * Renders a round user avatar. UserImageCircle hands off to ExistingUserImage, which loads the
 * renditions through Coil with a circle crop and a fallback drawable, when imageRenditions holds
 * non-blank text. Otherwise it hands off to EmptyUserImage, which shows a tinted person icon on a
 * palette-colored circle. With showGradient it calls itself once without the gradient and stacks a
 * circular vertical gradient over the result. The cacheEnabled flag reaches only the Coil request,
 * where it decides whether caches are read.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

@Composable
fun EmptyUserImage(contentDescription: String, color: Color, modifier: Modifier) {
    val circleColor = AppPalette.missingAccountPhotoCircleBackground
    val shape = CircleShape

    // aspectRatio(1f) keeps the box square, so the circle clip gives a true circle; the background
    // is drawn after the clip, so its rectangle is cut to the circle too.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(shape = shape)
            .background(color = circleColor, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The icon fills half the box; SrcIn keeps only its shape and paints it in the content
        // color for color, while the circle fill comes from the palette.
        Image(
            imageVector = Icons.Outlined.Person,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(0.5f),
            colorFilter = BlendModeColorFilter(contentColorFor(color), BlendMode.SrcIn)
        )
    }
}

@Composable
fun ExistingUserImage(
    data: ImageRenditions,
    contentDescription: String,
    cacheEnabled: Boolean,
    modifier: Modifier,
) {
    val request = ImageRequest.Builder(LocalContext.current).apply {
        data(data)
        scale(Scale.FILL)
        transformations(CircleCropTransformation())
        placeholder(R.drawable.profile_missing)
        error(R.drawable.profile_missing)

        // WRITE_ONLY stops reads from both caches, so the image is fetched again, yet the result
        // is still stored for later requests.
        if (!cacheEnabled) {
            diskCachePolicy(CachePolicy.WRITE_ONLY)
            memoryCachePolicy(CachePolicy.WRITE_ONLY)
        }
    }.build()

    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier.clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun UserImageCircle(
    renditions: ImageRenditions?,
    contentDescription: String,
    modifier: Modifier,
    cacheEnabled: Boolean = true,
    color: Color = Color.Transparent,
    showGradient: Boolean = false,
    gradientColor: Color = Color.Transparent,
) {
    // The gradient lies over the image, fading from clear at the top to gradientColor.
    if (showGradient) {
        Box(modifier) {
            // showGradient stays at its false default here, so the recursion stops after one
            // level.
            UserImageCircle(renditions, contentDescription, Modifier.fillMaxSize(), cacheEnabled, color)
            Box(Modifier.matchParentSize().clip(CircleShape).background(Brush.verticalGradient(listOf(Color.Transparent, gradientColor))))
        }
        return
    }
    // A null renditions, a null imageRenditions or a blank one such as "  " all fall through to
    // the placeholder icon.
    if (renditions != null && renditions.imageRenditions?.isNotBlank() == true) {
        ExistingUserImage(
            data = renditions,
            contentDescription = contentDescription,
            cacheEnabled = cacheEnabled,
            modifier = modifier
        )
    } else {
        EmptyUserImage(
            contentDescription = contentDescription,
            color = color,
            modifier = modifier
        )
    }
}
