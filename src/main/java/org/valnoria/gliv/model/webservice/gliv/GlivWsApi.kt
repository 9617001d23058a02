/*
 * Declares the Retrofit endpoints the app calls on the Gliv web service: connectivity, tokens and
 * sessions, user preferences and restrictions, circle management and profile images, plus the
 * request types and enums those calls send. Every call is a suspend function returning a Retrofit
 * Response, so a failing HTTP status reaches the caller as a value to check rather than as a
 * thrown exception. Enum and id arguments in paths and queries are written into the URL as text.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.valnoria.gliv.model.data.UnitCircles
import org.valnoria.gliv.model.data.UserInfo
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.util.ext.getInitials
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

/**
 * Retrofit builds the implementation at runtime from these annotations and resolves each relative
 * path, such as "v1/canary/monitor", against the base URL it is configured with.
 */
interface GlivWsApi {
    @Serializable
    data class MemberDef(
        val userId: Uuid,
    )

    /**
     * Defaults are evaluated in declaration order, so firstUser must come first:
     * CircleDef(firstUser = u, name = "Ward") yields members [MemberDef(u)], admins [u], null
     * circleId and groupName, and an iconName derived from "Ward" by getInitials.
     */
    data class CircleDef(
        val firstUser: Uuid,
        val circleId: Uuid? = null,
        val name: String,
        val description: String = "",
        val groupName: String? = null,
        val iconName: String? = name.getInitials(),
        val members: List<MemberDef> = listOf(MemberDef(firstUser)), // defaults to the first user as the only member
        val admins: List<Uuid> = listOf(firstUser), // defaults to the first user as the only admin
    )

    /**
     * With Response<Void> only the status is read and any body is discarded.
     */
    @GET("v1/canary/monitor") //connection test
    suspend fun testConnectivity(): Response<Void>

    @GET("v1/oauth2/auth/token")
    suspend fun tokenOauth(): Response<GlivToken>

    /**
     * Enum query values go out as the constant name, for example
     * codeOfConduct=ACCEPTED&optIn=UNKNOWN.
     */
    @POST("v1/oauth2/user/preferences")
    suspend fun userPrefsOauth(
        @Query("codeOfConduct") codeStatus: CodeStatus,
        @Query("optIn") optInAllStatus: OptInStatus,
    ): Response<Void>

    @GET("v1/oauth2/user/{userId}")
    suspend fun userInfo(@Path("userId") userId: String, @Query("circleId") circleId: String): Response<DtoUser>

    @PUT("v1/oauth2/user/{userId}")
    suspend fun userPopulateOauth(@Path("userId") userId: Uuid): Response<Void>

    /**
     * Unlike the other update calls, this one returns a GlivToken in its body.
     */
    @PUT("v1/oauth2/user/updateMRN") // updates the MRN
    suspend fun userUpdateMrnOauth(
        @Query("mrn") mrn: String,
        @Query("birthdate") birthdate: String,
    ): Response<GlivToken>

    @POST("v1/oauth2/circle/")
    suspend fun circleCreateOauth(@Body circle: CircleDef): Response<Void>

    @POST("v1/oauth2/session/start")
    suspend fun sessionStartOauth(): Response<GlivToken>

    /**
     * Retrofit omits a query parameter whose value is null and repeats one for each list element,
     * so only the changes passed are sent: adminsToAdd = [a, b] becomes adminAddId=a&adminAddId=b,
     * and a call with only circleId sends no query at all.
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

    /**
     * All four values are URL-encoded as query parameters, so names containing spaces or symbols
     * are encoded rather than breaking the URL.
     */
    @POST("v1/oauth2/circle/reportInappropriatePost")
    suspend fun reportContentOauth(
        @Query("circleId") circleId: Uuid,
        @Query("circleName") circleName: String,
        @Query("reporterName") reporterName: String,
        @Query("postedByName") posterName: String,
    ): Response<Void>

    // sets the restriction status of a user
    @POST("v1/oauth2/user/restriction/{userId}/{status}")
    suspend fun userRestrictionUpdateOauth(
        @Path("userId") userId: String,
        @Path("status") status: RestrictionStatus,
    ): Response<Void>

    // the users restricted in circles the account leads (restored or declined with the call above)
    @GET("v1/oauth2/user/restricted")
    suspend fun restrictedUsersOauth(): Response<List<UserInfo>>

    // the unit circles the account may share with or invite to, joined or not
    @GET("v1/oauth2/circle/invitable")
    suspend fun invitableCirclesOauth(): Response<UnitCircles>

    @PUT("v1/oauth2/circle/joined/{circleId}")
    suspend fun circleJoinedOauth(
        @Path("circleId") circleId: Uuid,
        @Query("joined") joined: Boolean,
    ): Response<Void>

    // removes the user from all circles
    @POST("v1/oauth2/user/leaveAllCircles")
    suspend fun userLeaveAllCirclesOauth(): Response<Void>

    /**
     * Unlike circleUpdateOauth, the changes travel in the request body, serialized by whichever
     * converter Retrofit is configured with.
     */
    @PUT("v1/oauth2/circle/updateFlexibleChanges/{circleId}")
    suspend fun updateFlexibleChanges(
        @Path("circleId") circleId: Uuid,
        @Body body: FlexibleChanges,
    ): Response<Void>

    // Return a list of members for the supplied circle.
    @GET("v1/oauth2/circle/getHomeUnitMembers")
    suspend fun getHomeUnitMembers(
        @Query("circleId") circleId: Uuid,
    ): Response<List<DtoMember>>

    /* Return a list of Organization (Calling) for the supplied circle.
     */
    @GET("v1/oauth2/circle/getHomeUnitCallings")
    suspend fun getHomeUnitOrganizations(
        @Query("circleId") circleId: Uuid,
    ): Response<List<DtoOrg>>

    /**
     * Leaving the argument out sends imageFolderToDelete=BOTH.
     */
    @DELETE("v1/oauth2/user/deleteProfileImages")
    suspend fun deleteProfileImages(@Query("imageFolderToDelete") imageFolderToDelete: ImageFolder = ImageFolder.BOTH): Response<Void>

    @Multipart
    @POST("v1/oauth2/user/uploadProfileImage")
    suspend fun uploadProfileImage(
        @Part image: MultipartBody.Part,
    ): Response<ResponseBody> // raw response body

    enum class CodeStatus {
        ACCEPTED,
        DECLINED,
        NONE,
        UNKNOWN,
    }

    enum class ImageFolder {
        APPROVED,
        UNAPPROVED,
        BOTH,
    }

    enum class OptInStatus {
        AUTOMATICALLY_OPT_IN,
        MANUALLY_OPT_IN,
        UNKNOWN,
    }

    /**
     * restricted is true for RESTRICTED, APPEALED and PERMANENTLY_RESTRICTED, so an appealed user
     * still counts as restricted, while UNKNOWN counts as unrestricted just like UNRESTRICTED.
     */
    enum class RestrictionStatus(val restricted: Boolean) {
        UNRESTRICTED(false),
        RESTRICTED(true),
        APPEALED(true),
        PERMANENTLY_RESTRICTED(true),
        UNKNOWN(false),
    }
}
