/*
 * Turns merged programme params into the DAO's starred paper summaries for that programme.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.paperinfo.PaperInfo
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel.ModelParams

internal class PapersMapper(private val viewModel: ProgrammeViewModel) :
    Function<ModelParams?, LiveData<List<PaperInfo>>?> {
    /**
     * Null params or a null programme id give null, leaving switchMap without a source; a null
     * flag counts as false.
     */
    override fun apply(input: ModelParams?): LiveData<List<PaperInfo>>? {
        if (input != null) {
            val programmeId = input.programmeId

            if (programmeId != null) {
                return viewModel.paperDao.getStarredPaperSummaries(programmeId, input.offlineOnly ?: false)
            }
        }
        return null
    }
}
