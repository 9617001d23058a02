/*
 * Keeps the Discover feed filter choices as data-binding booleans: six content types, four
 * emphasis areas and an all-content flag. Every boolean shares one change callback. That callback
 * saves the new value to user preferences on IO, refreshes the select/deselect-all labels,
 * recomputes whether the filter matches the defaults, and asks the card API to refresh. At
 * construction, each preference flow is collected back into its boolean, so stored values replace
 * the initial true values and run through the same callback when they differ. The toggle-all,
 * restore and apply methods change the booleans or publish the default-state flag.
 */
package org.valnoria.gliv.ux.discover.filter

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.UserPrefsApi
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.safeCollect

class DiscoverFiltersViewModel @Inject constructor(
    private val analytics: Analytics,
    private val cardApi: CardApi,
    private val userPrefs: UserPrefsApi,
) : BaseViewModel<DiscoverFiltersViewModel.DiscoverFiltersAction>() {

    // Declared before the fields below, which register it in their initializers
    private val onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // The sender is matched against each field to pick the preference setter. The write is
        // launched on IO and runs apart from the steps after the when block, which run at once on
        // the caller's thread.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            viewModelScope.launchOnIO {
                when (sender) {
                    allContentField -> userPrefs.setShowAllContent((sender as ObservableBoolean).get())
                    articlesCheckedField -> userPrefs.setShowArticles((sender as ObservableBoolean).get())
                    imagesCheckedField -> userPrefs.setShowImages((sender as ObservableBoolean).get())
                    musicCheckedField -> userPrefs.setShowMusic((sender as ObservableBoolean).get())
                    videosCheckedField -> userPrefs.setShowVideos((sender as ObservableBoolean).get())
                    activitiesCheckedField -> userPrefs.setShowActivityIdeas((sender as ObservableBoolean).get())
                    goalsCheckedField -> userPrefs.setShowGoalIdeas((sender as ObservableBoolean).get())
                    spiritualCheckedField -> userPrefs.setShowSpiritual((sender as ObservableBoolean).get())
                    socialCheckedField -> userPrefs.setShowSocial((sender as ObservableBoolean).get())
                    physicalCheckedField -> userPrefs.setShowPhysical((sender as ObservableBoolean).get())
                    intellectualCheckedField -> userPrefs.setShowIntellectual((sender as ObservableBoolean).get())
                }
            }

            updateTypeToggleAllText()
            updateAreaToggleAllText()

            // This is recomputed on every single field change, not only when applyFilter runs.
            _isDefaultFilterFlow.value = isDefaultFilter()

            // Each changed field causes its own refresh. For example, toggling all six checked
            // type fields off fires the callback six times and so refreshes six times.
            cardApi.refresh()
        }
    }

    /**
     * All fields start true until the preference collectors in collectPrefs deliver stored values.
     */
    val allContentField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }
    val articlesCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }
    val imagesCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }
    val musicCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }
    val videosCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }
    val activitiesCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }
    val goalsCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }

    val spiritualCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }
    val socialCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }
    val physicalCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }
    val intellectualCheckedField = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            onPropertyChangedCallback
        )
    }

    /**
     * The keys mix two enum types. Because mapOf keeps insertion order, the category string built
     * in applyFilter follows the order listed here. allContentField has no entry, so analytics
     * never reports it.
     */
    private val fieldsMap: Map<Enum<*>, ObservableBoolean> = mapOf(
        CardType.ARTICLE to articlesCheckedField,
        CardType.IMAGE to imagesCheckedField,
        CardType.AUDIO to musicCheckedField,
        CardType.VIDEO to videosCheckedField,
        CardType.ACTIVITY to activitiesCheckedField,
        CardType.GOAL to goalsCheckedField,
        Emphasis.SPIRITUAL to spiritualCheckedField,
        Emphasis.SOCIAL to socialCheckedField,
        Emphasis.PHYSICAL to physicalCheckedField,
        Emphasis.INTELLECTUAL to intellectualCheckedField,
    )

    private val typeObservables = listOf(
        articlesCheckedField,
        imagesCheckedField,
        musicCheckedField,
        videosCheckedField,
        activitiesCheckedField,
        goalsCheckedField,
    )
    private val areaObservables = listOf(
        spiritualCheckedField,
        socialCheckedField,
        physicalCheckedField,
        intellectualCheckedField
    )

    /**
     * Together with defaultUnchecked, this defines the default filter: activities and goals off,
     * every other type and area on.
     */
    private val defaultChecked = listOf(
        articlesCheckedField,
        imagesCheckedField,
        musicCheckedField,
        videosCheckedField,
        spiritualCheckedField,
        socialCheckedField,
        physicalCheckedField,
        intellectualCheckedField
    )
    private val defaultUnchecked = listOf(activitiesCheckedField, goalsCheckedField)

    val toggleFilterTypeTextId = ObservableField(R.string.filter_deselect_all)
    val toggleFilterAreaTextId = ObservableField(R.string.filter_deselect_all)

    /**
     * This must stay below the lists it reads through isDefaultFilter(). At construction every
     * field is true, so activities and goals fail the unchecked test and the initial value is
     * false.
     */
    val isDefaultFilterField = ObservableField(isDefaultFilter())
    private val _isDefaultFilterFlow = MutableStateFlow(isDefaultFilter())
    /**
     * Each value that passes through the flow is copied into isDefaultFilterField, so bindings and
     * flow collectors see the same state.
     */
    val isDefaultFilterFlow = _isDefaultFilterFlow
        .onEach {
            isDefaultFilterField.set(it)
        }
        .flowOnMain()
        .asStateFlow(true, viewModelScope)

    /**
     * The labels are first computed from the initial all-true values, so both read deselect-all
     * until the stored preferences change the fields.
     */
    init {
        updateTypeToggleAllText()
        updateAreaToggleAllText()

        collectPrefs()
    }

    sealed class DiscoverFiltersAction {
        object PersonalizationSettings : DiscoverFiltersAction()
    }

    /**
     * Each preference gets its own coroutine that sets the matching field. When a stored value
     * differs from the field, the shared callback writes it back to preferences and refreshes the
     * cards.
     */
    private fun collectPrefs() {
        viewModelScope.launch {
            userPrefs.showAllContentFlow.safeCollect { allContentField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showArticlesFlow.safeCollect { articlesCheckedField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showImagesFlow.safeCollect { imagesCheckedField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showMusicFlow.safeCollect { musicCheckedField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showVideosFlow.safeCollect { videosCheckedField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showActivityIdeasFlow.safeCollect { activitiesCheckedField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showGoalIdeasFlow.safeCollect { goalsCheckedField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showSpiritualFlow.safeCollect { spiritualCheckedField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showSocialFlow.safeCollect { socialCheckedField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showPhysicalFlow.safeCollect { physicalCheckedField.set(it) }
        }
        viewModelScope.launch {
            userPrefs.showIntellectualFlow.safeCollect { intellectualCheckedField.set(it) }
        }
    }

    /**
     * Returns true only if all eight default-on fields are on, both activities and goals are off,
     * and all-content is on. For example, turning goals on makes the second check count 1 of 2, so
     * the result is false.
     */
    private fun isDefaultFilter() =
        defaultChecked.count { it.get() } == defaultChecked.size
                && defaultUnchecked.count { !it.get() } == defaultUnchecked.size
                && allContentField.get()

    /**
     * If all six are checked, every one is unchecked; otherwise every one is checked. For example,
     * with five of six checked, all are set true and only the one that changes fires the callback.
     */
    fun onToggleTypeFilters() {
        typeObservables.let { typeObservables ->
            val areAllChecked = typeObservables.count { it.get() } == typeObservables.size
            typeObservables.forEach {
                it.set(!areAllChecked)
            }
        }
    }

    /**
     * Works the same way as the type toggle, over the four area fields.
     */
    fun onToggleAreaFilters() {
        areaObservables.let { areaObservables ->
            val areAllChecked = areaObservables.count { it.get() } == areaObservables.size
            areaObservables.forEach {
                it.set(!areAllChecked)
            }
        }
    }

    private fun updateTypeToggleAllText() {
        // The label offers deselect only when every type is checked, which matches what
        // onToggleTypeFilters would do on the next tap.
        toggleFilterTypeTextId.set(if (typeObservables.count { it.get() } == typeObservables.size) R.string.filter_deselect_all else R.string.filter_select_all)

    }

    private fun updateAreaToggleAllText() {
        toggleFilterAreaTextId.set(if (areaObservables.count { it.get() } == areaObservables.size) R.string.filter_deselect_all else R.string.filter_select_all)
    }

    /**
     * Any tapped view whose id is not allContent turns all-content off.
     */
    fun onCollectionsTapped(view: View) = viewModelScope.launch {
        updateAllContentField(view.id)
    }

    /**
     * The preference is written here directly. If the field then changes, its callback writes the
     * same value again on IO.
     */
    private suspend fun updateAllContentField(viewId: Int) {
        val isAllContent = viewId == R.id.allContent
        userPrefs.setShowAllContent(isAllContent)
        allContentField.set(isAllContent)
    }

    fun personalizationSettingsTapped() = sendAsync(DiscoverFiltersAction.PersonalizationSettings)

    fun restoreFilterDefaults() {
        // Activities and goals are turned off and the other four types on, which matches the
        // default lists.
        typeObservables.forEach { it.set(it != activitiesCheckedField && it != goalsCheckedField) }
        areaObservables.forEach { it.set(true) }
        viewModelScope.launch {
            updateAllContentField(R.id.allContent)
        }
    }

    /**
     * The event lists the keys of the checked entries joined with ", " in map order. It is an
     * empty string when nothing is checked.
     */
    fun applyFilter() {
        fieldsMap.filter { it.value.get() }.keys.joinToString().also { categories ->
            analytics.postEvent("Discover Feed Filter Save", mapOf("Feed Filters" to categories))
        }
        _isDefaultFilterFlow.value = isDefaultFilter()
        cardApi.refresh()
    }
}
