/*
 * Drives the celebration screen shown after a goal is completed. It reads the goal's note id from
 * the navigation route and watches that note and its items from the repository. The screen state
 * exposes the note title plus callbacks to go back, write a reflection or share. Reflecting and
 * sharing both remove this screen from the back stack before moving on.
 */
package org.valnoria.gliv.ux.goal.complete

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.asReferenceType
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ux.circle.share.CircleShareRoute
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
public class GoalCompleteViewModel @Inject constructor(
  analytics: Analytics,
  private val navHelper: NavHelper,
  repo: NoteRepo,
  savedStateHandle: SavedStateHandle
) : BaseViewModel(analytics, "Step Celebration") {

  private val goalCompleteRoute = savedStateHandle.toRoute<GoalCompleteRoute>(NavTypeMap)

  /**
   * The initial value is null, and sharing reads this value directly, so a share tapped before the
   * note loads does nothing.
   */
  private val noteFlow = repo.noteFlow(goalCompleteRoute.noteId, null)
    .stateInDefault(viewModelScope, null)

  /**
   * Until the items load this is an empty list, so a share made then carries no image.
   */
  private val noteItemsFlow = repo.noteItemsFlow(goalCompleteRoute.noteId, null)
    .stateInDefault(viewModelScope, emptyList())

  public val uiState: GoalCompleteState = GoalCompleteState(
    titleFlow = noteFlow.map { it?.title.preferEmpty() }.stateInDefault(viewModelScope, ""),
    onBack = ::onBack,
    onReflect = ::onReflect,
    onShare = ::onShareGoal
  )

  private fun onBack() {
    popBackStack()
  }

  private fun onReflect() {
    analytics.postEvent("Goal Celebrate Reflect")
    navigate(ReflectionEditRoute(goalId = goalCompleteRoute.noteId)) {
      // Inclusive removal means pressing back from the reflection editor skips the celebration.
      popUpTo(goalCompleteRoute) { inclusive = true }
    }
  }

  private fun onShareGoal(context: Context, newShare: Boolean) {
    // Only the analytics screen depends on newShare; navigation happens either way.
    if (newShare) analytics.postScreen("Goal Celebrate Share")

    noteFlow.value?.let { note ->
      // Fall back to the note text when the title is missing or blank
      val entryTitle = note.title?.takeUnless { it.isBlank() } ?: note.text.preferEmpty()
      val shareTitle = context.getString(R.string.entry_share_completed_prefix, entryTitle)
      // Takes the first image item with non-blank renditions, so items [TEXT, IMAGE with blank
      // renditions, IMAGE "r1"] give "r1".
      val imagePath = noteItemsFlow.value.firstOrNull { item -> item.type == NoteItem.Type.IMAGE && !item.renditions.isNullOrBlank() }?.renditions
      // Falls back to THOUGHT when the note has no type or its type yields no reference type.
      ItemReference(goalCompleteRoute.noteId.uuid, noteFlow.value?.type?.asReferenceType ?: ItemReference.Type.THOUGHT, shareTitle, renditions = imagePath)
    }?.let { reference ->
      navigateWithNavController { navController ->
        navController.popBackStack<GoalCompleteRoute>(inclusive = true)
        navController.navigate(CircleShareRoute(null, reference, navHelper))
      }
    }
  }
}
