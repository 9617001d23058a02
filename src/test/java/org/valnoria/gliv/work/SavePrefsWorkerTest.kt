package org.valnoria.gliv.work

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForDoc
import org.valnoria.liv.R

/**
 * The prefs upload: on the Goals tab the upcoming range is changed from "Today" to "Next 7 days"; the change enqueues
 * the save work, which waits for the network, and once WorkManager runs it the user's prefs document holds the range.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class SavePrefsWorkerTest : StandInRun() {
    @Test
    fun changedRangeIsSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val driver = AppRun.testWorkManager()
        val run = AppRun.circleRun()
        AppRun.tap("Goals")
        AppRun.tap(app.getString(R.string.goal_filter_range_today))
        AppRun.tap(app.getString(R.string.goal_filter_range_7))

        val work = waitFor {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("savePrefs").get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
        }
        driver.setAllConstraintsMet(work.id)
        waitForDoc(run.circleService.userService.userDataCollection.document(run.userId.toString())) {
            (it.get("today") as? Map<*, *>)?.get("range") == "WEEK"
        }
    }
}
