package org.valnoria.gliv.ui.preview

import android.util.Patterns

/**
 * The patterns that turn web addresses and phone numbers in plain text into links.
 */
object RE {
    val LINK_PATTERN: Regex = Patterns.WEB_URL.toRegex()
    val PHONE_PATTERN: Regex = Patterns.PHONE.toRegex()
}
