package com.syterix.pastexampapers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Observer for the recyclerAdapter which shows the empty view when the adapter has no items
 */
internal class EmptyViewObserver(private val fragment: RecyclerViewFragment): RecyclerView.AdapterDataObserver(){
    /**
     * Only whole-data changes are handled, so range notifications such as notifyItemInserted do
     * not switch the views. A null adapter counts as empty. emptyView must have been found in
     * onViewCreated.
     */
    override fun onChanged() {
        //If the adapter's count is not 0
        if (fragment.recyclerAdapter?.itemCount ?: 0 > 0) {
            //Make the recycler view visible and the empty view invisible
            fragment.recyclerView.visibility = View.VISIBLE
            fragment.emptyView!!.visibility = View.GONE
        } else {
            //Make the recycler view invisible and the empty view visible
            fragment.emptyView!!.visibility = View.VISIBLE
            fragment.recyclerView.visibility = View.GONE
        }
    }
}
