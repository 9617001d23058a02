/*
 * Selects a user and a post only while neither a user nor a post is selected already. Any later
 * call is ignored until the selection is cleared.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo

private class UserPostSelectedAction(private val state: CircleHomeState) : (UserInfo?, ReportedPost?) -> Unit {
    override fun invoke(userInfo: UserInfo?, reportedPost: ReportedPost?) {
        if (state.state.userInfo == null && state.state.selectedPost == null) {
            state.selectUser(userInfo, reportedPost)
        }
    }
}
