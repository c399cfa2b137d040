package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer

/**
 * Keeps the selected paper type while it is still listed, otherwise replaces it with
 * kotlin.a.g_2.b. A null list clears it.
 */
class SessionsObserver(private val viewModel: PapersViewModel) : Observer<List<Int>> {
    override fun onChanged(sessions: List<Int>?) {
        if (sessions != null) {
            if (!sessions.contains(viewModel.paperTypeData.value)) {
                viewModel.paperTypeData.value = kotlin.a.g_2.b(sessions)
            }
        } else {
            viewModel.paperTypeData.value = null
        }
    }
}
