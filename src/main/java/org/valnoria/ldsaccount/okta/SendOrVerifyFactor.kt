/*
 * Sends either an MFA challenge or a passcode verification for one factor to the authn factors
 * verify endpoint, and maps the reply to an OktaSignInResult. The passCode decides which JSON body
 * is built; both bodies go to the same URL as a POST with the JSON media type. The call runs on
 * the IO dispatcher. Transport and parsing failures become AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST
 * results rather than exceptions, except for an unparsable base URL, which throws.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaChallengeFactorDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyErrorDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyFactorDto
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.log.CrashLogException

internal suspend fun AuthenticationManager.sendOrVerifyFactorRequest(
    passCode: String?,
    stateToken: String,
    factorId: String
): OktaSignInResult = withContext(Dispatchers.IO) {

    // A null or blank passCode, such as "  ", sends only the stateToken to trigger the challenge;
    // any other value is sent for verification against the factor.
    val postData = if (passCode.isNullOrBlank()) {
        //send the challenge
        AccountJson.json.encodeToString(
            OktaChallengeFactorDto.serializer(),
            OktaChallengeFactorDto(
                stateToken = stateToken
            )
        )
    } else {
        //verify the challenge
        AccountJson.json.encodeToString(
            OktaVerifyFactorDto.serializer(),
            OktaVerifyFactorDto(
                stateToken = stateToken,
                passCode = passCode
            )
        )
    }

    // For factorId f1 the path ends in /api/v1/authn/factors/f1/verify. addPathSegment encodes the
    // id, and an unparsable baseUri throws without being caught.
    val httpUrl = "${oauthConfiguration.baseUri}/api/v1/authn/factors".toHttpUrlOrNull()
        ?.newBuilder()
        ?.addPathSegment(factorId)
        ?.addPathSegment("verify")
        ?.build()
        ?: error("Could not parse /api/v1/authn/factors")

    val request = Request.Builder()
        .cacheControl(CacheControl.FORCE_NETWORK)
        .url(httpUrl.toString())
        .addHeader("Accept-Charset", AuthenticationManager.CHARSET)
        .addHeader("User-Agent", oauthConfiguration.userAgent)
        .method("POST", postData.toRequestBody(AuthenticationManager.MEDIA_TYPE_JSON))
        .build()

    val okHttpClient = createHttpClientBuilder().build()

    val response = try {
        okHttpClient.newCall(request).execute()
    } catch (e: Exception) {
        Logger.e("Failed to OKTA AuthN sendOrVerify", e)
        // Transport errors are reported as service unavailable, the same result as a decoding
        // failure further down.
        return@withContext OktaSignInResult(OktaRequestResult.AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST)
    }

    @Suppress("TooGenericExceptionCaught")
    return@withContext try {
        response.use { resp ->
            val bodyString = resp.body?.string()
                ?: return@withContext OktaSignInResult(OktaRequestResult.UNKNOWN_FAILURE)

            if (resp.isSuccessful) {
                val authNResponseDto: OktaAuthNResponseDto = AccountJson.json.decodeFromString(OktaAuthNResponseDto.serializer(), bodyString)
                val sessionToken = authNResponseDto.sessionToken

                // Only SUCCESS with a non-empty sessionToken counts as OK. A sent challenge or any
                // other status comes back as INVALID_MFA_VERIFY_FAIL_UNKNOWN, carrying the DTO
                // with its status.
                if (OktaAuthNStatusType.SUCCESS == authNResponseDto.status && !sessionToken.isNullOrEmpty()) {
                    OktaSignInResult(
                        requestResult = OktaRequestResult.OK,
                        authNResponseDto = authNResponseDto
                    )
                } else {
                    OktaSignInResult(
                        requestResult = OktaRequestResult.INVALID_MFA_VERIFY_FAIL_UNKNOWN,
                        authNResponseDto = authNResponseDto
                    )
                }
            } else {
                val code = resp.code
                // HTTP 429 maps to AUTH_SERVICE_RETRY without reading the body as an error DTO.
                if (code == 429) {
                    OktaSignInResult(OktaRequestResult.AUTH_SERVICE_RETRY)
                } else {
                    // If the error body is not a valid OktaVerifyErrorDto, decoding throws and the
                    // catch reports AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST instead of
                    // INVALID_MFA_VERIFY_FAIL.
                    val okVerifyErrorDto = AccountJson.json.decodeFromString(OktaVerifyErrorDto.serializer(), bodyString)
                    Logger.e("Failed to OKTA AuthN sendOrVerify. Code: $code  Response Message: ${resp.message}  VerifyDto: $okVerifyErrorDto", CrashLogException())
                    OktaSignInResult(
                        requestResult = OktaRequestResult.INVALID_MFA_VERIFY_FAIL,
                        authNResponseDtoVerifyError = okVerifyErrorDto
                    )
                }
            }
        }
    } catch (e: Exception) {
        Logger.e("Failed to OKTA AuthN sendOrVerify", e)
        OktaSignInResult(OktaRequestResult.AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST)
    }
}
