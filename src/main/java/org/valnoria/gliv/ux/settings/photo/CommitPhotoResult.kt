/*
 * Finishes a profile photo upload on the view model. On success it logs an analytics event, evicts
 * cached images so the new photo is fetched again, sets the status to SUCCESS, shows a toast and
 * runs the caller's callback. On failure it sets FAILED and shows the general error toast.
 */
package org.valnoria.gliv.ux.settings.photo

import coil.Coil
import coil.memory.MemoryCache
import org.valnoria.gliv.model.data.UploadStatus
import org.valnoria.gliv.model.webservice.firebase.FirebaseInterceptor
import org.valnoria.gliv.ui.util.CoilManager
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.image.ImageRenditions

internal fun ProfilePhotoViewModel.commitPhotoResult(success: Boolean, onSuccess: () -> Unit) {
    if (success) {
        analytics.postEvent("Save Profile Photo")

        // With no renditions there are no URLs to target, so the URL, Coil and HTTP caches are all
        // emptied whole.
        when (val renditions = profileFlow.value?.personalRenditions) {
            null -> {
                // Clear Firebase cache
                FirebaseInterceptor.urlCache.evictAll()

                // Clear Coil cache
                with(Coil.imageLoader(coilManager.context)) {
                    memoryCache?.clear()
                    diskCache?.clear()
                }

                // Clear OkHttp cache
                (coilManager.httpClient.cache)?.evictAll()
            }
            else -> {
                val imageRenditions = ImageRenditions(renditions)
                // Clear Firebase cache
                FirebaseInterceptor.urlCache.evictAll()

                // Dropping trailing empty pieces means a closing divider adds no extra entry.
                for (r in renditions.preferEmpty().split(CoilManager.RENDITION_DIVIDER).dropLastWhile { it.isEmpty() }) {
                    val split = r.split(CoilManager.URL_DIVIDER).dropLastWhile { it.isEmpty() }
                    val url = split.toTypedArray()
                    // Only entries that split into exactly two parts are used, and the second part
                    // is the URL used as the key in both caches.
                    if (url.size != 2) {
                        continue
                    }
                    // Clear Coil cache
                    Coil.imageLoader(coilManager.context).memoryCache?.remove(MemoryCache.Key(url[1]))

                    // Clear OkHttp cache
                    (coilManager.httpClient.cache)?.urls()?.also {
                        // Removing through the OkHttp urls() iterator evicts that stored response,
                        // and every matching entry is removed, not just the first.
                        while (it.hasNext()){
                            if(it.next() == url[1]){
                               it.remove()
                            }
                        }
                    }
                }
            }
        }

        _uploadStatusFlow.value = UploadStatus.SUCCESS
        showToast(UpdateSuccessMessage(), true)
        onSuccess()
    } else {
        _uploadStatusFlow.value = UploadStatus.FAILED
        showToast(GeneralErrorMessage(), true)
    }
    // Runs on both outcomes, after the status and toast are set.
    popBackStack()
}
