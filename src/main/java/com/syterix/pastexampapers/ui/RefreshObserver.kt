/*
 * Mirrors the observed loading flag onto the board screen's swipe-refresh spinner.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshObserver(
    private val activity: BoardActivity,
    private val recyclerView: RecyclerView,
    private val swipeRefreshLayout: SwipeRefreshLayout
) :
    Observer<Boolean> {
    override fun onChanged(isLoading: Boolean?) {
        // A null value counts as not loading, so the spinner stops.
        swipeRefreshLayout.isRefreshing = isLoading ?: false
    }
}
