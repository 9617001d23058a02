/*
 * Downloads legal-document dates, then builds the underlined terms and privacy notice that the
 * sign-in screen reads from _legalTextFlow. The request goes through a newly built OkHttp client
 * with basic logging, and an IOException or IllegalArgumentException falls back to an empty
 * LegalDataDto. Each document name gains its date when one is present. Both names are then
 * formatted into the notice string, and their positions there decide where the underline spans go.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Application
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import co.touchlab.kermit.Logger
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.util.LegalDataDto
import org.valnoria.ldsaccount.util.requestLegalData
import org.valnoria.liv.R

internal fun SignInViewModel.fetchLegalText() {
    val request = Request.Builder()
        .url("https://edge.cdn.example/mobile/config/legal/dates.json")
        .build()
    val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    val okHttpClient =
        OkHttpClient.Builder().addInterceptor(interceptor).build()
    val context = getApplication<Application>()
    // A network or parse failure falls back to empty data, so the names show without dates.
    val data = try {
        requestLegalData(okHttpClient, request)
    } catch (e: IOException) {
        Logger.e(e) { "Failed to get legal dates" }
        LegalDataDto()
    } catch (e: IllegalArgumentException) {
        Logger.e(e) { "Failed to parse legal dates" }
        LegalDataDto()
    }
    with(context) {
        // For example, a non-blank terms date D first becomes the notice-updated string for D, and
        // the second step joins that string with the terms-of-use name. A blank date skips both
        // steps and leaves the bare name.
        val terms = data.terms.let {
            if (it.isNotBlank()) getString(R.string.signin_legal_notice_updated, it) else ""
        }.let {
            if (it.isNotBlank()) {
                getString(R.string.signin_update_with_date, getString(R.string.terms_of_use), it)
            } else {
                getString(R.string.terms_of_use)
            }
        }

        val privacy = data.privacy.let {
            if (it.isNotBlank()) getString(R.string.signin_legal_notice_updated, it) else ""
        }.let {
            if (it.isNotBlank()) {
                getString(R.string.signin_update_with_date, getString(R.string.privacy_policy), it)
            } else {
                getString(R.string.privacy_policy)
            }
        }

        val str = getString(R.string.signin_legal_notice, terms, privacy).toString()
        // indexOf finds each inserted piece in the final string, so the underline covers the text
        // added for terms and for privacy at its first occurrence.
        val termsIndex = str.indexOf(terms)
        val termsEnd = termsIndex + terms.length
        val privacyIndex = str.indexOf(privacy)
        val privacyEnd = privacyIndex + privacy.length
        _legalTextFlow.value = buildAnnotatedString {
            append(str)

            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), termsIndex, termsEnd)
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), privacyIndex, privacyEnd)
        }
    }
}
