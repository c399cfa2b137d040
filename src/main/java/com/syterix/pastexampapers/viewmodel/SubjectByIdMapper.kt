/*
 * Maps a programme id to the DAO's LiveData for that programme, and a null id to null instead of a
 * query.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.dao.ProgrammeDao
import com.syterix.pastexampapers.model.Programme

class SubjectByIdMapper(private val dao: ProgrammeDao) : Function<Int?, LiveData<Programme?>?> {
    override fun apply(input: Int?): LiveData<Programme?>? {
        return if (input != null)
            dao.getProgrammeById(input)
        else
            null
    }
}
