/*
 * Maps a subject to paperDao.getYears for its code, always passing false as the second argument.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.syterix.pastexampapers.model.Subject

class SubjectYearsMapper(private val viewModel: PapersViewModel) : Function<Subject, LiveData<List<Int>>> {
    override fun apply(selectedSubject: Subject) = viewModel.paperDao.getYears(selectedSubject.code, false)
}
