/*
 * A PhotoModel with no photo that ignores every action: both flows stay null, the limit is zero,
 * and the prompt never counts as shown.
 */
package org.valnoria.gliv.ui.photo

import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EmptyPhotoModel : PhotoModel {
    /**
     * Exposed as a read-only StateFlow, so callers cannot emit into it and the value stays null.
     */
    override val photoFileFlow: StateFlow<File?> = MutableStateFlow<File?>(null)
    override val renditionsFlow: StateFlow<String?> = MutableStateFlow<String?>(null)
    override val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default

    override val photoLimit: Int
        get() = 0

    override val limitPromptHasBeenShown: Boolean
        get() = false

    override fun limitPromptWasShown() {
        // Do Nothing
    }

    /**
     * Callers must treat null as meaning there is no file to write the photo into.
     */
    override fun photoNew(): File? {
        return null
    }

    override fun photoAcquired() {
        // Do Nothing
    }
    override fun photoDelete() {
        // Do Nothing
    }
    override fun photoCancel() {
        // Do Nothing
    }
    override fun photoCopy(stream: InputStream) {
        // Do Nothing
    }
}
