/*
 * One action class serves two unrelated callbacks, chosen by classId, with first and second typed
 * as Any? and cast in each branch. With 0 it opens the event image in the media viewer. With any
 * other value it dismisses the MRN error dialog through MrnAddState and then runs the extra
 * callback held in second.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.auth.mrn.MrnAddState
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute

class OpenImageOrDismissMrnErrorAction(classId: Int, first: Any?, second: Any?) : Function0<Unit> {
    val classId: Int = classId
    val first: Any? = first
    val second: Any? = second

    override fun invoke() {
        // 0: open the event image; otherwise: dismiss the MRN error dialog
        when (classId) {
            0 -> {
                // second must be a MutableState holding an EventDetailViewModel.UiState; anything
                // else throws ClassCastException before the null checks run.
                val renditions = ((second as MutableState<*>).value as EventDetailViewModel.UiState).event.renditions
                val navigator = first as Navigator?
                if (navigator != null && renditions != null) {
                    navigator.navigateSafely(MediaImageViewRoute(navigator.navHelper, renditions))
                }
            }
            else -> {
                (first as MrnAddState).onDismissErrorDialog.invoke()
                (second as Function0<*>).invoke()
            }
        }
    }
}
