/*
 * Supplies a two-page pager by mapping each position to a DetailsProgressTab. DETAILS gets a
 * ReminderStepEditFragment whose arguments are bundled from this adapter's ids. PROGRESS gets a
 * bare ProgressFragment. Page titles come from each tab's string resource.
 */
package org.valnoria.gliv.ux.note.reminderstep

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.note.progress.DetailsProgressTab
import org.valnoria.gliv.ux.note.progress.ProgressFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps offscreen pages at most STARTED, so only the visible
 * page is resumed.
 */
class ReminderStepPagerAdapter(
    private val context: Context,
    val itemType: String,
    val noteId: Uuid,
    val noteItemId: Uuid,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = DetailsProgressTab.size

    override fun getItem(position: Int): Fragment {
        return when (DetailsProgressTab.fromOrdinal(position)) {
            DetailsProgressTab.DETAILS -> ReminderStepEditFragment().apply {
                arguments = ReminderStepEditFragmentArgs(itemType, noteId, noteItemId).toBundle()
            }
            DetailsProgressTab.PROGRESS -> ProgressFragment()
        }
    }

    override fun getPageTitle(position: Int): String =
        context.getString(DetailsProgressTab.fromOrdinal(position).stringId)
}
