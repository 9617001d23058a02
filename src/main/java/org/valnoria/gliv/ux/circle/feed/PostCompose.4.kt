package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.ui.compose.theme.LocalAppColors

// Draws the post's attachment caption: an icon with the share type's name and the post's title.
@Composable
private fun PostAttachmentCaption(plus: PostPlus) {
    // Nothing is drawn when the post has neither a share type nor a title, so no empty row or
    // trailing spacer takes up space.
    if (plus.post.shareType != null || plus.post.title != null) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            plus.post.shareType?.iconId?.also { iconId ->
                if (!ShareType.DISCOVER_TYPES.contains(plus.post.shareType)) {
                    Icon(
                        painter = painterResource(iconId),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 10.dp),
                        tint = MaterialTheme.colors.primary,
                    )
                }
            }
            // The column holds the name and title lines beside the optional icon; either line may
            // be absent.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                plus.post.shareType?.nameId?.also { nameId ->
                    Text(
                        text = stringResource(nameId).toUpperCase(Locale.current),
                        modifier =
                            Modifier
                                .padding(start = 15.dp, top = 8.dp, end = 15.dp)
                                .fillMaxWidth(),
                        color = LocalAppColors.current.glivTextColorSecondary,
                        style = MaterialTheme.typography.caption,
                    )
                }
                // The title only gates this line; the text shown is titleExtended, not title
                // itself.
                plus.post.title?.also { title ->
                    Text(
                        text = plus.post.titleExtended,
                        modifier =
                            Modifier
                                .padding(start = 15.dp, top = 8.dp, end = 15.dp)
                                .fillMaxWidth(),
                        style = MaterialTheme.typography.body1,
                    )
                }
                // The bottom gap is kept whenever the caption is drawn, even if only the icon and
                // name are present.
                Spacer(modifier = Modifier.height(13.dp))
            }
        }
    }
}
