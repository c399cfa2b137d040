/*
 * Each paper list the observed LiveData emits replaces the papers in the PapersFragment adapter;
 * recyclerAdapter must be a PapersAdapter, or the cast throws.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Paper

class ResourceTypeObserver(private val fragment: SubjectActivity.PapersFragment) :
    Observer<List<Paper>> {
    override fun onChanged(list: List<Paper>) {
        updateItems(list)
    }

    private fun updateItems(items: List<Paper>) {
        (fragment.recyclerAdapter as SubjectActivity.PapersFragment.PapersAdapter).setPapers(items)
    }
}
