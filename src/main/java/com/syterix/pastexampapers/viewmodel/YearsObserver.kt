package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer

/**
 * Keeps the selected year while it is still listed, otherwise replaces it with kotlin.a.g_2.a. A
 * null list clears it.
 */
class YearsObserver(private val viewModel: PapersViewModel) : Observer<List<Int>> {
    override fun onChanged(years: List<Int>?) {
        if (years != null) {
            if (!years.contains(viewModel.yearData.value)) {
                viewModel.yearData.value = kotlin.a.g_2.a(years)
            }
        } else {
            viewModel.yearData.value = null
        }
    }
}
