/*
 * Draws a full-screen scrim with a main floating action button in its bottom-end corner, and when
 * expanded stacks one row per item above that button. The caller owns the state: the button, a
 * scrim tap and the back key only report the wanted state through stateChanged, and the UI changes
 * once the caller passes a new toState. One transition drives both the fade of the scrim and items
 * and the rotation of the main icon. MiniFabItem draws each row and sends clicks to
 * onFabItemClicked.
 */
package org.valnoria.gliv.ui.compose.multifab

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun MultiFloatingActionButton(
    items: List<MultiFabItem<*>>,
    contentDescription: String?,
    toState: MultiFabState,
    closedFabIcon: Painter,
    openFabIcon: VectorPainter? = null,
    showLabels: Boolean = true,
    stateChanged: (MultiFabState) -> Unit,
    onFabItemClicked: (MultiFabItem<*>) -> Unit,
) {
    // The transition's currentState stays on the old value until the animation settles. The scrim
    // click, the back handler and the icon choice below all read currentState, so they switch only
    // after the animation ends.
    val trans = updateTransition(toState, "transition")
    val alphaTrans = trans.animateFloat(
        transitionSpec = { tween(50) },
    ) { state: MultiFabState ->
        when (state) {
            MultiFabState.COLLAPSED -> 0f
            // The fade lasts 50 ms. The scrim uses 0.8 times this value, so a fully expanded scrim
            // is the background colour at 80% opacity.
            MultiFabState.EXPANDED -> 1f
        }
    }
    val rotateTrans = trans.animateFloat(
        transitionSpec = { spring() },
    ) { state: MultiFabState ->
        when {
            // When a separate open icon is given, the icon swap takes the place of rotation.
            // Otherwise the closed icon springs to 45 degrees while expanded.
            openFabIcon != null -> 0f
            state == MultiFabState.EXPANDED -> 45f
            else -> 0f
        }
    }
    val toClose = trans.currentState
    // Because this reads currentState, the icon swaps only when the transition settles, not at the
    // moment of the tap.
    val fabIcon = when (toClose) {
        MultiFabState.COLLAPSED -> closedFabIcon
        MultiFabState.EXPANDED -> openFabIcon ?: closedFabIcon
    }
    val scrimColor = MaterialTheme.colorScheme.background.copy(alpha = 0.8f * alphaTrans.value)
    // The back key is taken only while expanded, and it asks the caller to collapse.
    BackHandler(
        enabled = trans.currentState == MultiFabState.EXPANDED,
    ) {
        stateChanged(MultiFabState.COLLAPSED)
    }
    Box(
        modifier = Modifier
            .then(
                if (trans.currentState == MultiFabState.COLLAPSED) {
                    // While collapsed, the full-screen box has no click handler, so a tap on the
                    // scrim does nothing.
                    Modifier
                } else {
                    Modifier.clickable {
                        stateChanged(MultiFabState.COLLAPSED)
                    }
                }
            )
            .fillMaxSize(1f)
            .background(scrimColor),
        contentAlignment = Alignment.BottomEnd
    ) {
        Column(
            horizontalAlignment = Alignment.End,
        ) {
            // This tests toState, not the transition, so items appear at once and fade in. On
            // collapse they are removed straight away, with no fade out.
            if (toState == MultiFabState.EXPANDED) {
                items.forEach { item ->
                    MiniFabItem(item, alphaTrans.value, onFabItemClicked)
                }
                Spacer(modifier = Modifier.height(10f.dp))
            }
            // The toggle is decided from currentState, so a tap during an animation flips the
            // state the transition started from.
            FloatingActionButton(onClick = {
                val fabState = trans.currentState
                stateChanged(
                    if (fabState == MultiFabState.COLLAPSED) {
                        MultiFabState.EXPANDED
                    } else {
                        MultiFabState.COLLAPSED
                    }
                )
            }) {
                Icon(
                    painter = fabIcon,
                    contentDescription = contentDescription,
                    modifier = Modifier.rotate(rotateTrans.value),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            }
        }
    }
}

@Composable
private fun MiniFabItem(
    item: MultiFabItem<*>,
    alphaAnim: Float,
    onFabItemClicked: (MultiFabItem<*>) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { onFabItemClicked(item) }
            .alpha(alphaAnim)
            .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.label,
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .padding(end = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
        )
        SmallFloatingActionButton(
            onClick = { onFabItemClicked(item) }
        ) {
            // If both vector and painter are set, both icons are drawn. If neither is set, the
            // small button is empty.
            item.vector?.let {
                Icon(
                    imageVector = it,
                    contentDescription = item.contentDescription
                )
            }
            item.painter?.let {
                Icon(
                    painter = it,
                    contentDescription = item.contentDescription,
                )
            }
        }
    }
}
