/*
 * Edits a goal note on top of the shared note editor, adding four area-of-growth flags, a target
 * date and a list of steps. Navigation arguments seed the flags. load reads the goal's steps, with
 * their items and reminder completions, into originalSteps. bind copies the stored goal and those
 * steps into the editable flows. build and newNote fold the flows back into a Note, and
 * isChangedFlow compares that result with the loaded values to gate saving. commit writes the goal
 * through the base class, then diffs the steps against the snapshot. onResume applies step edits
 * that other screens hand back through saved-state keys.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.ui.ext.replaceFirst
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.ui.photo.PhotoStateImpl
import org.valnoria.gliv.ux.note.edit.NoteEditStateImpl
import org.valnoria.gliv.ux.note.edit.NoteEditViewModel
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class GoalEditViewModel @Inject constructor(
    analytics: Analytics,
    @DefaultDispatcher override val defaultDispatcher: CoroutineDispatcher,
    private val navHelper: NavHelper,
    repo: NoteRepo,
    photoUtil: PhotoUtil,
    remoteConfig: RemoteConfig,
    savedStateHandle: SavedStateHandle,
    userPrefsRepo: UserPrefsRepo,
) : NoteEditViewModel(analytics, navHelper, repo, photoUtil, remoteConfig, savedStateHandle,"Add Edit Goal", userPrefsRepo) {

    /**
     * Route arguments are decoded with NavTypeMap; a null flag argument counts as false.
     */
    private val navArgs: GoalEditRoute = savedStateHandle.toRoute<GoalEditRoute>(typeMap = NavTypeMap)
    private val intellectualFlow = MutableStateFlow(navArgs.intellectual == true)
    private val physicalFlow = MutableStateFlow(navArgs.physical == true)
    private val socialFlow = MutableStateFlow(navArgs.social == true)
    private val spiritualFlow = MutableStateFlow(navArgs.spiritual == true)

    /**
     * The list order is fixed, whatever order the user toggles in: with only social and
     * intellectual set, it is [SOCIAL, INTELLECTUAL]. It is empty until the first combine emits.
     */
    val areaOfGrowthFlow = combine(spiritualFlow, socialFlow, physicalFlow, intellectualFlow) { spiritual, social, physical, intellectual ->
        buildList {
            if (spiritual) add(Emphasis.SPIRITUAL)
            if (social) add(Emphasis.SOCIAL)
            if (physical) add(Emphasis.PHYSICAL)
            if (intellectual) add(Emphasis.INTELLECTUAL)
        }
    }.stateInDefault(viewModelScope, listOf())

    /**
     * The target date is kept as a string under "target" in the saved state, so it survives
     * recreation; it defaults to today's date string.
     */
    private val _targetFlow = savedStateHandle.getMutableStateFlow("target", LocalDate.now().toString(), viewModelScope)
    /**
     * A string that doesn't parse shows today's date instead.
     */
    val targetFlow = _targetFlow.map {
        it.toLocalDate() ?: LocalDate.now()
    }.stateInDefault(viewModelScope, LocalDate.now())

    private val stepsFlow = MutableStateFlow<List<StepReflectionNote>>(listOf())

    /**
     * Snapshot taken by load; bind restores stepsFlow from it and commit diffs against it.
     */
    private var originalSteps: List<StepReflectionNote> = listOf()

    /**
     * Six sources exceed the typed combine overloads, so the values arrive as an array: it[4] is
     * the steps and it[5] the note items. The editor counts as changed if the built note, the
     * items or the steps differ from the loaded ones. The result is copied into the base isChanged
     * field as a side effect.
     */
    private val isChangedFlow: Flow<Boolean> = combine(
        titleFlow,
        detailFlow,
        areaOfGrowthFlow,
        targetFlow,
        stepsFlow,
        noteItemsFlow,
    ) {
        build().apply {
            Logger.v { "Same goal: ${this == originalNote}, same items ${it[5] == originalItems}" }
        } != originalNote || it[5] != originalItems || it[4] != originalSteps
    }.onEach { isChanged = it }

    /**
     * Saving needs a non-blank title and at least one change.
     */
    override val canSaveFlow: StateFlow<Boolean> = combine(titleFlow, isChangedFlow) { title, isChanged ->
        title.isNotBlank() && isChanged
    }.stateInDefault(viewModelScope, false)

    private val _showAlertAreaOfGrowthFlow = MutableStateFlow(false)
    val showAlertAreaOfGrowthFlow = _showAlertAreaOfGrowthFlow.asStateFlow()
    /**
     * Set once the user accepts the area-of-growth alert, or on any save check for an existing
     * goal.
     */
    private var enableSave = false

    init {
        reset()
    }

    override fun bind() {
        super.bind()
        // Flags missing on the stored goal become false.
        spiritualFlow.value = originalNote.spiritual ?: false
        socialFlow.value = originalNote.social ?: false
        physicalFlow.value = originalNote.physical ?: false
        intellectualFlow.value = originalNote.intellectual ?: false
        // A goal without a target date shows today.
        _targetFlow.value = (originalNote.targetDate ?: LocalDate.now()).toString()

        stepsFlow.value = originalSteps
    }

    /**
     * If the date string doesn't parse, targetDate takes whatever toLocalDate returns for it.
     */
    override fun build(): Note {
        return super.build().copy(
            targetDate = _targetFlow.value.toLocalDate(),
            spiritual = spiritualFlow.value,
            social = socialFlow.value,
            physical = physicalFlow.value,
            intellectual = intellectualFlow.value,
        )
    }

    /**
     * For a new goal with no area chosen, the first attempt raises the alert and returns false.
     * After onDialogOkayClick sets enableSave, the next attempt returns true. Existing goals
     * always pass.
     */
    override fun checkSave(): Boolean {
        return if (isNew) {
            val anySelected = spiritualFlow.value || socialFlow.value || physicalFlow.value || intellectualFlow.value
            if (!anySelected && !enableSave) {
                _showAlertAreaOfGrowthFlow.value = true
            }
            anySelected || enableSave
        } else {
            enableSave = true
            true
        }
    }

    override suspend fun commit() {
        super.commit()


        // Nothing more to write when the step list equals the loaded snapshot.
        if (stepsFlow.value == originalSteps) return

        // First pass: an original step whose id is gone from the list is deleted, and one that
        // changed is rewritten.
        originalSteps.forEach { step ->
            val newStep = stepsFlow.value.firstOrNull { it.note.id == step.note.id }
            if (newStep == null) {
                noteApi.noteDelete(step.note.id, NoteType.STEP)
            } else if (newStep != step) {
                // Completions are held per step in a map keyed by item id; they are copied onto
                // each reminder item before saving, so they are stored together.
                newStep.noteItems.filter { it.type == NoteItem.Type.REMINDER }.forEach {
                    it.completions = newStep.completions[it.id]
                }

                noteApi.noteSet(newStep.note, shouldFileSave = true, items = newStep.noteItems)
            }
        }

        // Second pass: steps whose id isn't in the snapshot are new and are written here.
        val newSteps = stepsFlow.value
        newSteps.forEach { step ->
            val existingStep = originalSteps.firstOrNull { step.note.id == it.note.id }
            if (existingStep == null) {
                step.noteItems.filter { it.type == NoteItem.Type.REMINDER }.forEach {
                    it.completions = step.completions[it.id]
                }
                noteApi.noteSet(step.note, shouldFileSave = true, items = step.noteItems.map {
                    // Items that refer back to the goal take the current goal title, so a new step
                    // shows the goal's latest name.
                    if (it.refType == NoteItem.RefType.GOAL) it.copy(title = titleFlow.value)
                    else it
                })
            }
        }
    }

    /**
     * Runs after the base load has set originalNote. It fetches items once per step and
     * completions once per reminder item.
     */
    override suspend fun load() {
        super.load()

        originalSteps = noteApi.goalStepsGet(originalNote.id).map { step ->
            val items = noteApi.noteItemsGet(step.step.id, null).toMutableList()
            val completions = items.filter { item ->
                item.type == NoteItem.Type.REMINDER
            }.associate { item ->
                item.id to noteApi.completionsGet(item.id)
            }
            StepReflectionNote(step.step, items, completions.toMutableMap())
        }
    }

    /**
     * A new note is typed GOAL and starts with the current flags and target date.
     */
    override suspend fun newNote(): Note {
        return super.newNote().copy(
            type = NoteType.GOAL,
            targetDate = _targetFlow.value.toLocalDate(),
            spiritual = spiritualFlow.value,
            social = socialFlow.value,
            physical = physicalFlow.value,
            intellectual = intellectualFlow.value
        )
    }

    override fun onResume(savedStateHandle: SavedStateHandle) {
        super.onResume(savedStateHandle)

        // Other screens return steps as JSON under "stepAdd", "stepDelete" and "stepUpdate". Each
        // key is removed as it is read, so a result is applied only once. JSON that fails to parse
        // is logged and dropped. When several keys are present, they are applied as add, then
        // delete, then update.
        savedStateHandle.remove<String>("stepAdd")?.let {
            try {
                val newStep = Json.decodeFromString<StepReflectionNote>(it)
                stepsFlow.value += newStep
            } catch (e: Exception) {
                Logger.e(e) { "Invalid json in savedstate[stepAdd]: $it" }
            }
        }

        savedStateHandle.remove<String>("stepDelete")?.let {
            try {
                val stepRef = Json.decodeFromString<StepReflectionNote>(it)
                stepDelete(stepRef)
            } catch (e: Exception) {
                Logger.e(e) { "Invalid json in savedstate[stepDelete]: $it" }
            }
        }

        savedStateHandle.remove<String>("stepUpdate")?.let {
            try {
                val stepRef = Json.decodeFromString<StepReflectionNote>(it)
                // The step whose note id matches is replaced with the decoded one.
                stepsFlow.value = stepsFlow.value.replaceFirst(stepRef) { it.note.id == stepRef.note.id }
            } catch (e: Exception) {
                Logger.e(e) { "Invalid json in savedstate[stepUpdate]: $it" }
            }
        }
    }

    fun stepDelete(stepRef: StepReflectionNote) {
        // Matches on note id, so a copy decoded from JSON removes the right step.
        stepsFlow.value = stepsFlow.value.filter { it.note.id != stepRef.note.id }
    }

    /**
     * The screen's state: this goal's flows and actions, with the shared note-edit and photo
     * states.
     */
    fun uiState(noteEditState: NoteEditStateImpl, photoState: PhotoStateImpl) = GoalEditState(
        areaOfGrowthFlow = areaOfGrowthFlow,
        completionsFlow = completionsFlow,
        remindersFlow = remindersFlow,
        showAlertAreaOfGrowthFlow = showAlertAreaOfGrowthFlow,
        stepsFlow = stepsFlow,
        targetFlow = targetFlow,
        onChangeAreaOfGrowth = { spiritual, social, physical, intellectual ->
            spiritualFlow.value = spiritual
            socialFlow.value = social
            physicalFlow.value = physical
            intellectualFlow.value = intellectual
        },
        onChangeTarget = { _targetFlow.value = it.toString() },
        onDialogOkayClick = {
            enableSave = true
        },
        setShowAlertAreaOfGrowth = {
            _showAlertAreaOfGrowthFlow.value = it
        },
        onStepDelete = this::stepDelete,
        noteEditState = noteEditState,
        photoState = photoState,
    )
}
