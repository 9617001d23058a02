/*
 * Shared action class. classId 0 opens the RSVP list for the event id held in second. Any other
 * value hands second, as a nullable TagItem, to the tag handler held in first.
 */
package org.valnoria.gliv.ux.event.detail

import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsRoute

class OpenRsvpsOrTagClickAction(classId: Int, first: Any?, second: Any?) : Function0<Unit> {
    val classId: Int = classId
    val first: Any? = first
    val second: Any? = second

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // 0: open the RSVP list; otherwise: pass the tag to its click handler
        when (classId) {
            0 -> {
                val navigator = first as Navigator?
                if (navigator != null) {
                    // second must be a String here; Uuid wraps it as the route's event id.
                    navigator.navigateSafely(EventRsvpsRoute(Uuid(second as String)))
                }
            }
            else -> {
                (first as Function1<TagItem?, *>).invoke(second as TagItem?)
            }
        }
    }
}
