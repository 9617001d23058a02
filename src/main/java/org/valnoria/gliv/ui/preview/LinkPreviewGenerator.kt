/*
 * Provides a String extension that collapses whitespace runs to single spaces, then strips leading
 * and trailing characters whose code is at or below a space.
 */
package org.valnoria.gliv.ui.preview

/**
 * Trims whitespaces, and replaces consecutive whitespaces by just one
 * whitespace.
 */
fun String.extendedTrim(): String {
    val original = replace("""\s+""".toRegex(), " ") // Reduces consecutive whitespaces
        .replace("\n", " ")
        .replace("\r", " ")
    var start = 0
    var end = original.lastIndex
    var startFound = false
    var endFound = false
    // Scans forward to the first non-blank character, then backward to the last one. For an empty
    // or all-blank string, start passes end and the result is "".
    while (start <= end && !(startFound && endFound)) {
        val startChar = original[if (!startFound) start else end]
        val isStartWhitespace = startChar.code <= ' '.code
        if (startFound) {
            val isEndWhitespace = startChar.code <= ' '.code
            if (isEndWhitespace) end-- else endFound = true
        } else {
            if (isStartWhitespace) start++ else startFound = true
        }
    }
    return original.subSequence(start, end + 1).toString()
}
