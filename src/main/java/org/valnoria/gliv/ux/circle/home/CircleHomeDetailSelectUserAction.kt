/*
 * Passes a user and a reported post, either of which may be null, straight to
 * CircleHomeState.selectUser as a plain function object.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo

private class CircleHomeDetailSelectUserAction(private val receiver: CircleHomeState) : (UserInfo?, ReportedPost?) -> Unit {
  override fun invoke(userInfo: UserInfo?, reportedPost: ReportedPost?) {
    receiver.selectUser(userInfo, reportedPost)
  }
}
