/*
 * Each session list the observed LiveData emits becomes the section list of the fragment's
 * SectionedPapersAdapter; any other adapter type makes the cast throw.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer

class SessionListObserver(private val owner: SubjectActivity.SectionedPapersFragment) : Observer<List<String>> {
    override fun onChanged(list: List<String>) {
        updateItems(list)
    }

    private fun updateItems(sessions: List<String>) {
        (owner.recyclerAdapter as SubjectActivity.SectionedPapersFragment.SectionedPapersAdapter).setSections(sessions)
    }

}
