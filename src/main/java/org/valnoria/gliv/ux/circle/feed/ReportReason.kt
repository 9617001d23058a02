/*
 * Lists the reasons a post can be reported for, each paired with a string resource id;
 * ReportContentViewModel sends the constant names to analytics.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class ReportReason(@StringRes val id: Int) {
    INAPPROPRIATE(R.string.post_report_content_reason_inappropriate),
    MISLEADING(R.string.post_report_content_reason_misleading),
    OFFENSIVE(R.string.post_report_content_reason_offensive),
    OTHER(R.string.post_report_content_reason_other),
    PROHIBITED(R.string.post_report_content_reason_prohibited),
    SPAM(R.string.post_report_content_reason_spam),
    VIOLENCE(R.string.post_report_content_reason_violence)
}
