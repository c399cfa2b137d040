/*
 * Feeds each session list from the observed LiveData into SessionsFragment's SessionsAdapter; the
 * fragment's recyclerAdapter must be of that type, or the cast throws.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer

class SessionsObserver(private val owner: SubjectActivity.SessionsFragment) : Observer<List<String>> {
    override fun onChanged(list: List<String>) {
        updateItems(list)
    }

    /**
     * Updates the list items
     */
    private fun updateItems(items: List<String>) {
        (owner.recyclerAdapter as SubjectActivity.SessionsFragment.SessionsAdapter).setSessions(items)
    }
}
