/*
 * Wraps a fixed list of EventLink values so LinksSection can later be called as an argument-free
 * composable lambda.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.db.user.event.EventLink

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class LinksSectionContent(
    private val links: List<EventLink>,
) {
    @Composable
    operator fun invoke() {
        LinksSection(links)
    }
}
