/*
 * A Flow that turns the profile StateFlow into a presence flag by collecting the source through
 * ProfilePhotoViewModelSpecialMapCollector. Like a StateFlow, its collection never ends on its
 * own, so collectors must be cancelled.
 */
package org.valnoria.gliv.ux.settings.photo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.ProfilePrivate

class ProfilePhotoViewModelSpecialMapFlow(private val source: StateFlow<ProfilePrivate?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ProfilePhotoViewModelSpecialMapCollector(collector))
    }
}
