/*
 * Turns a (year, session) pair plus the view model's current subject into a paperDao.getSessions
 * query, returning null when the pair, either element or the subject is missing.
 */
package com.syterix.pastexampapers.viewmodel

import android.util.Pair
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

class ResourceTypesMapper(private val viewModel: PapersViewModel) : Function<Pair<Int?, Int?>?, LiveData<List<String>>?> {
    override fun apply(range: Pair<Int?, Int?>?): LiveData<List<String>>? {
        val subject = viewModel.getSubject().value
        val year = range?.first
        val session = range?.second

        return if (subject != null && year != null && session != null) viewModel.paperDao.getSessions(subject.code, year, session) else null
    }
}
