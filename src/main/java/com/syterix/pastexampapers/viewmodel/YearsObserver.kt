package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer

/**
 * Keeps the selected year while it is still listed, otherwise replaces it with the first year. A
 * null list clears it.
 */
class YearsObserver(private val viewModel: PapersViewModel) : Observer<List<Int>> {
    override fun onChanged(years: List<Int>?) {
        if (years != null) {
            if (!years.contains(viewModel.getYear().value)) {
                viewModel.setYear(years.firstOrNull())
            }
        } else {
            viewModel.setYear(null)
        }
    }
}
