/*
 * Bundles a feedback request's settings into one serializable value, including a default
 * permission list that depends on the device's Android version.
 */
package org.valnoria.mobile.about.util

import android.os.Build
import java.io.Serializable

public data class FeedbackDetail(
    public val applicationInformation: ApplicationInformation,
    public val feedbackEmail: String?,
    public val categories: Categories,
    public val additionalDetails: AdditionalDetails?,
    public val customAdditionalDetailsHtml: String? = null,
    public val attachments: List<Attachment>? = null,
    public val authority: String? = null,
    public val customSubject: String? = null,
    public val initialName: String? = null,
    public val initialEmail: String? = null,
    public val initialCategory: String? = null,
    public val showDevSendEmail: Boolean = false,
    public val feedbackContentPermissions: List<PermissionDetails> =
        buildList {
            /**
             * Internet is listed on every version; later entries depend on the API level.
             */
            add(PermissionDetails("Internet", "android.permission.INTERNET"))
            /**
             * TIRAMISU is API 33, where posting notifications first requires a runtime permission.
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(PermissionDetails("Notifications", "android.permission.POST_NOTIFICATIONS"))
            }
            /**
             * This is checked separately from the branch above, so an API 31 or 32 device gets
             * Internet and Alarms only.
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(PermissionDetails("Alarms", "android.permission.SCHEDULE_EXACT_ALARM"))
            }
        },
) : Serializable
