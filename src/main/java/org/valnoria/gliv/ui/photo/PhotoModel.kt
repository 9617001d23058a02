/*
 * Defines a photo source that exposes the current photo file and its renditions as state flows, a
 * photo limit with a flag for the one-time limit prompt, and steps to create, copy in, accept,
 * delete or cancel a photo.
 */
package org.valnoria.gliv.ui.photo

import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

interface PhotoModel {
    val photoFileFlow: StateFlow<File?>
    val renditionsFlow: StateFlow<String?>
    val defaultDispatcher: CoroutineDispatcher

    val photoLimit: Int
    val limitPromptHasBeenShown: Boolean
    fun limitPromptWasShown()

    fun photoNew(): File?
    @Throws(IOException::class)
    fun photoCopy(stream: InputStream)
    fun photoAcquired()
    fun photoDelete()
    fun photoCancel()
}
