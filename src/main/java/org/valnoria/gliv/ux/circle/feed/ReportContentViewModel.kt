/*
 * Backs the report-content screen. It reads six required values from the SavedStateHandle at
 * construction and tracks the reason chosen from chips. On submit it sends a report through
 * CircleApi, logs an analytics event and emits ReportAction.Reported. If onChipTapped never ran,
 * the report carries an empty reason list.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.chip.Chip
import com.google.firebase.Timestamp
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.preferEmpty

class ReportContentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    private val circleApi: CircleApi
) : BaseViewModel<ReportContentViewModel.ReportAction>() {

    /**
     * Last tapped reason; it stays set when that chip is unchecked, while the submit observable
     * turns false.
     */
    var reason: ReportReason? = null
    private val circleId: Uuid
    private val circleName: String
    private val postId: Uuid
    private val timestamp: Timestamp
    private val reporter: String
    private val preferredName: String
    private val submitIsTappableObservable = ObservableBoolean(false)

    /**
     * A missing or null key throws during construction, so the view model cannot exist without all
     * six values; the keys match ReportContentFragmentArgs.
     */
    init {
        circleId =
            savedStateHandle[CIRCLE_ID] ?: throw IllegalArgumentException("Missing circleId")
        circleName = savedStateHandle[CIRCLE_NAME] ?: throw IllegalArgumentException("Missing circle name")
        postId = savedStateHandle[POST_ID] ?: throw IllegalArgumentException("Missing post id")
        timestamp = savedStateHandle[TIMESTAMP] ?: throw IllegalArgumentException("Missing timestamp")
        reporter = savedStateHandle[REPORTER] ?: throw IllegalArgumentException("Missing reporter")
        preferredName = savedStateHandle[PREFERRED_NAME] ?: throw IllegalArgumentException("Missing preferred name")
    }

    fun getSubmitIsTappableObservable() = submitIsTappableObservable

    fun reportPost() {
        // Rebuilds a minimal Post from the stored fields. The reason becomes a one-item list, or
        // an empty list when none was chosen.
        circleApi.respondReport(
            PostPlus(
                post = Post(
                    id = postId,
                    circleId = circleId,
                    timestamp = timestamp,
                    preferredName = preferredName,
                    circleName = circleName
                )
            ),
            reporter, reason?.let { listOf(it) }.orEmpty()
        )

        // Logs the enum constant's name, so renaming a ReportReason constant changes the recorded
        // value.
        analytics.postEvent("Report Circle Post", mapOf("reason" to reason?.name.preferEmpty()))
        sendAsync(ReportAction.Reported)
    }

    fun onChipTapped(chip: Chip) {
        // chip.tag must hold a ReportReason; any other value, or null, makes this non-null cast
        // throw.
        reason = chip.tag as ReportReason
        submitIsTappableObservable.set(chip.isChecked)
    }

    companion object {
        private const val CIRCLE_ID = "circleId"
        private const val CIRCLE_NAME = "circleName"
        private const val POST_ID = "postId"
        private const val PREFERRED_NAME = "preferredName"
        private const val REPORTER = "reporter"
        private const val TIMESTAMP = "timestamp"
    }

    sealed class ReportAction {
        object Reported : ReportAction()
    }
}
