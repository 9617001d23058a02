/*
 * Binds labelResId and a string value, then forwards both unchanged to LabeledField when invoked
 * from composition.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class LabeledFieldContent(
    private val labelResId: Int,
    private val value: String,
) {
    @Composable
    operator fun invoke() {
        LabeledField(labelResId, value)
    }
}
