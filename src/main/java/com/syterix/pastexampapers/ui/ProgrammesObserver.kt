/*
 * Pushes each programme list the observed LiveData emits into the board screen's
 * ProgrammesAdapter, so the shown list follows the data.
 */
package com.syterix.pastexampapers.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.model.Programme

class ProgrammesObserver(
    private val activity: BoardActivity,
    private val recyclerView: RecyclerView,
    private val swipeRefreshLayout: SwipeRefreshLayout
) :
    Observer<List<Programme>> {
    override fun onChanged(list: List<Programme>) {
        updateItems(list)
    }

    /**
     * The adapter is read from the recycler view on each update, and it must be a
     * ProgrammesAdapter or the cast throws.
     */
    private fun updateItems(items: List<Programme>) {
        (recyclerView.adapter as BoardActivity.ProgrammesAdapter).setItems(items)
    }
}
