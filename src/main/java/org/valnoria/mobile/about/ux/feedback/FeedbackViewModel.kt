/*
 * The screen edits the form through the callbacks in uiState, which write into the state flows the
 * screen collects. Send checks all fields, saves the sender name and email, then posts the report
 * on the IO dispatcher and shows a toast only on success. The toast, mail intent and full-screen
 * image are one-shot values: non-null means the screen should act, and it clears them through the
 * reset callbacks. feedbackDetail has to be set before send, the mail button or subject run.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Patterns
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.valnoria.liv.R
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil
import org.valnoria.mobile.about.work.FeedbackRequestDto

/**
 * State of the feedback form ([FeedbackScreen]): the fields and their errors, the attachments, and the sending of
 * the report to the feedback service (the base url FeedbackRemoteConfigSync stores, with the credentials it keeps).
 * Built by the screen through a SavedStateViewModelFactory.
 */
class FeedbackViewModel(
    application: Application,
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * Created per view model; onSendClick writes the sender name and email into its preferences.
     */
    val aboutPrefs = AboutPrefs(application)

    /** Set by the screen once, with the sender name and email from [aboutPrefs]. */
    var initialValuesAlreadySet = false
    /**
     * Reading it before the screen assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var feedbackDetail: FeedbackDetail

    /**
     * Public, unlike the other flows, so the name and email can be set from outside; the rest
     * reach the screen only through uiState.
     */
    val nameFlow = MutableStateFlow("")
    val emailFlow = MutableStateFlow("")
    private val emailErrorFlow = MutableStateFlow<String?>(null)
    private val categoryFlow = MutableStateFlow("")
    private val categoryErrorFlow = MutableStateFlow<String?>(null)
    private val descriptionFlow = MutableStateFlow("")
    private val descriptionErrorFlow = MutableStateFlow<String?>(null)
    private val toastMessageFlow = MutableStateFlow<String?>(null)
    private val attachmentListFlow = MutableStateFlow<List<AttachmentItem>>(emptyList())
    private val sendEmailIntentFlow = MutableStateFlow<Intent?>(null)
    private val fullScreenImageUriFlow = MutableStateFlow<Uri?>(null)

    /**
     * removeAttachment drops by display name, so every attachment sharing that name goes at once.
     */
    val uiState = FeedbackUiState(
        nameFlow = nameFlow,
        nameOnChange = { nameFlow.value = it },
        emailFlow = emailFlow,
        emailErrorFlow = emailErrorFlow,
        emailOnChange = { emailFlow.value = it },
        categoryFlow = categoryFlow,
        categoryErrorFlow = categoryErrorFlow,
        categoryOnChange = { categoryFlow.value = it },
        descriptionFlow = descriptionFlow,
        descriptionErrorFlow = descriptionErrorFlow,
        descriptionOnChange = { descriptionFlow.value = it },
        toastMessageFlow = toastMessageFlow,
        attachmentListFlow = attachmentListFlow,
        sendEmailIntentFlow = sendEmailIntentFlow,
        fullScreenImageUriFlow = fullScreenImageUriFlow,
        onSendClick = ::onSendClick,
        onDevSendEmailClick = ::onDevSendEmailClick,
        onAttachedChipClick = { fullScreenImageUriFlow.value = it },
        addAttachment = ::addAttachment,
        removeAttachment = { name -> attachmentListFlow.value = attachmentListFlow.value.filterNot { it.name == name } },
        resetToast = { toastMessageFlow.value = null },
        resetSendEmailIntent = { sendEmailIntentFlow.value = null },
        resetFullScreenUri = { fullScreenImageUriFlow.value = null },
    )

    /**
     * getApplication is generic, so this fixes the type to Application.
     */
    private val app: Application get() = getApplication()

    /** Every field is checked, so all errors show at once. */
    private fun isFormValid(): Boolean {
        // The trimmed email must match Android's address pattern; the reminder is set when it
        // doesn't, null when it does.
        emailErrorFlow.value = app.getString(R.string.feedback_email_reminder).takeUnless { Patterns.EMAIL_ADDRESS.matcher(emailFlow.value.trim()).matches() }
        // A category of only spaces counts as missing.
        categoryErrorFlow.value = app.getString(R.string.feedback_category_reminder).takeIf { categoryFlow.value.isBlank() }
        // The description is not trimmed, so spaces alone pass; 1000 characters pass and 1001
        // fail.
        descriptionErrorFlow.value = when {
            descriptionFlow.value.isEmpty() -> app.getString(R.string.feedback_description_error)
            descriptionFlow.value.length > FEEDBACK_DESC_MAX_LENGTH -> app.getString(R.string.feedback_description_length_error)
            else -> null
        }
        return emailErrorFlow.value == null && categoryErrorFlow.value == null && descriptionErrorFlow.value == null
    }

    private fun onSendClick() {
        // When invalid, the error flows now show the problems and nothing is saved or sent.
        if (!isFormValid()) return
        val name = nameFlow.value.trim()
        val email = emailFlow.value.trim()
        // Saved before sending, so they stay saved even when the send fails.
        aboutPrefs.preferences.edit {
            putString("feedback_sender_name", name)
            putString("feedback_sender_email", email)
        }
        // Runs in viewModelScope, so the send is cancelled if the view model is cleared.
        viewModelScope.launch {
            // A failed send keeps the form open with what was typed.
            if (submitFeedback(name, email)) {
                // The success message takes the application name; a failed send shows nothing.
                toastMessageFlow.value = app.getString(R.string.feedback_submit_success, feedbackDetail.applicationInformation.name)
            }
        }
    }

    /** Opens the user's mail app with the report addressed to the feedback email. */
    private fun onDevSendEmailClick() {
        val detail = feedbackDetail
        // ACTION_SENDTO with "mailto:" offers only mail apps; unlike the service send, the name
        // and email go in untrimmed.
        sendEmailIntentFlow.value = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(detail.feedbackEmail.orEmpty()))
            putExtra(Intent.EXTRA_SUBJECT, subject())
            // Passing false builds the same plain-text body used for the service's text field.
            putExtra(Intent.EXTRA_TEXT, FeedbackUtil(app).createFeedback(app, descriptionFlow.value, detail, false, nameFlow.value, emailFlow.value))
        }
    }

    private fun addAttachment(uri: Uri) {
        // The provider's display name comes first; with no cursor or no row it falls back to the
        // last path segment, then the whole URI string.
        val name = app.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: uri.toString()
        // Appends without checking for duplicates.
        attachmentListFlow.value = attachmentListFlow.value + AttachmentItem(name, uri)
    }

    /**
     * A custom subject wins; otherwise an app named Notes with category Bug gives "Notes Feedback:
     * Bug".
     */
    private fun subject(): String =
        feedbackDetail.customSubject ?: "${feedbackDetail.applicationInformation.name} Feedback: ${categoryFlow.value}"

    /** Posts the report to the feedback service; true when it was accepted. */
    private suspend fun submitFeedback(name: String, email: String): Boolean = withContext(Dispatchers.IO) {
        // Any exception, such as an I/O error, a bad URL or an unreadable attachment, is logged
        // and turns into false.
        try {
            val detail = feedbackDetail
            val configPrefs = AboutRemoteConfigPrefs(app)
            // The base URL comes from the remote config preferences; a missing or blank value
            // stops the send.
            val baseUrl = configPrefs.sharedPreferences.getString("feedback_base_url", null)
            if (baseUrl.isNullOrBlank()) {
                Logger.e { "Feedback not sent: no feedback base url" }
                return@withContext false
            }
            val feedbackUtil = FeedbackUtil(app)
            // The feedback email is the recipient, sender and bounce address, while the user's
            // email becomes reply-to and sender address.
            val to = detail.feedbackEmail.orEmpty()
            val dto = FeedbackRequestDto(
                email = to,
                fromAddress = to,
                bounceBack = to,
                replyTo = email,
                subject = subject(),
                html = feedbackUtil.createFeedback(app, descriptionFlow.value, detail, true, name, email),
                text = feedbackUtil.createFeedback(app, descriptionFlow.value, detail, false, name, email),
                attachments = attachmentListFlow.value.mapNotNull { item ->
                    app.contentResolver.openInputStream(item.uri)?.use { item.name to Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
                }.toMap(),
                senderAddress = email,
                senderPersonal = name,
            )
            // The DTO is sent as a JSON POST to the base URL.
            val request = Request.Builder()
                .url(baseUrl)
                .post(Json.encodeToString(FeedbackRequestDto.serializer(), dto).toRequestBody("application/json".toMediaType()))
                .apply {
                    // The credentials are stored encrypted; the Basic auth header is added only
                    // when both decrypt to non-null, otherwise the request goes without it.
                    val username = feedbackUtil.encryptUtil.decrypt(configPrefs.feedbackUsername)
                    val password = feedbackUtil.encryptUtil.decrypt(configPrefs.feedbackPassword)
                    if (username != null && password != null) header("Authorization", Credentials.basic(username, password))
                }
                .build()
            // use closes the response; the result is whether the status was a success code.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) Logger.e { "Feedback not sent (${response.code})" }
                response.isSuccessful
            }
        } catch (e: Exception) {
            Logger.e(e) { "Feedback not sent" }
            false
        }
    }

    /**
     * One OkHttpClient for all instances, so connections and threads are shared.
     */
    private companion object {
        /**
         * Longest description the form accepts, in characters.
         */
        const val FEEDBACK_DESC_MAX_LENGTH = 1000
        val client = OkHttpClient()
    }
}
