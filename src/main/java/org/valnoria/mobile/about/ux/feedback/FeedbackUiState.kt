/*
 * Bundles the feedback form's state as read-only StateFlows with the callbacks that change it, so
 * a screen can render and report input without owning the logic. Most fields come as a value flow,
 * an optional error flow and an on-change callback. Toast, send-email intent and full-screen image
 * are nullable flows, each paired with a reset callback.
 */
package org.valnoria.mobile.about.ux.feedback

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.about.data.AttachmentItem

@Stable
class FeedbackUiState(
    val nameFlow: StateFlow<String>,
    val nameOnChange: (String) -> Unit,
    val emailFlow: StateFlow<String>,
    val emailErrorFlow: StateFlow<String?>,
    val emailOnChange: (String) -> Unit,
    val categoryFlow: StateFlow<String>,
    val categoryErrorFlow: StateFlow<String?>,
    val categoryOnChange: (String) -> Unit,
    val descriptionFlow: StateFlow<String>,
    val descriptionErrorFlow: StateFlow<String?>,
    val descriptionOnChange: (String) -> Unit,
    val toastMessageFlow: StateFlow<String?>,
    val attachmentListFlow: StateFlow<List<AttachmentItem>>,
    val sendEmailIntentFlow: StateFlow<Intent?>,
    val fullScreenImageUriFlow: StateFlow<Uri?>,
    val onSendClick: () -> Unit,
    val onDevSendEmailClick: () -> Unit,
    val onAttachedChipClick: (Uri) -> Unit,
    val addAttachment: (Uri) -> Unit,
    val removeAttachment: (String) -> Unit,
    val resetToast: () -> Unit,
    val resetSendEmailIntent: () -> Unit,
    val resetFullScreenUri: () -> Unit,
)
