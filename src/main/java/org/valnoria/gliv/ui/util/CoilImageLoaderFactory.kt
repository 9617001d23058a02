/*
 * Builds a Coil ImageLoader on CoilManager's context and shared OkHttp client. It ignores HTTP
 * cache headers and registers the asset interceptor before the renditions interceptor.
 */
package org.valnoria.gliv.ui.util

import coil.ImageLoader
import coil.ImageLoaderFactory
import org.valnoria.mobile.image.ImageAssetInterceptor

class CoilImageLoaderFactory(private val manager: CoilManager, private val allowHardware: Boolean) : ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(manager.context)
            .callFactory(manager.httpClient)
            .allowHardware(allowHardware)
            .respectCacheHeaders(false)
            .components {
                add(ImageAssetInterceptor())
                add(ImageRenditionsInterceptor())
            }
            .build()
}
