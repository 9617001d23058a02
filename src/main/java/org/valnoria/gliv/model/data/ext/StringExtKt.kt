/*
 * String helpers for handling blank text, building initials, removing accents and picking the
 * widest entry from rendition text whose lines read width x height, a comma, then a URL.
 */
package org.valnoria.gliv.model.data.ext

import java.text.Normalizer
import org.valnoria.mobile.image.ImageRendition
import org.valnoria.mobile.image.ImageRenditions
import timber.log.Timber

fun String?.preferEmpty(): String = if (isNullOrBlank()) "" else this

fun String?.preferNull(): String? = if (isNullOrBlank()) null else this

/**
 * Takes the first letter of the trimmed text and the first letter after its first space, both
 * uppercased: "blue sky" gives "BS", and a blank string gives a single space.
 */
val String.initials: String get() {
    val trimmed = trim()
    var initials = if (trimmed.isEmpty()) ' ' else trimmed[0].uppercaseChar()
    val spaceIndex = trimmed.indexOf(' ')
    if (spaceIndex < 0) {
        return "$initials"
    } else {
        return "$initials${trimmed.substring(spaceIndex+1).trim()[0].uppercaseChar()}"
    }
}

/**
 * NFD splits a letter such as é into a base letter and a combining mark; the regex then drops the
 * mark, leaving e.
 */
fun String.stripAccents(): String {
    val nrml = Normalizer.normalize(this, Normalizer.Form.NFD)
    return nrml.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}

/**
 * The first line with the greatest width wins. Any malformed line, including an empty string, logs
 * an error and yields null.
 */
val String.largestRenditionUrl: String?
    get() {
        var largestRenditionUrl: String? = null
        try {
            var largestRenditionWidth = 0
            lines().forEach {
                var split = it.split(",")
                val width = split[0].split("x")[0].toInt()
                if (width > largestRenditionWidth) {
                    largestRenditionWidth = width
                    largestRenditionUrl = split[1]
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to parse image renditions [$this]")
            return null
        }
        return largestRenditionUrl
    }

val String.largestImageRendition: ImageRendition?
    get() = ImageRenditions(this).getImageRendition(4000, 4000)

/**
 * Same scan as largestRenditionUrl, but it keeps the width x height part, so "0x0" is never
 * returned.
 */
val String.largestRenditionDimensions: String?
    get() {
        var largestRenditionDimensions: String? = "0x0"
        try {
            var largestRenditionWidth = 0
            lines().forEach {
                var split = it.split(",")
                val width = split[0].split("x")[0].toInt()
                if (width > largestRenditionWidth) {
                    largestRenditionWidth = width
                    largestRenditionDimensions = split[0]
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to parse image renditions [$this]")
            return null
        }
        return largestRenditionDimensions
    }
