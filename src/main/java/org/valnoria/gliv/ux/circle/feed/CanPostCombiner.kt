/*
 * Allows posting when the text has non-whitespace characters or the flag is true.
 */
package org.valnoria.gliv.ux.circle.feed

internal class CanPostCombiner : suspend (String, Boolean) -> Boolean {
    override suspend fun invoke(text: String, flag: Boolean): Boolean {
        return text.isNotBlank() || flag
    }
}
