/*
 * Passes each profile emission downstream as true when a profile is present and false when it is
 * null.
 */
package org.valnoria.gliv.ux.settings.photo

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ProfilePrivate

class ProfilePhotoViewModelSpecialMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ProfilePrivate?> {

    override suspend fun emit(value: ProfilePrivate?) {
        collector.emit(value != null)
    }
}
