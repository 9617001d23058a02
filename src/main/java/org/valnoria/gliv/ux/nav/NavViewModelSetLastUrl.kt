/*
 * Function object saving a gallery URL as the last URL in device prefs.
 */
package org.valnoria.gliv.ux.nav

class NavViewModelSetLastUrl(
    private val viewModel: NavViewModel,
) : (String) -> Unit {

    override fun invoke(galleryUrl: String) {
        viewModel.prefs.setLastUrl(galleryUrl)
    }
}
