/*
 * Backs the list of reported posts for one circle. It reads circleId from the saved state, exposes
 * that circle's reported posts as a Flow from CircleApi, and turns each ReportedPost into two
 * display strings. A tap on a post is sent as a NavigateToPostDetail action through
 * BaseViewModel's sendAsync.
 */
package org.valnoria.gliv.ux.circle.feed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.R
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.util.ext.toLocalDateTime

@HiltViewModel
class ReportedContentViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val circleApi: CircleApi,
  private val dateFormatUtil: DateFormatUtil,
) : BaseViewModel<ReportedContentViewModel.ReportedContentAction>() {

  /**
   * Construction fails with "Missing circleId" when the argument is absent, so the flow below is
   * never built without an id.
   */
  private val circleId: Uuid = requireNotNull(savedStateHandle[CIRCLE_ID]) { "Missing circleId" }

  val reportedPostsLive: Flow<List<ReportedPost>> = circleApi.reportedPostsFlow(circleId)

  fun navigateToReportedContent(item: ReportedPost): Job = sendAsync(
    ReportedContentAction.NavigateToPostDetail(item.circleId, item.id)
  )

  fun formatPrimaryField(context: Context, item: ReportedPost): String = when (item.shareType) {
    ShareType.IMAGE -> context.getString(R.string.circle_reported_content_shared_media)
    // A post with no share type falls back to its text, and to an empty string when that text is
    // null or blank.
    null -> if (!item.text.isNullOrBlank()) item.text else ""
    else -> {
      // For other share types the type's nameId label is prefixed to the title, so a label
      // "Article" and a title "Weekly update" give "Article: Weekly update".
      val shareType = context.getString(item.shareType.nameId)
      shareType + ": " + item.title
    }
  }

  /**
   * Puts preferredName and the timestamp, converted to local date-time and formatted with year and
   * abbreviated month, into the separator_pipe resource string.
   */
  fun formatSecondaryField(context: Context, item: ReportedPost): String = context.getString(
    R.string.separator_pipe,
    item.preferredName,
    dateFormatUtil.formatDateTimeYearAbbrevMonth(item.timestamp.toLocalDateTime())
  )

  companion object {
    private const val CIRCLE_ID = "circleId"
  }

  sealed class ReportedContentAction {
    data class NavigateToPostDetail(val circleId: Uuid, val postId: Uuid) : ReportedContentAction()
  }
}
