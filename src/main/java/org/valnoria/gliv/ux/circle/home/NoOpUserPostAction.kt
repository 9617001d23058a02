/*
 * A callback for a user and a reported post that ignores both arguments, for places that require
 * such a callback.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo

private class NoOpUserPostAction : (UserInfo?, ReportedPost?) -> Unit {
    override fun invoke(userInfo: UserInfo?, reportedPost: ReportedPost?) { }
}
