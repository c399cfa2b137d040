/*
 * Passes each emitted list of starred papers, null included, to the fragment's PaperAdapter.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import com.syterix.pastexampapers.paperinfo.PaperInfo

internal class StarredPapersObserver(private val fragment: ProgrammeActivity.StarredFragment) : Observer<List<PaperInfo>> {
    override fun onChanged(papers: List<PaperInfo>?) {
        updatePapers(papers)
    }

    /**
     * The cast fails if the fragment's recyclerAdapter is not a PaperAdapter; it can also be
     * called directly with a list.
     */
    fun updatePapers(papers: List<PaperInfo>?) {
        (fragment.recyclerAdapter as ProgrammeActivity.StarredFragment.PaperAdapter).setItems(papers)
    }
}
