package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.paperinfo.PaperInfo

/**
 * Retrieves the [LiveData] of paper information for a given ID from the paper DAO.
 */
internal class PaperByIdMapper(
    private val viewModel: PaperViewModel
) : Function<Int, LiveData<PaperInfo>> {
    /**
     * A null id returns null, which switchMap treats as no source, so the result keeps its last
     * value.
     */
    override fun apply(id: Int?): LiveData<PaperInfo>? {
        return if (id != null) viewModel.getPaperDao().getPaperById(id) else null
    }
}
