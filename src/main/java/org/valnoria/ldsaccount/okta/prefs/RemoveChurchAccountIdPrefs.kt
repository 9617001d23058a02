package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

/**
 * Save [userList] and, if [churchAccountId] is the current user, make the first user of [userList] current.
 */
internal fun OauthPrefsImpl.removeChurchAccountIdPrefs(
    preferences: MutablePreferences,
    userList: ArrayList<ChurchAccountId>,
    churchAccountId: String,
) {
    // save user list
    preferences[authManagerKeys.churchAccountIdList] = json.encodeToString(
        ListSerializer(String.serializer()),
        userList.map { it.value }
    )

    // set new first user as current
    if (preferences[authManagerKeys.currentChurchAccountId] == churchAccountId) {
        // With an empty list the current id becomes "" rather than being removed, so readers must
        // treat an empty string as no current user. The list is written first.
        preferences[authManagerKeys.currentChurchAccountId] = userList.firstOrNull()?.value ?: ""
    }
}
