package org.valnoria.mobile.about.ux.feedback

import android.net.Uri
import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow

/**
 * Promises Compose that these members never change after construction, so screens observe changes
 * only through the flows. The reset callbacks clear one-shot values such as a toast, an email
 * intent or a full-screen uri once handled, so they are not replayed.
 */
@Stable
class FeedbackUiState(
    val nameFlow: StateFlow<String>,
    val nameOnChange: (String) -> Unit,
    val emailFlow: StateFlow<String>,
    val emailErrorFlow: StateFlow<String?>,
    val emailOnChange: (String) -> Unit,
    val categoryFlow: StateFlow<FeedbackCategory?>,
    val categoryErrorFlow: StateFlow<String?>,
    val categoryOnChange: (SimpleMenuItem<FeedbackCategory?>) -> Unit,
    val descriptionFlow: StateFlow<String>,
    val descriptionErrorFlow: StateFlow<String?>,
    val descriptionOnChange: (String) -> Unit,
    val toastMessageFlow: StateFlow<String?>,
    val attachmentListFlow: StateFlow<List<FileInfo>>,
    val sendEmailIntentFlow: StateFlow<PlatformNavigationIntent?>,
    val fullScreenImageUriFlow: StateFlow<Uri?>,
    val onSendClick: () -> Unit,
    val onDevSendEmailClick: () -> Unit,
    val onAttachedChipClick: (Uri) -> Unit,
    val addAttachment: (Uri) -> Unit,
    val removeAttachment: (FileInfo) -> Unit,
    val resetToast: () -> Unit,
    val resetSendEmailIntent: () -> Unit,
    val resetFullScreenUri: () -> Unit,
)
