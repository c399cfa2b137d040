package com.syterix.pastexampapers.ui

import android.view.View

internal class ResourceTypeClickListener(private val selectedTypes: BatchDownloadFragment.ResourceTypesAdapter) : View.OnClickListener {
    // Toggles the clicked resource type in the selection and refreshes its row
    override fun onClick(v: View) {
        // The tag is the raw type string set in onBindViewHolder. selected must be non-null before
        // any click.
        val tag = v.tag as String
        if (selectedTypes.selected!!.contains(tag)) {
            selectedTypes.selected!!.remove(tag)
        } else {
            selectedTypes.selected!!.add(tag)
        }
        selectedTypes.notifyItemChanged(selectedTypes.items!!.indexOf(tag))
    }

}
