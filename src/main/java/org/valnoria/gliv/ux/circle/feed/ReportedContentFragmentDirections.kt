/*
 * Builds the navigation actions that start from the reported-content screen. showPostDetail wraps
 * its two string ids in a private data class that supplies the showPostDetail action id and builds
 * a fresh Bundle with keys "circleId" and "postId" each time arguments is read. The other two
 * factories delegate to CircleNavGraphDirections.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

class ReportedContentFragmentDirections private constructor() {
  private data class ShowPostDetail(
    val circleId: String,
    val postId: String
  ) : NavDirections {
    override val actionId: Int = R.id.showPostDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("circleId", this.circleId)
        result.putString("postId", this.postId)
        return result
      }
  }

  companion object {
    fun showPostDetail(circleId: String, postId: String): NavDirections = ShowPostDetail(circleId,
        postId)

    fun actionCircleDetail(circleId: Uuid):
        NavDirections = CircleNavGraphDirections.actionCircleDetail(circleId)

    /**
     * logicalName defaults to null, so callers may pass only the user id.
     */
    fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
        CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
  }
}
