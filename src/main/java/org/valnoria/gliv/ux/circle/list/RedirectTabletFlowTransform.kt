/*
 * Chooses which circle to open: the stored last circle id, or, if that equals the unknown default,
 * the id of the first item that has one. It returns null when no item has an id.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.datastore.PreferenceDefaults
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

internal class RedirectTabletFlowTransform() {
    operator fun invoke(lastCircleId: Uuid, circleItems: List<CircleItem>): CirclesBaseViewModel.CircleUser? {
        var id: Uuid? = lastCircleId
        if (lastCircleId == PreferenceDefaults.LAST_CIRCLE_UNKNOWN) {
            id = circleItems.firstOrNull { it.circleSummary?.id != null }?.circleSummary?.id
        }
        return id?.let { CirclesBaseViewModel.CircleUser(circleId = it, userId = null) }
    }
}
