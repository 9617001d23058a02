/*
 * Holds the profile fields shown to others; only renditions and givenPreferredName may be null.
 */
package org.valnoria.gliv.model.data

data class ProfilePublic(
    val userId: String,
    val renditions: String?,
    val renditionsPrivacy: ProfilePicturePrivacy,
    val preferredName: String,
    val localPreferredName: String,
    val givenPreferredName: String?,
)
