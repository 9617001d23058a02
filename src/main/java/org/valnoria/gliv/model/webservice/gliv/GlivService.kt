package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.webservice.BaseService
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi.CodeStatus
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi.OptInStatus
import org.valnoria.gliv.util.ext.preferEmpty

class GlivService : BaseService() {
    suspend fun sessionStart(): String? {
        return withContext(Dispatchers.IO) {
            try {
                val response = connectedService.sessionStartOauth()
                process(response, "sessionStart")?.token
            } catch (e: Exception) {
                Logger.e("sessionStart failed", e)
                null
            }
        }
    }

    suspend fun testConnectivity() = withContext(Dispatchers.IO) {
        try {
            // Failures are reported in the result rather than logged, so a connectivity check
            // always produces a status item.
            val response = connectedService.testConnectivity()
            ServiceStatusItem(this::class.java.simpleName, response.raw().toString())
        } catch (e: Exception) {
            // An exception without a message becomes an empty detail string.
            ServiceStatusItem(this::class.java.simpleName, e.message.preferEmpty())
        }
    }

    suspend fun updateFlexibleChanges(
        circleId: String,
        flexibleChanges: FlexibleChanges,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val response = connectedService.updateFlexibleChanges(circleId, flexibleChanges)
                process(response, "updateFlexibleChanges")
                // True means process returned without throwing; its return value is ignored.
                true
            } catch (e: Exception) {
                Logger.e("updateFlexibleChanges failed", e)
                false
            }
        }
    }

    /**
     * Returns true only when the HTTP response was successful and process did not throw; any
     * exception, including one from building the multipart part, yields false.
     */
    suspend fun uploadProfileImage(file: File) = withContext(Dispatchers.IO) {
        var responseBody: ResponseBody? = null
        try {
            val mediaType = "multipart/form-data".toMediaType()
            // The file name is used as the form field name, so the server sees whatever name the
            // file has on disk.
            val body = MultipartBody.Part.createFormData(file.name, file.asRequestBody(mediaType))
            val response = connectedService.uploadProfileImage(body)
            responseBody = response.body()
            process(response, "uploadProfileImage")
            // Success is judged from the raw response, not from anything process returns.
            response.raw().isSuccessful
        } catch (e: Exception) {
            Logger.e("uploadProfileImage failed", e)
            false
        } finally {
            // the response body is closed whether or not processing succeeded
            responseBody?.close()
        }
    }

    suspend fun userInfoGet(userId: String, circleId: String): DtoUser? {
        return withContext(Dispatchers.IO) {
            try {
                val response = connectedService.userInfo(userId, circleId)
                process(response, "userInfoGet")
            } catch (e: Exception) {
                Logger.e("userInfoGet failed", e)
                null
            }
        }
    }

    suspend fun userPrefsUpdate(codeOfConduct: Boolean, optInAll: Boolean) {
        withContext(Dispatchers.IO) {
            try {
                // A false codeOfConduct maps to DECLINED rather than leaving the status unset.
                val codeStatus = if (codeOfConduct) CodeStatus.ACCEPTED else CodeStatus.DECLINED
                val optInStatus = if (optInAll) OptInStatus.AUTOMATICALLY_OPT_IN else OptInStatus.MANUALLY_OPT_IN
                val response = connectedService.userPrefsOauth(codeStatus, optInStatus)
                process(response, "userPrefsUpdate")
            } catch (e: Exception) {
                // Failures are only logged; callers cannot tell whether the preferences were
                // saved.
                Logger.e("userPrefsUpdate failed", e)
            }
        }
    }
}
