/*
 * Builds the size segment of an image URL from target width and height; the companion holds three
 * ready-made rules.
 */
package org.valnoria.mobile.image

interface ImageAssetSize {

    fun getValue(width: Int, height: Int): String

    companion object {
        val confinedWidth = object : ImageAssetSize {
            // A width of 300 gives "300!,"; the height is ignored.
            override fun getValue(width: Int, height: Int) = "$width!,"
        }

        val confinedHeight = object : ImageAssetSize {
            // A height of 200 gives ",200!"; the width is ignored.
            override fun getValue(width: Int, height: Int) = ",$height!"
        }

        val confinedWidthHeight = object : ImageAssetSize {
            // Width and height are separated by a comma, so 300 and 200 give "!300,200".
            override fun getValue(width: Int, height: Int) = "!$width,$height"
        }
    }

}
