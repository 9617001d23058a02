/*
 * Delivers an event to the view model's event channel; send may suspend.
 */
package org.valnoria.ldsaccount.ux.okta

internal suspend fun SignInViewModel.sendEvent(event: SignInViewModel.Event) {
    _eventChannel.send(event)
}
