/*
 * Holds a user's own profile data, with every field defaulted so a blank instance can be built
 * before loading.
 */
package org.valnoria.gliv.model.data

/**
 * localPreferredName defaults to the given preferredName.
 */
data class ProfilePrivate(
    val userId: Uuid = MISSING_UUID,
    val renditions: String? = null,
    val unapprovedRenditions: String? = null,
    val renditionsPrivacy: ProfilePicturePrivacy = ProfilePicturePrivacy.PRIVATE,
    val preferredName: String? = null,
    val localPreferredName: String? = preferredName,
    val phone: String? = null,
    val email: String? = null,
    val address: String? = null,
    val isRestricted: Boolean = false,
    val accessRequested: Boolean = false,
    val acceptedCodeOfConduct: Boolean = false,
    val optInAll: Boolean = true,
    val leaderOfCircleId: String? = null,
    val homeUnitCircleId: String? = null,
    val complete: Boolean = false,
) {
    /**
     * Prefers unapprovedRenditions unless it is null or blank, otherwise uses renditions; for
     * example, "  " and "x" give "x".
     */
    val personalRenditions: String?
        get() = unapprovedRenditions?.takeIf { it.isNotBlank() } ?: renditions
}
