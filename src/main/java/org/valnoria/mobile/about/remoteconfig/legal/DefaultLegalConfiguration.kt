package org.valnoria.mobile.about.remoteconfig.legal

import java.util.Calendar

object DefaultLegalConfiguration {
    /**
     * Read once from the device clock, when this object is first used.
     */
    val COPYRIGHT_YEAR: Int = Calendar.getInstance().get(Calendar.YEAR)
}
