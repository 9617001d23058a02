package org.valnoria.mobile.media

/**
 * Image aspect ratios of the media tiles, named width_height, with the ConstraintLayout dimension ratio of each
 * (height set from the width).
 */
enum class AspectRatio(val dimensionRatio: String) {
    H_1_1("H,1:1"),
    H_6_5("H,6:5"),
    H_5_6("H,5:6"),
    H_16_9("H,16:9"),
    H_8_3("H,8:3"),
    H_8_5("H,8:5"),
    H_5_8("H,5:8");

    companion object {
        /** The ratio at [ordinal] (as a layout attribute gives it); an unknown ordinal gives H_8_5. */
        fun fromOrdinal(ordinal: Int): AspectRatio = entries.getOrElse(ordinal) { H_8_5 }
    }
}
