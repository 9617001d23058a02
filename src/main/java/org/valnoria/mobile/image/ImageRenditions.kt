/*
 * Wraps a newline-separated list of "WxH,field" rows and picks the row best matching a target
 * size; equality and hashing use only the raw string.
 */
package org.valnoria.mobile.image

class ImageRenditions(val imageRenditions: String?) {

    private val isLazyModel by lazy {
        val lastRenditionData = imageRenditions?.split("\n")?.dropLastWhile { it.isEmpty() }?.last()
        val size = (lastRenditionData?.split(",")?.dropLastWhile { it.isEmpty() }?.first() ?: "")
            .split("x")
            .dropLastWhile { it.isEmpty() }
        return@lazy size.size == 2 && size[0] < size[1]
    }

    override fun hashCode(): Int {
        return imageRenditions.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRenditions) return false

        if (imageRenditions != other.imageRenditions) return false

        return true
    }


    /**
     * Returns null when there is no rendition text or no row has exactly two comma fields.
     */
    fun getImageRendition(targetWidth: Int, targetHeight: Int): ImageRendition? {
        val renditions = imageRenditions ?: return null

        // Search list looking for rendition that is closest to the size we are looking for
        val targetSize = targetWidth * targetHeight
        // Int.MIN_VALUE means no row is taken yet, so the first valid row always becomes the
        // candidate.
        var delta = Int.MIN_VALUE
        var target: ImageRendition? = null
        renditions.split("\n").dropLastWhile { it.isEmpty() }.forEach {
            val renditionNameAndUuid = it.split(",").dropLastWhile { it.isEmpty() }
            if (renditionNameAndUuid.size == 2) {
                val size = renditionNameAndUuid[0].split("x").dropLastWhile { it.isEmpty() }
                // A missing or non-numeric dimension counts as 0.
                val renditionSize = if (size.size == 2) Pair(size[0].toIntOrNull() ?: 0, size[1].toIntOrNull() ?: 0) else null
                val newDelta = (renditionSize?.first ?: 0)*(renditionSize?.second ?: 0) - targetSize
                // An exact area match is kept, a larger area beats a smaller one, among larger the
                // smallest excess wins, among smaller the closest, and ties keep the earlier row;
                // for a 100x100 target, rows 50x50, 200x200, 120x120 give deltas -7500, 30000,
                // 4400, so 120x120 is returned.
                if (delta == Int.MIN_VALUE || (if (newDelta != 0 && delta != 0) newDelta != delta && (if (newDelta > 0) delta < 0 || newDelta < delta else newDelta > delta) else delta != 0)) {
                    delta = newDelta
                    target = ImageRendition(renditionNameAndUuid[1],  renditionSize?.first ?: 0, renditionSize?.second ?: 0)
                }
            }
        }

        return target
    }

}
