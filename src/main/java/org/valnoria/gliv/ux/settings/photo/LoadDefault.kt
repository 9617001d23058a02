/*
 * Loads the profile photo state with both load flags false.
 */
package org.valnoria.gliv.ux.settings.photo

internal suspend fun ProfilePhotoViewModel.loadDefault() {
    load(false, false)
}
