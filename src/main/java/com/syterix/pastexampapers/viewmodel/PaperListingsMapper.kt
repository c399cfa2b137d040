/*
 * Switch-map function that turns a PapersData filter into a paper query from paperDao.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.PapersData

internal class PaperListingsMapper(private val viewModel : PastPapersViewModel) :
    Function<PapersData, LiveData<List<Paper>>?> {
    override fun apply(it: PapersData?) =
        if (it?.subject != null && it.year != null && it.session != null && it.resourceType != null)
            viewModel.paperDao.getPapers(it.subject.code, it.year, it.session, it.resourceType, it.offlineOnly ?: false)
        else null
}
