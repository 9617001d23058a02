package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.CircleItem

internal class CircleItemSelectedAction(
    private val viewModel: CircleHomeViewModel,
    private val pendingAction: MutableState<(() -> Unit)?>,
    private val state: MutableState<CirclePanelsState>,
) : (CircleItem) -> Unit {
    override fun invoke(item: CircleItem) {
        // Any pending action runs first, before the selection changes the panels.
        pendingAction.value?.invoke()
        state.value = when (item.type) {
            CircleType.Unit -> state.value.showList(circleItem = null, showList = CirclesList.Unit)
            CircleType.Family -> state.value.showList(circleItem = null, showList = CirclesList.Family)
            // Detail opens only when the summary belongs to another member; a null summary yields
            // a non-null comparison, so it opens.
            CircleType.Member -> state.value.showCircle(
                circleItem = item.circleSummary,
                showCircleDetail = item.circleSummary?.memberId != viewModel.userManager.accountUserId
            )

            else -> state.value
        }
    }
}
