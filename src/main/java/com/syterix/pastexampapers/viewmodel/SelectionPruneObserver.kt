package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer
import java.util.LinkedHashSet

/**
 * Updates the selected resource types whenever the resource-type list changes.
 *
 * Starts an empty selection when there is none yet, leaves an empty selection
 * alone, keeps only the selected names found in the new list, and clears the
 * selection when the list is null.
 */
internal class SelectionPruneObserver(
    private val viewModel: PapersViewModel
) : Observer<List<String>> {

    override fun onChanged(prunedList: List<String>?) {
        // The cast relies on the stored set being mutable, because the set is edited in place and
        // then set again.
        var selected = viewModel.getSelectedPapersData().getValue() as MutableSet<String>?
        if (selected == null) {
            selected = LinkedHashSet()
        } else {
            // Returning here skips setValue, so observers get no new emission for an empty
            // selection.
            if (selected.isEmpty()) return
            if (prunedList != null) {
                val membership = ListContainsPredicate(prunedList)
                // Keeps only the selected names that are still entries of the new list.
                selected.retainAll(membership::containsItem)
            } else {
                selected.clear()
            }
        }
        viewModel.getSelectedPapersData().setValue(selected)
    }
}
