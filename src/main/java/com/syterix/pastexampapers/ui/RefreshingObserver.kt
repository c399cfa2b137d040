/*
 * Mirrors each downloading value onto the swipe layout's spinner; a null value stops the spinner
 * just as false does.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshingObserver(
        private val fragment: ProgrammeActivity.AllProgrammesFragment,
        private val refreshLayout: SwipeRefreshLayout): Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        refreshLayout.setRefreshing(value ?: false)
    }
}
