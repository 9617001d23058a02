/*
 * Builds the circle feed panel in two layers. The outer body passes the current empty state to
 * EmptyStateLayout and hands it the inner body as content. The inner body emits a column node
 * holding the header, the weighted post list and the post input, in that order. Both bodies share
 * one modifier and one CircleFeedState.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.widget.EmptyState

class CircleFeedPanelContent(
    private val modifier: Modifier,
    private val emptyState: MutableState<EmptyState?>,
    private val state: CircleFeedState,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the low two bits of changed equal 2 and the composer is skipping.
        if (changed and 3 != 2 || !composer.skipping) {
            // Reading emptyState.value here makes a write to that MutableState recompose this
            // body. rememberComposableLambda keeps one inner lambda under a fixed key across
            // recompositions.
            EmptyStateLayout(
                emptyState.value,
                modifier,
                false,
                null,
                null,
                null,
                rememberComposableLambda(-492841295, CircleFeedColumnContent(modifier, state), composer),
                composer,
                1572864,
                60,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

class CircleFeedColumnContent(
    private val modifier: Modifier,
    private val state: CircleFeedState,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 != 2 || !composer.skipping) {
            // Column laid out with SpaceBetween: header, weighted post list, input
            val measurePolicy = columnMeasurePolicy(Arrangement.SpaceBetween, Alignment.Start, composer, 6)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // Without an applier no UI node can be created, so invalidApplier runs before the node
            // is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates a new ComposeUiNode, and later passes reuse the
            // existing one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The composite key hash is written to the node only on insert, or when it differs
            // from the remembered value.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            CircleFeedHeader(
                state,
                composer,
                0,
            )
            // The weight with fill set gives the post list all the height left between the header
            // and the input.
            CircleFeedPosts(
                state.postsState,
                LayoutWeightElement(1f, true),
                composer,
                0,
            )
            PostInput(
                state,
                composer,
                0,
            )
            // Closes the node opened by startReusableNode, which makes the three calls above its
            // children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
@OptIn(ExperimentalFoundationApi::class)
