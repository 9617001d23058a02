/*
 * Holds the edit state of a single event link for a form. titleField and urlField are observable
 * inputs, and every change to the URL re-runs validation, which updates urlColor and
 * saveEnabledFlow. newLink or setLink must run before isModified or buildLink, because both read
 * the lateinit originalEventLink. buildLink returns a copy of that original with the trimmed title
 * and URL, and adds an http scheme when none was typed.
 */
package org.valnoria.gliv.ux.event

import android.net.Uri
import android.util.Patterns
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.preferEmpty

class EventLinkViewModel @Inject constructor(
    private val remoteConfig: RemoteConfig
) : BaseViewModel<Unit>() {
    val titleField = ObservableField<String>()
    private val title: String
        get() = titleField.get().preferEmpty().trim()

    val urlField = ObservableField<String>()
    private val url: String
        get() = urlField.get().preferEmpty().trim()

    val urlColor = ObservableInt()

    val saveEnabledFlow = MutableStateFlow(false)

    private var textColor = 0
    private var errorColor = 0

    var isNew = false

    private lateinit var originalEventLink: EventLink

    init {
        urlField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                observable: Observable,
                propertyId: Int
            ) {
                // This also fires when initialize sets the URL. If setColors has not run yet,
                // textColor and errorColor are both still 0.
                validate()
            }
        })
    }

    val eventLinkTitleLength get() = remoteConfig.eventLinkTitleLength

    /**
     * Compares the trimmed field text, so changing only surrounding whitespace does not count as a
     * modification.
     */
    fun isModified(): Boolean =
        title != originalEventLink.title || url != originalEventLink.url

    fun buildLink(): EventLink {
        var urlUri = Uri.parse(url)
        if (urlUri.scheme == null) {
            urlUri = Uri.parse("$HTTP_SCHEME$urlUri")
        }
        return originalEventLink.copy(title = title, url = urlUri.toString())
    }

    private fun initialize(eventLink: EventLink) {
        originalEventLink = eventLink

        titleField.set(eventLink.title)
        urlField.set(eventLink.url)
    }

    fun newLink(eventId: Uuid, index: Int) {
        isNew = true
        initialize(
            EventLink(
                eventId,
                index
            )
        )
    }

    fun setLink(eventLink: EventLink) {
        isNew = false
        initialize(eventLink)
    }

    fun setColors(textColor: Int, errorColor: Int) {
        this.textColor = textColor
        this.errorColor = errorColor
        urlColor.set(textColor)
    }

    fun validate(): Boolean {
        val isUrlValid = validateUrl()
        urlColor.set(if (isUrlValid) textColor else errorColor)
        // Only the URL decides whether saving is enabled; the title is never checked here.
        saveEnabledFlow.value = isUrlValid
        return isUrlValid
    }

    /**
     * Runs on the trimmed URL. A blank value fails before the WEB_URL pattern is tried.
     */
    private fun validateUrl(): Boolean = !url.isBlank() && Patterns.WEB_URL.matcher(url).matches()

    companion object {
        private const val HTTP_SCHEME = "http://"
    }
}
