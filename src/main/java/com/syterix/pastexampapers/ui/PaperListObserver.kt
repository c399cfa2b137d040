/*
 * Each paper list the observed LiveData emits replaces the papers in the fragment's adapter;
 * recyclerAdapter must already be a SectionedPapersAdapter, or the cast throws.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Paper

class PaperListObserver(private val owner: SubjectActivity.SectionedPapersFragment) : Observer<List<Paper>> {
    override fun onChanged(list: List<Paper>) {
        updateItems(list)
    }

    private fun updateItems(papers: List<Paper>) {
        (owner.recyclerAdapter as SubjectActivity.SectionedPapersFragment.SectionedPapersAdapter).setPapers(papers)
    }

}
