/*
 * Maps a subject id to the SubjectDao query for that subject; a null id returns null instead of a
 * query.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.dao.SubjectDao
import com.syterix.pastexampapers.model.Subject

internal class SelectionLiveDataMapper(private val repository : SubjectDao) : Function<Int?, LiveData<Subject>> {
    override fun apply(input: Int?) = if (input != null) repository.getSubjectById(input) else null
}
