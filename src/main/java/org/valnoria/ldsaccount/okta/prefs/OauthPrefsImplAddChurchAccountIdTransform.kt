/*
 * Writes the whole given account id list under the shared list key as JSON, replacing any list
 * stored there before.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

private class OauthPrefsImplAddChurchAccountIdTransform(
    private val impl: OauthPrefsImpl,
    private val userList: ArrayList<ChurchAccountId>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Each id is reduced to its value string, so ids "a" and "b" are stored as ["a","b"], and
        // an empty list is stored as [].
        preferences[impl.authManagerKeys.churchAccountIdList] =
            impl.json.encodeToString(ListSerializer(String.serializer()), userList.map { it.value })
    }
}
