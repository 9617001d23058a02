/*
 * Sends a birthdate and MRN update for the user through the connected service, then takes one of
 * two paths. On success it refreshes authentication and passes the returned token to onSuccess.
 * Otherwise it parses the error body and passes it to onError. Exceptions are only logged and are
 * not passed to either callback.
 */
package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.valnoria.mobile.log.CrashLogException

suspend fun GlivService.userUpdateMrn(
    birthdate: LocalDate,
    mrn: String,
    onSuccess: suspend (GlivToken) -> Unit,
    onError: (GlivErrorBody?) -> Unit
) {
    try {
        // ISO formatting gives a string such as 2001-03-05.
        val birthdateString = birthdate.format(LocalDate.Formats.ISO)
        val api = connectedService
        val apiResponse = api.userUpdateMrnOauth(mrn, birthdateString)
        val response = apiResponse.body()
        // A successful status with a null body goes to the error branch.
        if (response != null && apiResponse.isSuccessful) {
            Logger.d { "userUpdateMrn success" }

            /** Refresh Okta Cache */
            authenticationManager.refresh()
            onSuccess.invoke(response)
        } else {
            val errorBodyString = apiResponse.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: ""
            Logger.e(CrashLogException("GlivService")) { "userUpdateMrn failed: $errorBodyString" }
            // A blank or missing body gives null; malformed JSON throws, is caught below, and
            // onError is never called.
            val errorBody = if (errorBodyString.isNotBlank()) {
                Json.decodeFromString(GlivErrorBody.serializer().nullable, errorBodyString)
            } else {
                null
            }
            onError.invoke(errorBody)
        }
    } catch (e: Exception) {
        Logger.e(e) { "userUpdateMrn failed" }
    }
}
