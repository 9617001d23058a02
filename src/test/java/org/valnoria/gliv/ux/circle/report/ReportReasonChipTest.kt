/*
 * Renders the report content with every ReportReasons entry as a chip and collects each reason its
 * callback receives. Under Robolectric, each reason's chip is tapped and then the report button.
 * The collected list must equal the entries, in the same order and count.
 */
package org.valnoria.gliv.ux.circle.report

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.valnoria.gliv.AppRun

/** The report dialog turns the tapped chip's label back into its ReportReasons by name: each chip reports its own reason. */
@RunWith(RobolectricTestRunner::class)
class ReportReasonChipTest {
    @Test
    fun eachReasonChipReportsItsReason() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val reported = mutableListOf<ReportReasons>()
        activity.setContent {
            ReportContent(onReportContentClick = { reported += it }, reasons = ArrayList(ReportReasons.entries), title = "", text = "")
        }
        for (reason in ReportReasons.entries) {
            AppRun.tap(activity.getString(reason.id))
            // Report follows each chip, so each pass adds one reason, and the lists match only if
            // every pass adds the chip just tapped.
            AppRun.tap(activity.getString(org.valnoria.gliv.R.string.report))
        }
        assertEquals(ReportReasons.entries, reported)
    }
}
