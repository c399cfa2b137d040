/*
 * Turns merged programme params into the DAO's subject list for that programme, honouring the
 * offline-only flag.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.model.Subject
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel.ModelParams

internal class SubjectsMapper(private val viewModel: ProgrammeViewModel) :
    Function<ModelParams?, LiveData<List<Subject>>?> {

    /**
     * With no params or no programme id it returns null, so switchMap drops the old source and
     * keeps the last list; a null flag is read as false.
     */
    override fun apply(input: ModelParams?): LiveData<List<Subject>>? {
        if (input != null) {
            val programmeId = input.programmeId
            if (programmeId != null) {
                return viewModel.subjectDao.getSubjects(
                    programmeId,
                    input.offlineOnly ?: false
                )
            }
        }
        return null
    }
}
