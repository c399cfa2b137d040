/*
 * Mirrors a refreshing flag onto the swipe layout's spinner, treating null as not refreshing and
 * doing nothing when there is no layout.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SubjectRefreshObserver(private val activity: SubjectActivity, private val layout: SwipeRefreshLayout?) : Observer<Boolean> {
    override fun onChanged(newSwipeRefresh: Boolean?) {
        layout?.isRefreshing = newSwipeRefresh ?: false
    }
}
