package org.valnoria.gliv.ux.circle.drawer

import org.valnoria.gliv.ux.circle.sharedList.SharedListRoute
import org.valnoria.gliv.ux.circle.sharedList.SharedListType
import org.valnoria.gliv.ux.event.upcoming.EventListRoute

class SharedListHandler(
    private val viewModel: CircleFeedDrawerViewModel
) : (SharedListType) -> Unit {

    override fun invoke(p1: SharedListType) {
        // Without a circle id or title, the tap is silently ignored and no navigation happens.
        val circleIdStr = viewModel.circleIdFlow.value?.uuid ?: return
        val title = viewModel.titleFlow.value ?: return
        val isParentView = viewModel.isParentViewFlow.value

        // Events open the dedicated event list, which needs the title; every other list type goes
        // to the generic shared list route, which takes the type instead.
        viewModel.navigate(
            when (p1) {
                SharedListType.Event -> EventListRoute(
                    circleIdStr = circleIdStr,
                    title = title,
                    isParentView = isParentView
                )

                else ->
                    SharedListRoute(
                        circleIdStr = circleIdStr,
                        sharedListType = p1,
                        isParentView = isParentView
                    )
            },
            false
        )
    }
}
