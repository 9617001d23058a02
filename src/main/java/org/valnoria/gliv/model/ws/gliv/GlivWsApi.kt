/*
 * Declares a Retrofit interface for a web service, where each suspend method maps to one HTTP
 * endpoint. Every method returns a Retrofit Response, so callers read the status code and body
 * themselves. The nested enums are sent as path or query values by their constant names, and their
 * fromString helpers turn server strings back into constants, falling back to UNKNOWN. CircleDef
 * and MemberDef describe the circle sent in a request body, with CircleDef filling its defaults
 * from firstUser and name.
 */
package org.valnoria.gliv.model.ws.gliv

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.getInitials
import org.valnoria.gliv.model.repo.store.DtoMember
import org.valnoria.gliv.model.repo.store.DtoOrg
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import timber.log.Timber

interface GlivWsApi {

    /**
     * The body is typed Void, so only the status code of this probe is available.
     */
    @GET("v1/canary/monitor")
    suspend fun testConnectivity(): Response<Void>

    @POST("v1/oauth2/session/start")
    suspend fun sessionStartOauth(): Response<GlivToken>

    @POST("v1/oauth2/user/restriction/{userId}/{status}")
    suspend fun userRestrictionUpdateOauth(
        @Path("userId") userId: String,
        @Path("status") status: RestrictionStatus,
    ): Response<Void>

    @PUT("v1/oauth2/user/{userId}")
    suspend fun userPopulateOauth(
        @Path("userId") userId: Uuid,
    ): Response<Void>

    enum class OptInStatus {
        AUTOMATICALLY_OPT_IN,
        MANUALLY_OPT_IN,
        UNKNOWN;

        companion object {
            /**
             * Both a null input and a string that matches no constant yield UNKNOWN, but only the
             * unmatched non-null case is logged. valueOf is case-sensitive, so "manually_opt_in"
             * also ends up as UNKNOWN.
             */
            fun fromString(value: String?): OptInStatus {
                val status = if (value != null) {
                    try {
                        value.let { OptInStatus.valueOf(it) }
                    } catch (e: Exception) {
                        Timber.e("Unknown OptInStatus: $value")
                        null
                    }
                } else null
                return status ?: UNKNOWN
            }
        }


    }

    @POST("v1/oauth2/user/preferences")
    suspend fun userPrefsOauth(
        @Query("codeOfConduct") codeStatus: CodeStatus,
        @Query("optIn") optInAllStatus: OptInStatus,
    ): Response<Void>

    @POST("v1/oauth2/user/leaveAllCircles")
    suspend fun userLeaveAllCirclesOauth(): Response<Void>

    /**
     * The restricted flag groups the statuses: APPEALED and PERMANENTLY_RESTRICTED count as
     * restricted just like RESTRICTED, while UNKNOWN counts as not restricted.
     */
    enum class RestrictionStatus(
        val restricted: Boolean,
    ) {
        UNRESTRICTED(false),
        RESTRICTED(true),
        APPEALED(true),
        PERMANENTLY_RESTRICTED(true),
        UNKNOWN(false),
        ;

        companion object {
            /**
             * This uses the same parse-or-UNKNOWN pattern as OptInStatus.fromString, so an
             * unrecognised server value reads as restricted == false.
             */
            fun fromString(value: String?): RestrictionStatus {
                val status = if (value != null) {
                    try {
                        value.let {
                            RestrictionStatus.valueOf(
                                it
                            )
                        }
                    } catch (e: Exception) {
                        Timber.e("Unknown RestrictionStatus: $value")
                        null
                    }
                } else null
                return status ?: UNKNOWN
            }
        }
    }

    @PUT("v1/oauth2/user/updateMRN")
    suspend fun userUpdateMrnOauth(
        @Query("mrn") mrn: String,
        @Query("birthdate") birthdate: String,
    ): Response<GlivToken>

    enum class CodeStatus {
        ACCEPTED,
        DECLINED,
        NONE,
        UNKNOWN,
        ;

        companion object {
            /**
             * A literal "UNKNOWN" and an unmatched string both return UNKNOWN, so callers cannot
             * tell them apart. NONE is a separate constant that is kept as parsed.
             */
            fun fromString(value: String?): CodeStatus {
                val status = if (value != null) {
                    try {
                        value.let { CodeStatus.valueOf(it) }
                    } catch (e: Exception) {
                        Timber.e("Unknown CodeStatus: $value")
                        null
                    }
                } else null
                return status ?: UNKNOWN
            }
        }
    }

    @GET("v1/oauth2/auth/token")
    suspend fun tokenOauth(): Response<GlivToken>

    @GET("v1/oauth2/circle/getHomeUnitMembers")
    suspend fun getHomeUnitMembers(
        @Query("circleId") circleId: Uuid
    ): Response<List<DtoMember>>

    @GET("v1/oauth2/circle/getHomeUnitCallings")
    suspend fun getHomeUnitOrganizations(
        @Query("circleId") circleId: Uuid
    ): Response<List<DtoOrg>>

    /**
     * Defaults are evaluated in declaration order, so iconName takes the initials of name, and
     * members and admins each start as a one-element list holding firstUser. Passing iconName =
     * null explicitly sends no icon instead of the initials.
     */
    data class CircleDef(
        val firstUser: Uuid,
        val circleId: Uuid? = null,
        val name: String,
        val description: String = "",
        val groupName: String? = null,
        val iconName: String? = name.getInitials(),
        val members: List<MemberDef> = listOf(MemberDef(firstUser)),
        val admins: List<Uuid> = listOf(firstUser),
    )

    @POST("v1/oauth2/circle/")
    suspend fun circleCreateOauth(
        @Body circle: CircleDef,
    ): Response<Void>

    /**
     * Retrofit leaves out null query arguments, so only the fields being changed are sent. Each
     * list becomes a repeated parameter, for example memberAddId=a&memberAddId=b.
     */
    @PUT("v1/oauth2/circle/{circleId}")
    suspend fun circleUpdateOauth(
        @Path("circleId") circleId: Uuid,
        @Query("adminAddId") adminsToAdd: List<Uuid>? = null,
        @Query("adminRemoveId") adminsToRemove: List<Uuid>? = null,
        @Query("description") description: String? = null,
        @Query("memberAddId") membersToAdd: List<Uuid>? = null,
        @Query("memberRemoveId") membersToRemove: List<Uuid>? = null,
        @Query("name") name: String? = null,
    ): Response<Void>

    @PUT("v1/oauth2/circle/updateFlexibleMembers")
    suspend fun updateFlexibleMembers(
        @Body body: FlexibleMembers,
    ): Response<Void>

    @PUT("v1/oauth2/circle/joined/{circleId}")
    suspend fun circleJoinedOauth(
        @Path("circleId") circleId: Uuid,
        @Query("joined") joined: Boolean,
    ): Response<Void>

    @POST("v1/oauth2/circle/reportInappropriatePost")
    suspend fun reportContentOauth(
        @Query("circleId") circleId: Uuid,
        @Query("circleName") circleName: String,
        @Query("reporterName") reporterName: String,
        @Query("postedByName") posterName: String,
    ): Response<Void>

    @Multipart
    @POST("v1/oauth2/user/uploadProfileImage")
    suspend fun uploadProfileImage(@Part image: MultipartBody.Part): Response<ResponseBody>


    enum class ImageFolder {
        APPROVED,
        UNAPPROVED,
        BOTH,
    }

    /**
     * When called without an argument, this clears both the APPROVED and UNAPPROVED folders.
     */
    @DELETE("v1/oauth2/user/deleteProfileImages")
    suspend fun deleteProfileImages(
        @Query("imageFolderToDelete") imageFolderToDelete: ImageFolder = ImageFolder.BOTH,
    ): Response<Void>

    /**
     * This wraps a single user id, and it is the element type of CircleDef.members.
     */
    @Serializable
    data class MemberDef(val userId: Uuid)
}
