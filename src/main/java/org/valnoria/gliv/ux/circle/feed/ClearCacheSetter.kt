/*
 * Writes the given clear-cache choice straight into the view model's clearCache property.
 */
package org.valnoria.gliv.ux.circle.feed

internal class ClearCacheSetter(
    private val viewModel: CircleFeedViewModel,
) : (Boolean) -> Unit {
    override fun invoke(clearCache: Boolean) {
        viewModel.clearCache = clearCache
    }
}
