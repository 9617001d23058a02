/*
 * Builds the circle list shown on screen by combining seven upstream flows, and emits a new list
 * each time the transform runs. Each upstream value is read by its fixed index in the combined
 * array, so the order of the flows array must match the casts below. The list is built in order:
 * household profiles first; then, only when the last signed-in email is blank, an optional header,
 * joined circles that have no unit name and a unit-circles entry; then a header and the sorted
 * requested circles.
 */
package org.valnoria.gliv.ux.circle.list

import android.content.Context

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.liv.R

internal class CircleListCombinedFlow(
    private val flows: Array<Flow<Any?>>,
    private val model: CircleListViewModel,
) : Flow<List<CircleItem>> {
    override suspend fun collect(
        collector: FlowCollector<List<CircleItem>>,
    ) {
        // combineInternal runs the transform only after every flow has produced a value, and
        // passes the latest value of each flow at its own index.
        collector.combineInternal(
            flows = flows,
            arrayFactory = { arrayOfNulls(flows.size) },
            transform = { arg ->
                val circlesJoinedResult = arg[0] as List<CircleItem>
                val circlesRequestedResult = arg[1] as List<CircleItem>
                val householdProfileItems = arg[2] as Collection<CircleItem>
                val authenticated = arg[3] as Boolean
                val previewText = arg[4] as List<CircleApi.CirclePreview>
                val lastSignedInEmail = arg[5] as String
                val context = arg[6] as Context
                val circleItems = ArrayList<CircleItem>()
                val emailBlank = lastSignedInEmail.isBlank()

                circleItems.addAll(householdProfileItems)

                val otherCircles =
                    circlesJoinedResult.filter { it.circleSummary?.unitName.isNullOrBlank() }

                val otherCirclesWithPreview = otherCircles.map {
                    val circleId = it.circleSummary?.id
                    // A match needs a non-null id, so a circle without a summary id never gets a
                    // preview. When several previews share the id, the first one wins.
                    val preview = previewText.firstOrNull { preview -> circleId != null && preview.circleId == circleId }
                    if (preview != null) {
                        it.copy(previewText = preview.previewText)
                    } else {
                        it
                    }
                }

                if (emailBlank) {
                    // The header is added when the user is authenticated or at least one circle
                    // follows. With neither, the section is left out entirely.
                    if (authenticated || otherCirclesWithPreview.isNotEmpty()) {
                        circleItems.add(CircleItem(
                            type = CircleItem.Type.HEADER,
                            title = context.getString(R.string.circles_section_other)
                        ))
                    }

                    circleItems.addAll(otherCirclesWithPreview)

                    if (authenticated) {
                        circleItems.add(CircleItem(CircleItem.Type.UNIT_CIRCLES_ITEM))
                    }
                }

                if (circlesRequestedResult.isNotEmpty()) {
                    circleItems.add(
                        CircleItem(
                            type = CircleItem.Type.HEADER,
                            title = context.getString(R.string.circles_section_available)
                        )
                    )
                    circlesRequestedResult.sortedWith(CreateCircleItemsComparator()).forEach {
                        // Each requested circle takes its summary's unit name as unit. Joined
                        // circles that have a unit name were filtered out above.
                        circleItems.add(it.copy(unit = it.circleSummary?.unitName))
                    }
                }
                emit(circleItems)
            },
        )
    }
}
