/*
 * Turns a pull-to-refresh into a downloadPapers call on SubjectActivity's view model.
 */
package com.syterix.pastexampapers.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SubjectRefreshListener(val activity: SubjectActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        SubjectActivity.getViewModel(activity).downloadPapers()
    }
}
