/*
 * Shows the screen that appears when a goal is completed. It shows a celebration (a random Lottie
 * animation or a fallback image), a heading, a text naming the goal, and buttons to reflect and to
 * share. The Hilt entry point passes the view model's uiState to a stateless overload and hands
 * the model to NavigationHandler. The stateless overload collects the goal title and binds the
 * state's callbacks, giving the share callback the current context. GoalCompleteContent picks one
 * Celebration and either places it inline through GoalCompleteCelebration or, for full-screen
 * ones, draws it over the column after the content.
 */
package org.valnoria.gliv.ux.goal.complete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.random.Random
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.liv.R as LivR

@Composable
fun GoalCompleteScreen(
    model: GoalCompleteViewModel = hiltViewModel()
) {
    // Delegating keeps the layout dependent only on GoalCompleteState, not on the view model or
    // Hilt.
    GoalCompleteScreen(model.uiState)

    NavigationHandler(viewModel = model)
}

@Composable
fun GoalCompleteScreen(
    state: GoalCompleteState
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest title afterwards.
    val goalTitle by state.titleFlow.collectAsStateWithLifecycle()

    MainAppScaffold(
        topBar = { AppBar(state.onBack) },
    ) { padding ->
        GoalCompleteContent(
            goalTitle = goalTitle,
            modifier = Modifier.padding(padding),
            onShare = remember(context, state) { { state.onShare(context, true) } },
            onReflect = remember(state) { { state.onReflect() } },
            onBack = state.onBack
        )
    }
}

@Composable
fun GoalCompleteContent(
    goalTitle: String,
    modifier: Modifier,
    onShare: () -> Unit,
    onReflect: () -> Unit,
    onBack: () -> Unit,
) {
    // Keyless remember picks the celebration once while this content stays in composition, so
    // recompositions do not switch animations. Re-entering composition picks again. With n
    // entries, nextInt(n) yields an index from 0 to n-1.
    val celebration = remember {
        val values = Celebration.entries
        return@remember values[Random.nextInt(values.size)]
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        GoalCompleteCelebration(
            goalTitle = goalTitle,
            celebration = if (celebration.space != Celebration.Space.FullScreen) celebration else null
        )

        // onReflect leaves this screen itself (popUpTo it); a pop asked first would take the view
        // model's one navigation slot and drop the navigation to the reflection.
        val onReflectClicked = remember(onReflect) { { onReflect() } }

        OutlinedButton(
            onClick = onReflectClicked,
            modifier = Modifier
                .padding(16.dp)
                .widthIn(max = 250.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.primary, contentColor = MaterialTheme.colorScheme.onPrimary),
        ) {
            Text(stringResource(LivR.string.stop_reflection_action))
        }

        // As reflect: onShare pops this screen itself, then shares with the context captured in
        // GoalCompleteScreen.
        val onShareClicked = remember(onShare) { { onShare() } }

        OutlinedButton(
            onClick = onShareClicked,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = 250.dp)
                .background(MaterialTheme.colorScheme.surface, shape = RectangleShape)
                .fillMaxWidth(),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            Text(stringResource(LivR.string.goal_completion_share_action))
        }
    }

    // Full-screen celebrations are drawn over the content
    if (celebration.space == Celebration.Space.FullScreen) {
        // The composition loads asynchronously and is null until ready, so nothing is drawn for
        // the first frames.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(celebration.resId))
        // No iterations are given, so the overlay uses the library default and plays once. Unlike
        // the inline animation, it does not loop.
        LottieAnimation(composition = composition)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    onBack: () -> Unit
) {
    // The title slot is empty, so the close icon is the bar's only content and its only way back.
    OurAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                onClick = onBack,
                content = { Icon(Icons.Filled.Close, null) },
            )
        },
    )
}

@Composable
fun GoalCompleteCelebration(
    goalTitle: String,
    celebration: Celebration?,
) {
    if (celebration != null) {
        // Both variants keep a 3:2 slot and only the wide one adds 20dp above and below. scale(2f)
        // affects drawing only: a 300dp-wide slot reserves 300x200dp but the animation is drawn at
        // 600x400dp around its centre, spilling past the slot.
        val lottieModifier = if (celebration.space == Celebration.Space.Wide) {
            Modifier
                .padding(vertical = 20.dp)
                .scale(2f)
                .fillMaxWidth(1f)
                .aspectRatio(3f / 2f)
        } else {
            Modifier
                .scale(2f)
                .fillMaxWidth(1f)
                .aspectRatio(3f / 2f)
        }

        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(celebration.resId))
        LottieAnimation(
            composition = composition,
            modifier = lottieModifier,
            iterations = LottieConstants.IterateForever,
        )
    } else {
        // Padding comes after aspectRatio, so the square stays 75% of the width and the image is
        // inset 16dp from its top and bottom.
        Image(
            painter = rememberAsyncImagePainter(LivR.drawable.goal_complete_image),
            contentDescription = stringResource(LivR.string.goal_completion_dialog_title),
            modifier = Modifier
                .fillMaxWidth(.75f)
                .aspectRatio(1f)
                .padding(vertical = 16.dp),
        )
    }

    Text(
        stringResource(LivR.string.goal_completion_dialog_title),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Black,
    )

    // The goal title is the format argument of the resource string, and NoteDefaults.margin sets
    // the vertical spacing.
    Text(
        stringResource(LivR.string.goal_completion_dialog_text, goalTitle),
        Modifier.padding(horizontal = 32.dp, vertical = NoteDefaults.margin),
        color = MaterialTheme.colorScheme.onBackground,
        textAlign = TextAlign.Justify,
        style = MaterialTheme.typography.bodyLarge,
    )
}
