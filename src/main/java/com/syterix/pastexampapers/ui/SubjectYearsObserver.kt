/*
 * Feeds each list of years from the observed LiveData into YearsFragment's YearsAdapter; any other
 * adapter type makes the cast throw.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer

class SubjectYearsObserver(private val owner: SubjectActivity.YearsFragment) : Observer<List<Int>> {
    override fun onChanged(list: List<Int>) {
        updateItems(list)
    }

    /**
     * Updates the list items
     */
    private fun updateItems(items: List<Int>) {
        (owner.recyclerAdapter as SubjectActivity.YearsFragment.YearsAdapter).setYears(items)
    }
}
