/*
 * Maps a YearsData to paperDao.getYears for its subject code, treating an unset offlineOnly as
 * false; without a subject it returns null.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.YearsData

internal class SubjectIdsMapper(private val viewModel : PastPapersViewModel) : Function<YearsData, LiveData<List<Int>>?> {
    override fun apply(it: YearsData?) =
        if (it?.subject != null) viewModel.paperDao.getYears(it.subject.code, it.offlineOnly ?: false) else null
}
