package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer

/**
 * Keeps the selected paper type while it is still listed, otherwise replaces it with
 * the last one. A null list clears it.
 */
class SessionsObserver(private val viewModel: PapersViewModel) : Observer<List<Int>> {
    override fun onChanged(sessions: List<Int>?) {
        if (sessions != null) {
            if (!sessions.contains(viewModel.getPaperType().value)) {
                viewModel.setPaperType(sessions.lastOrNull())
            }
        } else {
            viewModel.setPaperType(null)
        }
    }
}
