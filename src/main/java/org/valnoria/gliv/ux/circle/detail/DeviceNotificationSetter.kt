/*
 * A Boolean callback that writes the notification toggle into the view model's flow.
 */
package org.valnoria.gliv.ux.circle.detail

class DeviceNotificationSetter(
    private val model: CircleDetailViewModel,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        model.deviceNotificationFlow.value = it
    }
}
