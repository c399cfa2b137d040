/*
 * Maps a ResourceTypesData filter to paperDao.getNumbers for its subject code, year and session,
 * or to null if any of those three is missing; offlineOnly defaults to false.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.ResourceTypesData

internal class SessionNamesMapper(private val viewModel : PastPapersViewModel) :
    Function<ResourceTypesData, LiveData<List<String>>?> {
    override fun apply(it: ResourceTypesData?) =
        if (it?.subject != null && it.year != null && it.session != null)
            viewModel.paperDao.getNumbers(it.subject.code, it.year, it.session, it.offlineOnly ?: false)
        else null
}
