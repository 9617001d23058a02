/*
 * Shows a note being created or edited as a RecyclerView list of items from NoteViewModel, and
 * turns the view model's actions into navigation, dialogs and sign-in prompts. Item lists flow
 * from uceItemsFlow into UceAdapter, and user intents come back through viewModelChannel to be
 * dispatched in setupEventChannel. The view model is scoped to note_nav_graph, so the tag,
 * reminder, step and photo screens opened from here work on the same instance. The navigation icon
 * saves and closes the note. Back press either asks before discarding changes, deletes an empty
 * note, or falls through to default handling.
 */
package org.valnoria.gliv.ux.note.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import java.time.Clock
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.app.ExternalIntents
import org.valnoria.gliv.databinding.FragmentNoteBinding
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.ui.base.BaseFragment
import org.valnoria.gliv.ui.base.PhotoModel
import org.valnoria.gliv.ui.dialogs.BackupDialog
import org.valnoria.gliv.ui.dialogs.CelebrationDialog
import org.valnoria.gliv.ui.dialogs.IndeterminateProgressDialog
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ui.util.requestFocusAndShowKeyboard
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.nav.NavUtil
import org.valnoria.gliv.ux.nav.NavViewModel
import org.valnoria.gliv.ux.note.entry.NoteViewModel.NoteAction

@AndroidEntryPoint
class NoteFragment : BaseFragment<FragmentNoteBinding>(), OnBackPressed {

    override val screenName: String = "entry-edit"
    override fun getTitleId(): Int = 0
    /**
     * In read-only mode no menu id is supplied, so delete and undo are not offered.
     */
    override fun getMenuId() = if (args.isReadOnly) 0 else R.menu.menu_note
    /**
     * In edit mode the navigation icon is a done tick, and clicking it saves through
     * onNavigationClicked rather than just going back.
     */
    override fun getNavigationId() = if (args.isReadOnly) R.drawable.ic_lds_arrow_back_24dp else R.drawable.ic_lds_action_done_24dp
    override fun getPhotoView(): ImageView? = null

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var navUtil: NavUtil

    @Inject
    lateinit var userManager: UserManager

    private val args: NoteFragmentArgs by navArgs()

    private val navViewModel: NavViewModel by activityViewModels()
    /**
     * Scoped to the note_nav_graph back-stack entry, so every destination inside that graph that
     * asks for it the same way gets this instance, and it lives until the graph is popped.
     */
    private val viewModel: NoteViewModel by navGraphViewModels(R.id.note_nav_graph) { defaultViewModelProviderFactory }

    /**
     * Built lazily, on first access in onViewCreated, so the view model and photoUtil are read
     * only once the fragment has a view.
     */
    private val adapter: UceAdapter by lazy {
        UceAdapter(
            this,
            photoUtil = photoUtil,
            viewModel = viewModel,
        )
    }
    /**
     * Hands the view model to BaseFragment as its photo model.
     */
    override val photoModel: PhotoModel get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.recyclerView.adapter = adapter

        setupViewModelObservers()
        setupEventChannel()

        // One-shot hook: the first time row 1 of a new note is bound, its input field is focused.
        // The hook is then swapped for a no-op so later rebinds and scrolling do not pull focus
        // back.
        adapter.onViewHolderBound = { holder ->
            if (viewModel.isNew && holder.layoutPosition == 1) {
                launch {
                    // Focus is requested 250 ms after the bind, not straight away.
                    delay(250)
                    // A goal needs a title, so the title field is focused; other notes focus the
                    // body text field.
                    val id = if (viewModel.isGoalFlow.value) R.id.editTitle else R.id.editText
                    holder.itemView.findViewById<EditText>(id)?.requestFocusAndShowKeyboard()
                }
                adapter.onViewHolderBound = { }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_delete -> { confirmDeleteIfNeeded(); true }
        R.id.action_undo -> true
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Returning true tells the caller the back press was handled here; false lets the default back
     * behaviour run.
     */
    override fun onBackPressed(): Boolean {
        when {
            // if read only, leave the back press to the default handling
            viewModel.isReadOnly -> return false

            // if has changes
            viewModel.hasChanges -> {
                confirmCancel("entry-edit-cancel")
                return true
            }

            // if no content, then just delete
            !viewModel.hasContent -> {
                // A note with no content is removed instead of being left behind as an empty
                // entry.
                deleteAndFinish()
                return true
            }

            else -> return false
        }
    }

    override fun onNavigationClicked() {
        activity?.hideKeyboard()
        // trySave reports whether anything was saved; when it returns false the fragment stays
        // open and nothing is shown.
        val saved = viewModel.trySave(this)
        if (saved) {
            showToastIfNeeded()
        }
    }

    private fun confirmDeleteIfNeeded() {
        activity?.hideKeyboard()

        context?.let { context ->
            when {
                // Confirmation is asked only when there is content to lose; an empty note is
                // deleted at once.
                viewModel.hasContent -> MaterialDialog(context).show(viewLifecycleOwner) {
                    title(R.string.entry_delete_dialog_title)
                    message(R.string.entry_delete_dialog_text)
                    negativeButton(R.string.action_cancel)
                    positiveButton(R.string.action_delete) { deleteAndFinish() }
                }

                else -> deleteAndFinish()
            }
        }
    }

    private fun confirmSignin() {
        BackupDialog.show(
            requireActivity().supportFragmentManager,
            onSync = { userManager.showSignIn(requireActivity()); showToastIfNeeded() },
            onJoin = { externalIntents.openUrl(requireContext(), "https://account.example/register"); showToastIfNeeded() },
            onIgnore = { showToastIfNeeded() },
        )
    }

    private fun deleteAndFinish() {
        // Leaves the screen first and then asks the view model to delete the note.
        navController.popBackStack()
        viewModel.noteDelete()
    }

    private fun notifyEmptyShare() {
        context?.let { context ->
            MaterialDialog(context).show(viewLifecycleOwner) {
                title(R.string.entry_empty_dialog_title)
                message(R.string.entry_empty_dialog_text)
                positiveButton(R.string.action_ok)
            }
        }
    }

    private fun notifyTitle() {
        context?.let { context ->
            MaterialDialog(context).show(viewLifecycleOwner) {
                title(R.string.goal_title_dialog_title)
                message(R.string.goal_title_dialog_text)
                positiveButton(R.string.action_ok)
            }
        }
    }

    private fun onItemDelete(item: NoteItem) {
        context?.let { context ->
            MaterialDialog(context).show(viewLifecycleOwner) {
                title(R.string.entry_delete_reference_dialog_title)
                message(R.string.entry_delete_reference_dialog_text)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.action_delete) { viewModel.noteItemDelete(item) }
            }
        }
    }

    /**
     * Edit actions differ by item type. In read-only mode tags, circles, steps and reminders give
     * null directions and nothing opens, while images still open in the photo view with the
     * readOnly flag passed on.
     */
    private fun onItemEdit(item: UceItem) = viewModel.apply {
        item.noteItem?.let { noteItem ->
            val readOnly = args.isReadOnly
            val directions = when (noteItem.type) {
                NoteItem.Type.TAGS -> if (!readOnly) NoteFragmentDirections.actionTags(noteId = viewModel.noteId) else null
                NoteItem.Type.CIRCLES -> if (!readOnly) NoteFragmentDirections.actionShowSharedCircles(shareId = noteItem.id, postIds = noteItem.circlePostIds) else null
                NoteItem.Type.STEP, NoteItem.Type.REMINDER -> if (!readOnly) NoteFragmentDirections.actionReminderOrStepEdit(reminderOrStep = noteItem.type.name, noteId = viewModel.noteId, reminderOrStepId = noteItem.id) else null
                NoteItem.Type.IMAGE -> NoteFragmentDirections.actionPhotoView(noteItemId = noteItem.id, readOnly = readOnly)
                // Impression and goal references are navigated by this fragment's controller. Any
                // other reference with an action is sent through the activity-wide NavViewModel
                // and yields null here, so it is not navigated twice.
                NoteItem.Type.REFERENCE -> {
                    val action = navUtil.directionsToReference(noteItem)
                    val isInternal = noteItem.refType == NoteItem.RefType.IMPRESSION || noteItem.refType == NoteItem.RefType.GOAL
                    if (!isInternal && action != null) {
                        navViewModel.navigate(action)
                        null
                    } else {
                        action
                    }
                }
                NoteItem.Type.UNKNOWN -> null
            }
            // Null directions mean no navigation for this item.
            directions?.let { navController.navigate(it) }
        }
    }

    private fun onToolOpen(type: NoteItem.Type) {
        when (type) {
            // Steps and reminders open their create screen with a null item id, which separates
            // creating from editing an existing one.
            NoteItem.Type.STEP -> navController.navigate(NoteFragmentDirections.actionReminderOrStepCreate(type.name, viewModel.noteId, null))
            NoteItem.Type.REMINDER -> navController.navigate(NoteFragmentDirections.actionReminderOrStepCreate(type.name, viewModel.noteId, null))
            NoteItem.Type.IMAGE -> photoPrompt()
            NoteItem.Type.TAGS -> navController.navigate(NoteFragmentDirections.actionTags(noteId = viewModel.noteId))
            // Sharing waits first for image renditions, so the shared reference can carry the
            // uploaded image URIs. The image file comes from the last IMAGE item in the list, and
            // the type is GOAL or IMPRESSION depending on the flow.
            NoteItem.Type.CIRCLES -> launch {
                waitForImageRenditions(viewModel)
                navViewModel.navigate(
                    MainNavGraphDirections.actionCircleShare(
                        item = ItemReference(
                            id = viewModel.noteId.toString(),
                            type = if (viewModel.isGoalFlow.value) ItemReference.Type.GOAL else ItemReference.Type.IMPRESSION,
                            title = viewModel.referenceTitle,
                            imageUriStrings = viewModel.primaryRenditions.preferEmpty(),
                            imageFile = viewModel.uceItemsFlow.value
                                .lastOrNull { it.type == UceType.IMAGE }?.noteItem?.let { photoUtil.imageFile(it) },
                        )
                    )
                )
            }
            NoteItem.Type.REFERENCE, NoteItem.Type.UNKNOWN -> Unit
        }
    }

    private fun setupViewModelObservers() = viewModel.apply {
        // Items are collected in the view lifecycle's scope, so collection ends when the view is
        // destroyed; launchWhenStarted suspends it while the fragment is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uceItemsFlow.collect { adapter.submitList(it) }
        }

        lifecycleScope.launchWhenStarted {
            // The toolbar title is collected in the fragment's own lifecycle scope, not the
            // view's.
            toolbarTitleFlow.collect { activity?.title = it }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Looping over the channel takes each action once and suspends while it is empty, so
            // an action is handled by only one collector.
            for (action in viewModelChannel) {
                when (action) {
                    is NoteAction.ShowOnBoarding -> navController.navigate(NoteFragmentDirections.actionUceOnboarding())
                    is NoteAction.ShowSignIn -> confirmSignin()
                    is NoteAction.TitleRequired -> notifyTitle()
                    is NoteAction.ItemEdit -> onItemEdit(action.item)
                    is NoteAction.ItemDelete -> onItemDelete(action.item)
                    is NoteAction.NoteDelete -> confirmDeleteIfNeeded()
                    is NoteAction.NothingToShare -> notifyEmptyShare()
                    is NoteAction.ToolClick -> onToolOpen(action.type)
                }
            }
        }
    }

    override fun showSnackbar(textId: Int): Job? = (activity as? NavActivity)?.showSnackbar(textId, binding.bottomBar)

    /**
     * Feedback is shown only when a save happened. A first-ever note gets the celebration dialog
     * in place of either snackbar, and new notes and updated notes get different snackbar texts.
     */
    private fun showToastIfNeeded() {
        if (viewModel.noteWasSaved) {
            if (viewModel.isFirstNote) {
                CelebrationDialog.showFirstEntryCompleted(requireActivity().supportFragmentManager)
            } else if (viewModel.isNew) {
                showSnackbar(R.string.entry_created_toast)
            } else {
                showSnackbar(R.string.entry_updated_toast)
            }
        }
        // Runs even when nothing was saved, so every caller leaves the screen.
        navController.popBackStack()
    }

    private suspend fun waitForImageRenditions(model: NoteViewModel) {
        // Waiting is needed only when the user is signed in and the note has an image; in every
        // other case the model counts as ready at once.
        fun NoteViewModel.isValid() = when {
            userManager.isSignedIn && hasImage -> primaryRenditions != null
            else -> true
        }

        if (!model.isValid()) {
            val activity = activity
            val fragmentManager = activity?.supportFragmentManager
            // The progress dialog is shown only while the fragment is attached to an activity;
            // without one, polling still runs but shows nothing.
            val dialog = if (activity != null && fragmentManager != null) {
                IndeterminateProgressDialog.show(
                    fragmentManager,
                    R.string.entry_sync_photo_title
                )
            } else {
                null
            }
            // Polls every 250 ms off the main thread until renditions appear or TIMEOUT passes.
            // For example, starting at time t it stops no later than t + 60000 ms, about 240
            // polls. It returns normally on timeout, so sharing goes ahead with whatever
            // renditions exist.
            withContext(Dispatchers.IO) {
                // poll until the renditions arrive or the timeout passes
                val timeout = Clock.systemDefaultZone().let { it.millis() + TIMEOUT }
                val valid = { model.primaryRenditions != null || Clock.systemDefaultZone().millis() >= timeout }
                while (!valid()) {
                    delay(250)
                }
            }
            dialog?.dismiss()
        }
    }

    companion object {
        /**
         * Upper bound for the rendition wait: one minute, 60000 ms.
         */
        val TIMEOUT: Long = Duration.ofMinutes(1).toMillis()
    }
}
