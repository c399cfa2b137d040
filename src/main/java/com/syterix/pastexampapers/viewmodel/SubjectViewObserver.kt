/*
 * Logs a view_subject analytics event carrying the subject's exam board, programme and code, then
 * detaches itself from loading so the event fires once per registration.
 */
package com.syterix.pastexampapers.viewmodel

import android.os.Bundle
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Subject
import com.google.firebase.analytics.FirebaseAnalytics

class SubjectViewObserver(private val viewModel: PastPapersViewModel) : Observer<Subject> {
    override fun onChanged(subject: Subject?) {
        // A null subject is skipped, and the observer stays attached for the next value.
        if (subject != null) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(viewModel.getApplication())
            Bundle().apply {
                putString("ExamBoard", subject.examBoard)
                putString("Programme", subject.programme)
                putString("Code", subject.code)
            }.also { arguments ->
                firebaseAnalytics.logEvent("view_subject", arguments)
            }

            viewModel.loading.apply { removeSource(viewModel.subject) }
        }
    }
}
