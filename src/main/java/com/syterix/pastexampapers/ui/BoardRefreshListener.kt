/*
 * A swipe-to-refresh gesture on the board screen asks that activity's view model to fetch the
 * programmes again.
 */
package com.syterix.pastexampapers.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BoardRefreshListener(private val activity: BoardActivity) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        BoardActivity.getViewModel(activity).fetchProgrammes()
    }
}
