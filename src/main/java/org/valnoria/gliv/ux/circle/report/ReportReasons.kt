package org.valnoria.gliv.ux.circle.report

import androidx.annotation.StringRes
import org.valnoria.liv.R

/**
 * Reasons for reporting a post. id is the label's string resource; the constant's name is what is stored and
 * logged, and a chip's label maps back to its constant through id. isReport marks the reasons offered
 * when reporting a post.
 */
enum class ReportReasons(@StringRes val id: Int, val isReport: Boolean = true) {
    INAPPROPRIATE(R.string.post_report_content_reason_inappropriate),
    MISLEADING(R.string.post_report_content_reason_misleading),
    OFFENSIVE(R.string.post_report_content_reason_offensive),
    OTHER(R.string.post_report_content_reason_other),
    PROHIBITED(R.string.post_report_content_reason_prohibited),
    SPAM(R.string.post_report_content_reason_spam),
    VIOLENCE(R.string.post_report_content_reason_violence),
}
