/*
 * Decodes each Preferences snapshot into a list of ChurchAccountId and passes it on. The key and
 * the Json instance both come from impl.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

internal class ChurchAccountIdsFlowCollector(
    private val collector: FlowCollector<List<ChurchAccountId>>,
    private val impl: OauthPrefsImpl
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val pref = value[impl.authManagerKeys.churchAccountIdList]
        val churchAccountIds =
            if (pref.isNullOrBlank()) emptyList()
            else impl.json.decodeFromString(ListSerializer(String.serializer()), pref).map(::ChurchAccountId)
        collector.emit(churchAccountIds)
    }
}
