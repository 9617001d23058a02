/*
 * Adapts the state's save callback to a no-argument action that passes the state itself, the
 * activity and the camera launcher when invoked.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.fragment.app.FragmentActivity

public class EventEditSaveAction(
    private val state: EventEditState,
    private val safeActivity: FragmentActivity,
    private val cameraLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    state.onSave.invoke(state, safeActivity, cameraLauncher)
  }
}
