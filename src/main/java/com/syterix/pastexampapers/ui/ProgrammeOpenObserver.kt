/*
 * Opens ProgrammeActivity from the board activity with the id of each programme that the observed
 * LiveData emits.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.model.Programme

class ProgrammeOpenObserver(
    private val activity: BoardActivity,
    private val recyclerView: RecyclerView,
    private val swipeRefreshLayout: SwipeRefreshLayout
) :
    Observer<Programme> {
    /**
     * A null value starts nothing, so clearing the selection opens no screen.
     */
    override fun onChanged(programme: Programme?) {
        programme?.let { ProgrammeActivity.start(activity, it.id) }
    }
}
