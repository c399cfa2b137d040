/*
 * Maps a SessionsData to paperDao.getResourceTypes for its subject code and year, or to null when
 * either is missing; an unset offlineOnly counts as false.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.SessionsData

internal class YearNamesMapper(private val viewModel : PastPapersViewModel) :
    Function<SessionsData, LiveData<List<String>>?> {
    override fun apply(it: SessionsData?) =
        if (it?.subject != null && it.year != null)
            viewModel.paperDao.getResourceTypes(it.subject.code, it.year, it.offlineOnly ?: false)
        else null
}
