package org.valnoria.ldsaccount.okta.prefs

/**
 * Calls the prefs method through its JVM name when invoked; null is passed on unchanged.
 */
class AddChurchAccountIdAction(private val prefs: OauthPrefsImpl, private val churchAccountId: String?) {

    suspend operator fun invoke() {
        // JVM name of the value-class-mangled function
        prefs.`addChurchAccountId-NkAwJvE`(churchAccountId)
    }
}
