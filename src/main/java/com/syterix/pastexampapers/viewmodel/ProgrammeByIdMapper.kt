/*
 * Maps a programme id to the DAO's LiveData for that programme; a null id returns null, so
 * switchMap removes the previous source and emits nothing new.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.model.Programme
import com.syterix.pastexampapers.dao.ProgrammeDao

internal class ProgrammeByIdMapper(private val programmeDao: ProgrammeDao) :
    Function<Int?, LiveData<Programme?>?> {

    override fun apply(input: Int?): LiveData<Programme?>? {
        return if (input != null) {
            programmeDao.getProgrammeById(input)
        } else {
            null
        }
    }
}
