package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Programme

/**
 * Watches the programmes list and triggers [BoardViewModel.fetchProgrammes] when
 * the local database is empty, then stops the loading state from following the list.
 */
internal class ProgrammeListObserver(
    private val viewModel: BoardViewModel
) : Observer<List<Programme>> {

    override fun onChanged(programmes: List<Programme>?) {
        // A null list never triggers a fetch; only a loaded list with no entries does.
        if (programmes != null && programmes.isEmpty()) {
            viewModel.fetchProgrammes()
        }
        // Removing the source it observes means this check runs on the first emission only.
        viewModel.loading.removeSource(viewModel.getProgrammes())
    }
}
