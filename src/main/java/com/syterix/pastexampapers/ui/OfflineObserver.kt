package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class OfflineObserver(
        private val fragment: ProgrammeActivity.AllProgrammesFragment,
        private val refreshLayout: SwipeRefreshLayout): Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        // When offline-only is on, pull-to-refresh is disabled and an empty list says no papers
        // are downloaded. A null value counts as off.
        if (value == true) {
            refreshLayout.setEnabled(false)
            fragment.setEmptyText("You have not downloaded any papers.")
        } else {
            refreshLayout.setEnabled(true)
            fragment.setEmptyText(null)
        }
    }
}
