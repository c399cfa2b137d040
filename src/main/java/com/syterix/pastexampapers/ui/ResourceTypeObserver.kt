package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import com.syterix.pastexampapers.entities.Paper

class ResourceTypeObserver(private val fragment: SubjectActivity.ResourceTypeFragment) :
    Observer<List<Paper>> {
    override fun onChanged(list: List<Paper>) {
        updateItems(list)
    }

    /**
     * Casts the fragment's adapter, so it must be a ResourceTypeAdapter or this throws
     * ClassCastException.
     */
    private fun updateItems(items: List<Paper>) {
        (fragment.recyclerAdapter as SubjectActivity.ResourceTypeFragment.ResourceTypeAdapter).setPapers(items)
    }
}
