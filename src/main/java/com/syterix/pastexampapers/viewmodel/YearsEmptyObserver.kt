/*
 * Starts a download when the years list is empty, then detaches, while null and non-empty lists
 * leave it attached.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer

class YearsEmptyObserver(private val viewModel: PastPapersViewModel) : Observer<List<Int>?> {
    override fun onChanged(years: List<Int>?) {
        if (years != null && years.isEmpty()) {
            viewModel.downloadPapers()
            viewModel.loading.apply { removeSource(viewModel.years) }
        }
    }
}
