/*
 * Hands each pull-to-refresh gesture to the view model's downloadPaper(); the spinner then follows
 * getDownloading().
 */
package com.syterix.pastexampapers.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel

internal class RefreshListener(
        private val viewModel: ProgrammeViewModel): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        viewModel.downloadPaper()
    }
}
