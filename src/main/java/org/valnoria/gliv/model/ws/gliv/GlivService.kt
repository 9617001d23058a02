/*
 * Wraps the GlivWsApi Retrofit interface so callers get plain results instead of HTTP responses:
 * circle create and update jobs, membership, user preferences, profile images, reporting and
 * tokens. Every call goes through connectedService, and most then pass the response through
 * process, which logs it and returns the body, or null on a non-2xx status. Most methods catch
 * their own exceptions, log them with Timber, and return false, null, an empty list or nothing.
 * The two getHomeUnit…Response-style methods are the exception and let errors reach the caller.
 * The OkHttp client built in addInterceptors adds headers to every request, and the endpoint for
 * both URL and basic-auth credentials is chosen from the backend lane stored in prefs.
 */
package org.valnoria.gliv.model.ws.gliv

import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CreateCircleJob
import org.valnoria.gliv.model.data.CustomCircleJob
import org.valnoria.gliv.model.data.JobStatus
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.data.UpdateCircleJob
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.store.DtoMember
import org.valnoria.gliv.model.repo.store.DtoOrg
import org.valnoria.gliv.model.ws.BaseService
import org.valnoria.gliv.model.ws.gliv.GlivWsApi.CircleDef
import org.valnoria.gliv.model.ws.gliv.GlivWsApi.CodeStatus
import org.valnoria.gliv.model.ws.gliv.GlivWsApi.MemberDef
import org.valnoria.gliv.model.ws.gliv.GlivWsApi.OptInStatus
import org.valnoria.gliv.model.ws.gliv.GlivWsApi.RestrictionStatus
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.util.EncryptUtil
import retrofit2.Response
import timber.log.Timber

/**
 * The base URL is passed to BaseService as a lambda, so the lane in prefs is read when BaseService
 * calls it rather than fixed here.
 */
@Singleton
class GlivService @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val encryptUtil: EncryptUtil,
    prefs: Prefs,
    private val remoteConfig: RemoteConfig
) : BaseService<GlivWsApi>(
    baseUrl = { Companion.baseUrl(prefs, remoteConfig) },
    prefs = prefs,
    remoteConfig = remoteConfig,
) {
    // Read only through connectedService; while it is null, each access to connectedService calls
    // connect instead.
    private var glivWsApi: GlivWsApi? = null

    // The getter runs on every access, so each service call re-checks glivWsApi before using it.
    private val connectedService: GlivWsApi
        get() = glivWsApi ?: connect(GlivWsApi::class.java)

    // OkHttp application interceptors run in the order they are added: the authentication
    // interceptor first, then basic auth, client version and proxy headers.
    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AuthenticationInterceptor(authenticationManager))

        // The endpoint, and with it the GlivAuth, is picked once when the client is built. The
        // username and password are still computed again for each request through encryptUtil and
        // remoteConfig.
        val basicAuth = Companion.basicAuth(prefs)
        builder.addInterceptor { chain ->
            val request = chain.request()
            val newRequest = request.newBuilder()
            // addHeader appends rather than replaces, so this Authorization value is added
            // alongside any header set by the earlier interceptor.
            newRequest.addHeader(
                "Authorization",
                Credentials.basic(
                    username = basicAuth.username(encryptUtil, remoteConfig),
                    password = basicAuth.password(encryptUtil, remoteConfig),
                ),
            )
            chain.proceed(newRequest.build())
        }

        builder.clientVersionInterceptor()
        builder.proxyInterceptor(prefs)
    }

    // Yields null when the status is non-2xx, the body is null, or any Throwable is thrown,
    // because the catch is wider than Exception here.
    suspend fun authToken(): String? =
        try {
            connectedService
                .tokenOauth()
                .process("authToken")
                ?.token
        } catch (t: Throwable) {
            Timber.e(t, "authToken Failed")
            null
        }

    // The result follows the HTTP status alone; process is called only for its logging, and its
    // return value is ignored.
    internal suspend fun circleCreate(circleDef: CircleDef): Boolean {

        var successful = false

        try {
            connectedService
                .circleCreateOauth(circleDef)
                .also { response ->
                    response.process("circleCreate")
                    successful = response.isSuccessful
                }
        } catch (ex: Exception) {
            Timber.e(ex, "circleCreate failed")
        }

        return successful
    }

    suspend fun circleJoined(circleId: Uuid, joined: Boolean) {
        try {
            connectedService
                .circleJoinedOauth(circleId, joined)
                .process("circleJoined")
        } catch (ex: Exception) {
            Timber.e(ex, "circleJoined failed")
        }
    }

    suspend fun circleUpdate(circleId: Uuid, description: String) {
        try {
            // A description that is empty or only whitespace, such as "  ", is sent as
            // DELETE_FIELD_MAGIC instead.
            val descParam = description.ifBlank { DELETE_FIELD_MAGIC }
            connectedService
                .circleUpdateOauth(
                    circleId = circleId,
                    description = descParam,
                )
                .process("circleUpdate")
        } catch (ex: Exception) {
            Timber.e(ex, "circleUpdate failed")
        }
    }

    // Lists left null are passed on as null, so a call with only membersToAdd sends just that one
    // list.
    internal suspend fun circleUpdate(
        circleId: Uuid,
        membersToAdd: List<Uuid>? = null,
        adminsToAdd: List<Uuid>? = null,
        membersToRemove: List<Uuid>? = null,
        adminsToRemove: List<Uuid>? = null,
    ): Boolean {

        var successful = false

        try {
            connectedService
                .circleUpdateOauth(
                    circleId = circleId,
                    adminUserIdAddList = adminsToAdd,
                    adminUserIdDeleteList = adminsToRemove,
                    memberUserIdAddList = membersToAdd,
                    memberUserIdDeleteList = membersToRemove,
                )
                .also { response ->
                    response.process("circleUpdateMembers")
                    successful = response.isSuccessful
                }
        } catch (ex: Exception) {
            Timber.e(ex, "circleUpdateMembers failed")
        }

        return successful
    }

    suspend fun deleteProfileImage() {
        try {
            connectedService
                .deleteProfileImages()
                .process("deleteProfileImage")
        } catch (ex: Exception) {
            Timber.e(ex, "deleteProfileImage failed")
        }
    }

    // There is no try/catch here, so network or parsing exceptions reach the caller along with the
    // raw Response.
    suspend fun getHomeUnitOrganizationsResponse(circleId: Uuid): Response<List<DtoOrg>> =
        connectedService
            .getHomeUnitOrganizations(circleId)

    suspend fun getHomeUnitOrganizations(homeUnitCircleId: Uuid): List<DtoOrg> =
        try {
            // A null body, for example from an error status, becomes an empty list through
            // orEmpty, just as an exception does.
            getHomeUnitOrganizationsResponse(homeUnitCircleId)
                .body()
                .orEmpty()
        } catch (ex: Exception) {
            Timber.e(ex, "updateFlexibleMembers failed")
            emptyList()
        }

    // Like getHomeUnitOrganizationsResponse, this returns the raw Response and lets exceptions
    // propagate.
    suspend fun getHomeUnitMembers(circleId: Uuid): Response<List<DtoMember>> =
        connectedService
            .getHomeUnitMembers(circleId)

    suspend fun updateFlexibleMembers(flexibleMembers: FlexibleMembers): Boolean {
        var successful = false

        try {
            val response = connectedService
                .updateFlexibleMembers(flexibleMembers)
            response.process("updateFlexibleMembers")
            // HTTP status decides the result; a non-2xx response or an exception gives false.
            successful = response.isSuccessful
        } catch (ex: Exception) {
            Timber.e(ex, "updateFlexibleMembers failed")
        }

        return successful
    }

    // Any HTTP reply, including 4xx or 5xx, is reported through the raw OkHttp response's
    // toString. Only a thrown exception produces the error branch.
    override suspend fun testConnectivity(): ServiceStatusItem =
        try {
            ServiceStatusItem(
                apiName = javaClass.simpleName,
                status = connectedService
                    .testConnectivity()
                    .raw()
                    .toString(),
            )
        } catch (ex: Exception) {
            // Uses the exception's message run through preferEmpty as the status.
            ServiceStatusItem(
                apiName = javaClass.simpleName,
                status = ex.message.preferEmpty(),
            )
        }

    // Works as an expression with no else branch, which the compiler only allows if
    // CreateCircleJob and UpdateCircleJob cover every CustomCircleJob.
    suspend fun jobRun(job: CustomCircleJob): JobStatus =
        when (job) {
            is CreateCircleJob -> jobCreate(job)
            is UpdateCircleJob -> jobUpdate(job)
        }

    internal suspend fun jobCreate(job: CreateCircleJob): JobStatus {

        // The creating user, job.firstUserId, becomes both the only member and the only admin of
        // the new circle. The job's iconName is sent as iconURL.
        val circleDef = CircleDef(
            userId = job.firstUserId,
            circleId = job.circleId,
            circleName = job.name,
            iconURL = job.iconName,
            userIds = listOf(
                MemberDef(
                    userId = job.firstUserId,
                ),
            ),
            adminUserIds = listOf(job.firstUserId),
        )

        return if (circleCreate(circleDef)) JobStatus.SUCCESS else JobStatus.FAILURE
    }

    internal suspend fun jobUpdate(job: UpdateCircleJob): JobStatus {
        return if (
            circleUpdate(
                circleId = job.circleId,
                membersToAdd = job.membersToAdd?.map { it.getUuid() },
                adminsToAdd = job.adminsToAdd?.map { it.getUuid() },
                membersToRemove = job.membersToRemove?.map { it.getUuid() },
                adminsToRemove = job.adminsToRemove?.map { it.getUuid() },
            )
        ) {
            JobStatus.SUCCESS
        } else {
            JobStatus.FAILURE
        }
    }

    // On a 2xx response this returns the body, which may itself be null. Otherwise it returns null
    // after logging the error body, or "code message" (such as "404 Not Found") when that body is
    // missing or blank.
    private fun <T : Any?> Response<T>.process(name: String): T? {
        return if (isSuccessful) {
            Timber.d("$name success")
            this.body()
        } else {
            val error =
                errorBody()
                    ?.string()
                    .let { errorString ->
                        if (errorString.isNullOrBlank()) null else errorString
                    }
                    ?: "${code()} ${message()}"
            // string() has already read the error body; closing it afterwards releases the
            // underlying connection resources.
            errorBody()?.close()
            Timber.e("$name failed: $error")
            null
        }
    }

    // The declared type is Any? because the catch branch evaluates to Timber.e's Unit result. A
    // successful call yields the processed body, a failed status yields null, and an exception
    // yields Unit.
    suspend fun reportPost(
        circleId: Uuid,
        circleName: String,
        reporterName: String,
        posterName: String,
    ): Any? =
        try {
            connectedService
                .reportContentOauth(
                    circleId = circleId,
                    circleName = circleName,
                    reporterName = reporterName,
                    posterName = posterName,
                )
                .process("reportPost")
        } catch (ex: Exception) {
            Timber.e(ex, "reportPost failed")
        }

    // Returns the token from the processed body, or null on a failed status, a null body or an
    // exception.
    suspend fun sessionStart(): String? {
        return try {
            connectedService
                .sessionStartOauth()
                .process("sessionStart")
                ?.token
        } catch (ex: Exception) {
            Timber.e(ex, "sessionStart failed")
            null
        }
    }

    // The image is sent as a multipart form part named "image" using the file's own name.
    suspend fun uploadProfileImage(file: File): Boolean {
        var tempResponse: ResponseBody? = null
        var successful = false

        try {
            val mediaType = "multipart/form-data".toMediaType()
            val requestFile = file.asRequestBody(mediaType)
            val part = MultipartBody.Part.createFormData("image", file.name, requestFile)

            connectedService
                .uploadProfileImage(part)
                .also { response ->
                    tempResponse = response.body()
                    response.process("uploadProfileImage")
                    successful = response.isSuccessful
                }
        } catch (ex: Exception) {
            Timber.e(ex, "uploadProfileImage failed")
        } finally {
            tempResponse?.close()
        }

        return successful
    }

    suspend fun userRestrictionUpdate(userId: String, status: RestrictionStatus) {
        try {
            connectedService
                .userRestrictionUpdateOauth(userId = userId, status = status)
                .process("userRestrictionUpdate")
        } catch (ex: Exception) {
            Timber.e(ex, "userRestrictionUpdate failed")
        }
    }

    suspend fun userLeaveAllCircles() {
        try {
            connectedService
                .userLeaveAllCirclesOauth()
                .process("userLeaveAllCircles")
        } catch (ex: Exception) {
            Timber.e(ex, "userLeaveAllCircles failed")
        }
    }

    suspend fun userPrefsUpdate(codeOfConduct: Boolean, optInAll: Boolean) {
        try {
            connectedService
                .userPrefsOauth(
                    status = if (codeOfConduct) CodeStatus.ACCEPTED else CodeStatus.DECLINED,
                    optStatus = if (optInAll) {
                        OptInStatus.AUTOMATICALLY_OPT_IN
                    } else {
                        OptInStatus.MANUALLY_OPT_IN
                    },
                )
                .process("userPrefsUpdate")
        } catch (ex: Exception) {
            Timber.e(ex, "userPrefsUpdate failed")
        }
    }

    suspend fun userUpdate(userId: Uuid) {
        try {
            connectedService
                .userPopulateOauth(userId = userId)
                .process("userUpdate")
        } catch (ex: Exception) {
            Timber.e(ex, "userUpdate failed")
        }
    }

    suspend fun userUpdateMrn(
        mrn: String,
        birthDate: LocalDate,
        onToken: suspend (GlivToken) -> Unit,
        onError: (GlivErrorBody) -> Unit,
    ) {
        try {
            // ISO_DATE formats a LocalDate as year-month-day with no offset, for example
            // "YYYY-MM-DD".
            val birthDateString = birthDate.format(DateTimeFormatter.ISO_DATE)
            connectedService
                .userUpdateMrnOauth(mrn = mrn, birthDate = birthDateString)
                .also { response ->
                    val token = response.body()
                    // Success needs both a 2xx status and a non-null token. The authentication
                    // manager is refreshed before onToken runs, so the callback sees the refreshed
                    // session.
                    if (response.isSuccessful && token != null) {
                        Timber.d("userUpdateMrn success")
                        authenticationManager.refresh()
                        onToken.invoke(token)
                    } else {
                        // A null or blank error body both become an empty string here.
                        val error = response.errorBody()?.string().orEmpty()
                            .takeIf { it.isNotBlank() }.orEmpty()
                        Timber.e("userUpdateMrn failed: $error")
                        // If the text is not a valid GlivErrorBody, for example when it is empty,
                        // the decode throws. The outer catch then only logs it, and onError is not
                        // called.
                        onError.invoke(Json.decodeFromString<GlivErrorBody>(error))
                    }
                }
        } catch (ex: Exception) {
            Timber.e(ex, "userUpdateMrn failed")
        }
    }

    // Adds the same fixed client-app-version header to every request.
    private fun OkHttpClient.Builder.clientVersionInterceptor(): OkHttpClient.Builder =
        addInterceptor { chain ->
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader("client-app-version", "Gospel Living Android Version 1.5.1 (107739.26)")
                    .build(),
            )
        }

    // The proxy ids are read from prefs on each request, so changes take effect without rebuilding
    // the client.
    private fun OkHttpClient.Builder.proxyInterceptor(prefs: Prefs): OkHttpClient.Builder =
        addInterceptor { chain ->
            val newRequest = chain.request().newBuilder()
            val individualId = prefs.proxyIndividualId
            val accountId = prefs.proxyAccountId
            // Each header is added only when its id is non-blank, so one can be sent without the
            // other.
            if (individualId.isNotBlank()) {
                newRequest.addHeader("x-individualid", individualId)
            }
            if (accountId.isNotBlank()) {
                newRequest.addHeader("x-ldsaccountid", accountId)
            }
            chain.proceed(newRequest.build())
        }

    companion object {
        private fun basicAuth(prefs: Prefs): GlivAuth =
            endpoint(prefs).auth

        internal fun baseUrl(prefs: Prefs, remoteConfig: RemoteConfig): String =
            endpoint(prefs).url(remoteConfig)

        /**
         * Only the exact string "production" selects PROD; any other value, including a different
         * letter case, selects NON_PROD.
         */
        private fun endpoint(prefs: Prefs): GlivEndpoint =
            if (prefs.backendLane == "production") GlivEndpoint.PROD else GlivEndpoint.NON_PROD

        // Sent in place of a blank description so the field gets cleared
        private const val DELETE_FIELD_MAGIC = "~ThIs_StRiNg_Is_EmPtY~"
    }
}
