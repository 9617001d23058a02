package org.valnoria.gliv.ux.event.edit

public class EventEditStartTimeAction(
    private val target: Any,
    private val classId: Int,
) : Function0<Unit> {
  // Class id 0 opens the start time picker; any other id forwards to the given callback.
  public override fun invoke(): Unit {
    when (classId) {
      0 -> (target as EventEditState).onStartTimeClick.invoke()
      else -> (target as Function0<*>).invoke()
    }
  }
}
