/*
 * Builds a callback that logs a child tap to analytics and then selects that child in the view
 * model; a null model ignores taps.
 */
package org.valnoria.gliv.ux.circle.list

@Suppress("FunctionName")
fun CircleListSelectChildAction(model: FamilyCirclesViewModel?): (ChildItem) -> Unit =
    { child ->
        model?.apply {
            analytics.postEvent("Tap Child")
            _selectedChildFlow.value = child
        }
    }
