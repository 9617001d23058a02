/*
 * Decodes the configured key from each Preferences snapshot into an OffsetDateTime and emits it
 * downstream.
 */
package org.valnoria.ldsaccount.okta.prefs

import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl.Companion.decodeOffsetDateTimePref
import androidx.datastore.preferences.core.Preferences
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector

internal class PrefOffsetDateTimeFlowCollector<T>(
    private val downstream: FlowCollector<OffsetDateTime>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // with(impl) puts impl in scope as a receiver for decodeOffsetDateTimePref. A value that
        // is not Preferences makes the cast throw.
        downstream.emit(with(impl) { (value as Preferences).decodeOffsetDateTimePref(key) })
    }
}
