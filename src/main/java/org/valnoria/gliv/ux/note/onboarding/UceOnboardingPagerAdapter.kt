/*
 * Supplies the four onboarding pages to a view pager in fixed order, building them once when the
 * adapter is created. Only the visible page is resumed.
 */
package org.valnoria.gliv.ux.note.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class UceOnboardingPagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val onboardingFragments = listOf<Fragment>(
        UceOnboarding1Fragment(),
        UceOnboarding2Fragment(),
        UceOnboarding3Fragment(),
        UceOnboarding4Fragment()
    )

    override fun getItem(position: Int) = onboardingFragments[position]

    override fun getCount() = onboardingFragments.size
}
