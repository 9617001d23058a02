package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.ui.compose.theme.AppTheme

@Preview
@Composable
private fun PreviewText() {
    // Text-only post: no pic and the default share type, so this preview shows the plain text
    // layout.
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            text = "This is my post",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    // Wrapped in AppTheme so colors and typography match the app rather than the Material
    // defaults.
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
private fun PreviewImage() {
    // Image post with no text, so the layout is previewed with only the picture and author row.
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            pic = "1x1,https://static.wikia.nocookie.net/mormon/images/5/56/Jordanriver2019.jpg/revision/latest?cb=20190122032643",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
private fun PreviewGoal() {
    // Goal post with no pic; cadence and title are set so the goal-specific fields have values to
    // show.
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            shareType = ShareType.GOAL,
            cadence = "any",
            title = "Pray every morning",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
private fun PreviewGoalPic() {
    val shareType = ShareType.GOAL
    // Goal post that also carries a pic, covering the case where a goal and an image appear
    // together.
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            shareType = shareType,
            pic = "1x1,https://cdnp0.stackassets.com/fdfe029162b1e81e1e9a8c07a34d4ae133b1dfdb/store/fed545fb028c56bde01ab09fe8f7c9ad9cd21cb534cd37f2daa36d86d8f5/product_36853_product_shot_wide.jpg",
            cadence = "any",
            title = "Practice the piano",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
private fun PreviewReported() {
    // Marked as reported; compare this preview with the text-only one to see how a reported post
    // renders.
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            text = "This is a bad post",
        ),
        reported = true,
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
private fun PreviewReplies() {
    // Reply count of 4 together with unread set to true, so the reply summary has a nonzero count
    // and the unread state is on.
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            text = "This post has some replies",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
        replyCount = 4,
        unread = true,
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Reads the current value of the State, so a caller that uses it inside composition subscribes to
 * later changes of that State.
 */
private fun State<PostPlus>.asPostPlus(): PostPlus {
    return value
}
