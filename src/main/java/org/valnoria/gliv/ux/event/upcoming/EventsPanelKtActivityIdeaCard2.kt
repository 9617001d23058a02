/*
 * Draws one activity idea card as a column node: an image loaded from the item's renditions,
 * cropped to full width and 145 high, sits above the title, which has its HTML tags stripped and
 * is padded by 8 on each side. The method either skips the whole group when the changed flags and
 * composer allow it, or builds the column node itself. To build it, it gets the measure policy,
 * key hash, locals and modifier, creates or reuses the node, writes those values into it, emits
 * the two children, then closes the node. For example, a title of "<b>Hike</b>" is shown as
 * "Hike".
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import coil.compose.SingletonAsyncImagePainterKt
import org.valnoria.gliv.model.data.Content
import org.valnoria.mobile.image.ImageRenditions

class EventsPanelKtActivityIdeaCard2(val item: Content, val title: String) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // With changed 16, masking by 0x11 gives 16, so the group is skipped if the composer is
        // skipping; with 17 the mask gives 17 and the card is redrawn.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = ComposedModifierKt.materializeModifier(composer, companion)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // This startReusableNode must be matched by endNode at the end; a new node is created
            // only while inserting, otherwise the existing one is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered and written to the node only on insertion or when it
            // differs from the stored value, so recompositions with the same hash skip the write.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompositeKeyHash)
            }
            Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
            ImageKt.Image(
                SingletonAsyncImagePainterKt.rememberAsyncImagePainter_EHKIwbg(ImageRenditions(item.renditions), composer),
                "",
                SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 145f),
                null,
                ContentScale.Crop,
                0.0f,
                null,
                composer,
                25008,
                104
            )
            // Strip HTML tags from the title before showing it
            val plainTitle = Regex("<[^>]*>").replace(title, "")
            val padding = 8f
            TextKt.Text__4IGK_g(
                plainTitle,
                PaddingKt.padding_VpY3zN4(companion, padding, padding),
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                2,
                false,
                2,
                2,
                null,
                null,
                composer,
                48,
                27696,
                104444
            )
            // Closes the node opened above; the image and text emitted in between become its
            // children.
            composer.endNode()
        }
        return Unit
    }
}
