/*
 * Wraps a Preferences flow and turns each emission into the stored access token for one account. A
 * token is emitted only while its stored expiration is still ahead; otherwise null is emitted.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl.ChurchAccountKeys
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl.Companion.decodeOffsetDateTimePref

private class OauthPrefsImplAccessTokenFlow(
    private val flow: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
    private val keys: ChurchAccountKeys,
) : Flow<AccessToken?> {
    override suspend fun collect(collector: FlowCollector<AccessToken?>) {
        flow.collect { prefs ->
            val expDate = prefs.decodeOffsetDateTimePref(keys.accessTokenExpiration)
            // The check is strict, so a token with an expiration of 10:00 is emitted at 09:59 and
            // gives null at 10:00. A missing or blank token also gives null. The clock is read
            // only when preferences emit, so a token that expires while nothing changes stays
            // emitted until the next emission.
            collector.emit(
                if (OffsetDateTime.now()
                        .isBefore(expDate)
                ) prefs[keys.accessToken]
                    ?.nullIfBlank()
                    ?.let {
                        AccessToken(it)
                    } else null
            )
        }
    }
}
