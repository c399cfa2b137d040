/*
 * Maps a selected subject id to subjectDao.getSubjects for it, always passing false as the second
 * argument, while a null id yields null.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.dao.SubjectDao
import com.syterix.pastexampapers.model.Subject

class SubjectSessionsMapper(private val subjectDao: SubjectDao) : Function<Int?, LiveData<List<Subject>>?> {
    override fun apply(selectedSubjectId: Int?) = if (selectedSubjectId != null) subjectDao.getSubjects(selectedSubjectId, false) else null
}
