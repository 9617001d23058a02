/*
 * Records whether the limit prompt has already been shown.
 */
package org.valnoria.gliv.ux.settings.photo

internal fun ProfilePhotoViewModel.setLimitPromptShown(shown: Boolean) {
    limitPromptHasBeenShown = shown
}
