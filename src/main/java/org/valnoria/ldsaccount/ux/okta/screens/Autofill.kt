/*
 * Connects a composable to the platform autofill framework. It builds a node holding the accepted
 * autofill types and the fill callback, registers it in the local autofill tree, tracks its window
 * bounds, and passes it to the content.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofillTree

@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun Autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
    content: @Composable (AutofillNode) -> Unit
) {
    val autofillNode = AutofillNode(
        autofillTypes = autofillTypes,
        onFill = onFill,
    )
    // Registering under the node's id lets the autofill tree route a filled value back to this
    // node's onFill.
    LocalAutofillTree.current.children[autofillNode.id] = autofillNode
    Box(
        Modifier
            .onGloballyPositioned {
                // Bounds are refreshed on each global positioning, so the node's box follows the
                // content when it moves or resizes.
                autofillNode.boundingBox = it.boundsInWindow()
            },
        contentAlignment = Alignment.TopStart,
    ) {
        content(autofillNode)
    }
}
