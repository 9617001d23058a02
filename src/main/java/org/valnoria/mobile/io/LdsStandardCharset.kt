/*
 * Holds one shared Charset value, the UTF-8 charset from Kotlin's Charsets.
 */
package org.valnoria.mobile.io

import java.nio.charset.Charset

object LdsStandardCharset {
    val UTF_8: Charset = Charsets.UTF_8
}
