package org.valnoria.gliv.ux.circle.drawer

import org.valnoria.gliv.ux.circle.sharedList.SharedListRoute
import org.valnoria.gliv.ux.circle.sharedList.SharedListType
import org.valnoria.gliv.ux.event.upcoming.EventListRoute

class SharedListHandler(
    private val viewModel: CircleFeedDrawerViewModel
) : (SharedListType) -> Unit {

    override fun invoke(type: SharedListType) {
        // Without a circle id or title, the tap is silently ignored and no navigation happens.
        val circleId = viewModel.circleIdFlow.value ?: return
        val title = viewModel.titleFlow.value ?: return
        val isParentView = viewModel.isParentViewFlow.value

        // Activities open the dedicated event list, which needs the title; every other list type goes
        // to the generic shared list route, which takes the type instead.
        viewModel.navigate(
            when (type) {
                SharedListType.ACTIVITY -> EventListRoute(
                    circleId = circleId,
                    circleName = title,
                    isParentView = isParentView
                )

                else ->
                    SharedListRoute(
                        circleId = circleId,
                        sharedItemsType = type,
                        isParentView = isParentView
                    )
            },
            false
        )
    }
}
