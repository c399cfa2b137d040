/*
 * Turns a ResourceTypesData filter into paperDao.getPapersByFilter for its subject code, year and
 * session.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.ResourceTypesData

internal class SessionListingsMapper(private val viewModel : PastPapersViewModel) :
    Function<ResourceTypesData, LiveData<List<Paper>>?> {
    override fun apply(it: ResourceTypesData?) =
        if (it?.subject != null && it.year != null && it.session != null)
            viewModel.paperDao.getPapersByFilter(it.subject.code, it.year, it.session, it.offlineOnly ?: false)
        else null
}
