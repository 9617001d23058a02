/*
 * Reads the device's preferred locales as language tags and reduces each to its language code. It
 * replaces Filipino with Tagalog and can keep the second subtag.
 */
package org.valnoria.gliv.ui.util

import androidx.core.os.LocaleListCompat

object LanguageUtil {

    private const val FILIPINO = "fil"
    private const val TAGALOG = "tgl"

    @Deprecated(
        message = "Deprecated until the services support multiple languages.",
        replaceWith = ReplaceWith("firstLanguage")
    )
    /**
     * Joins the codes, without their second subtags, into one comma-separated string.
     */
    val languages: String
        get() = getLanguages().joinToString(",")

    fun getLanguages(includeLocal: Boolean = false): List<String> {
        val defaultLangTags = LocaleListCompat.getAdjustedDefault().toLanguageTags()
        return transform(defaultLangTags.split(','), includeLocal)
    }

    fun getFirstLanguage(): String = getLanguages().first()

    /**
     * For example, "fil-PH" becomes "tgl", or "tgl-PH" when includeLocal is true. Any subtags
     * after the second are dropped.
     */
    fun transform(languages: List<String>, includeLocal: Boolean): List<String> {
        return languages.map { lang ->
            val langProps = lang.split("-")
            var language = langProps[0]
            val local = if (langProps.size > 1) langProps[1] else null

            // Override Filipino -> Tagalog
            if (language == FILIPINO) language = TAGALOG

            if (local != null && includeLocal) {
                language = "$language-$local"
            }

            language
        }
    }
}
