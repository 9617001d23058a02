/*
 * Supplies the pages of a ViewPager2, one RemoveMemberFragment per FlexibleMemberTabs value. Each
 * page receives the shared circle id and its own tab through RemoveMemberFragmentArgs bundle
 * arguments.
 */
package org.valnoria.gliv.ux.circle.flex

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RemoveMemberPagerAdapter(
    private val host: Fragment,
    private val args: RemoveMemberTabsFragmentArgs
) : FragmentStateAdapter(host) {

    // The pages the pager holds, whether created here or restored by the framework after recreation.
    val fragments get() = host.childFragmentManager.fragments.filterIsInstance<RemoveMemberFragment>()

    /**
     * The page count follows the number of enum values.
     */
    override fun getItemCount() = FlexibleMemberTabs.values().size

    override fun createFragment(position: Int): Fragment {
        // Tabs are matched by ordinal: the position equal to PERSON.ordinal gets PERSON, and every
        // other position gets CALLING.
        return (if (position == FlexibleMemberTabs.PERSON.ordinal) {
            val fragment = RemoveMemberFragment()
            val fragmentArgs = RemoveMemberFragmentArgs(args.circleId, FlexibleMemberTabs.PERSON)
            fragment.arguments = fragmentArgs.toBundle()
            fragment
        } else {
            val fragment = RemoveMemberFragment()
            val fragmentArgs = RemoveMemberFragmentArgs(args.circleId, FlexibleMemberTabs.CALLING)
            fragment.arguments = fragmentArgs.toBundle()
            fragment
        })
    }
}
