/*
 * Watches the years list; when it arrives empty (not null), it detaches that source from the
 * shared output and asks sessionModel to fetch papers.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer

internal class EmptyListObserver(private val viewModel : SessionLoadObserver) : Observer<List<Int>> {
    override fun onChanged(papers: List<Int>?) {
        handleEmptyList(papers)
    }

    fun handleEmptyList(papers : List<Int>?) {
        if (papers != null && papers.isEmpty()) {
            viewModel.output.removeSource(viewModel.sessionModel.getYears())
            viewModel.sessionModel.fetchPapers()
        }
    }
}
