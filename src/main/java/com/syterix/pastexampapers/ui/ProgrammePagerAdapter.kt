/*
 * Supplies the two pages of the programme screen: position 0 builds an AllProgrammesFragment and
 * position 1 a StarredFragment. getCount of 2 keeps the pager within those positions, any other
 * position throws, and a null manager throws at construction.
 */
package com.syterix.pastexampapers.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ProgrammePagerAdapter(val activity: ProgrammeActivity, fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                ProgrammeActivity.AllProgrammesFragment.create()
            }
            1 -> {
                ProgrammeActivity.StarredFragment.create()
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
