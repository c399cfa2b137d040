/*
 * Holds the subject being browsed and turns the user's selections into chained LiveData lists. A
 * subject id is switched into a Subject. Each later stage merges the previous stage's snapshot
 * with one new selection (year, then session, then resource type) and switches it into a query, so
 * a change at any stage re-emits every stage after it. selectSubject also attaches one-shot
 * observers to loading, and downloadPapers holds a wake lock until PapersDownloadCallback ends the
 * request.
 */
package com.syterix.pastexampapers.viewmodel

import android.app.Application
import android.content.Context
import android.os.PowerManager
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.syterix.pastexampapers.ConnectivityChecker
import com.syterix.pastexampapers.PapersApi
import com.syterix.pastexampapers.PapersDatabase
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.SingleLiveEvent
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.dao.SubjectDao
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.model.Subject

class PastPapersViewModel(application: Application, val database: PapersDatabase, subjectDao: SubjectDao, val paperDao: PaperDao, private val pastPapers: PapersApi) : AndroidViewModel(application) {

    /**
     * Written only by selectSubject.
     */
    private val subjectId: MutableLiveData<Int> = MutableLiveData()
    internal val offlineOnly = MutableLiveData<Boolean>()
    internal val yearId = MutableLiveData<Int>()
    internal val sessionName = MutableLiveData<String>()
    internal val resourceTypeName = MutableLiveData<String>()
    /**
     * Sources added in selectSubject are only observed while loading itself has an active
     * observer.
     */
    val loading = MediatorLiveData<Boolean>()
    val yearSelection = SingleLiveEvent<Int>()
    val resourceTypeSelection = SingleLiveEvent<String>()
    val sessionSelection = SingleLiveEvent<String>()
    val paperSelection = SingleLiveEvent<Paper>()

    val subject: LiveData<Subject?> = Transformations.switchMap(subjectId, SelectionLiveDataMapper(subjectDao))
    val subjectTitle: LiveData<CharSequence?> = Transformations.map(subject, ProgrammeLabelMapper)
    val years: LiveData<List<Int>>
    val sessions: LiveData<List<String>>
    val resourceTypes: LiveData<List<String>>
    val offlinePapers: LiveData<List<Paper>>
    val papers: LiveData<List<Paper>>

    init {
        // Each step rebuilds its selection state from the current values whenever one of its sources changes
        val yearsData = MediatorLiveData<YearsData>()
        // Example: a first selectSubject(7, true) writes offlineOnly before subjectId, giving
        // YearsData(true, null), then YearsData(true, subject) once the subject loads.
        yearsData.addSource(offlineOnly) { yearsData.value = YearsData(offlineOnly.value, subject.value) }
        yearsData.addSource(subject) { yearsData.value = YearsData(offlineOnly.value, subject.value) }
        years = Transformations.switchMap(yearsData, SubjectIdsMapper(this))

        val sessionsData = MediatorLiveData<SessionsData>()
        // The year stage's values come from yearsData, not from its sources, so a subject change
        // reaches this stage only through yearsData.
        sessionsData.addSource(yearsData) { sessionsData.value = SessionsData(yearsData.value?.offlineOnly, yearsData.value?.subject, yearId.value) }
        sessionsData.addSource(yearId) { sessionsData.value = SessionsData(yearsData.value?.offlineOnly, yearsData.value?.subject, yearId.value) }
        sessions = Transformations.switchMap(sessionsData, YearNamesMapper(this))

        val resourceTypesData = MediatorLiveData<ResourceTypesData>()
        resourceTypesData.addSource(sessionsData) { resourceTypesData.value = ResourceTypesData(sessionsData.value?.offlineOnly, sessionsData.value?.subject, sessionsData.value?.year, sessionName.value) }
        resourceTypesData.addSource(sessionName) { resourceTypesData.value = ResourceTypesData(sessionsData.value?.offlineOnly, sessionsData.value?.subject, sessionsData.value?.year, sessionName.value) }
        resourceTypes = Transformations.switchMap(resourceTypesData, SessionNamesMapper(this))
        // Both lists switch from the same snapshot, so they refresh together.
        offlinePapers = Transformations.switchMap(resourceTypesData, SessionListingsMapper(this))

        val papersData = MediatorLiveData<PapersData>()
        papersData.addSource(resourceTypesData) { papersData.value = PapersData(resourceTypesData.value?.offlineOnly, resourceTypesData.value?.subject, resourceTypesData.value?.year, resourceTypesData.value?.session, resourceTypeName.value) }
        papersData.addSource(resourceTypeName) { papersData.value = PapersData(resourceTypesData.value?.offlineOnly, resourceTypesData.value?.subject, resourceTypesData.value?.year, resourceTypesData.value?.session, resourceTypeName.value) }
        papers = Transformations.switchMap(papersData, PaperListingsMapper(this))
    }

    /**
     * Each snapshot adds the next selection to the previous one, and a null field means that
     * selection or source has no value yet.
     */
    data class YearsData(val offlineOnly: Boolean?, val subject: Subject?)

    data class SessionsData(val offlineOnly: Boolean?, val subject: Subject?, val year: Int?)

    data class ResourceTypesData(val offlineOnly: Boolean?, val subject: Subject?, val year: Int?, val session: String?)

    data class PapersData(val offlineOnly: Boolean?, val subject: Subject?, val year: Int?, val session: String?, val resourceType: String?)

    fun selectResourceType(resourceType: String) {
        resourceTypeName.value = resourceType
    }

    fun selectSession(session: String) {
        sessionName.value = session
    }

    fun selectYear(year: Int) {
        yearId.value = year
    }

    fun selectSubject(id: Int, offlineOnly: Boolean) {
        this.offlineOnly.value = offlineOnly
        // offlineOnly above is written on every call, which re-emits every stage while observed,
        // but the rest runs only when the id changes.
        if (subjectId.value == null || subjectId.value != id) {
            subjectId.value = id
            loading.apply {
                // addSource rejects a source already attached with a different observer, and each
                // call makes new observers, so the old registration is removed first.
                removeSource(years)
                addSource(years, YearsEmptyObserver(this@PastPapersViewModel))
                removeSource(subject)
                addSource(subject, SubjectViewObserver(this@PastPapersViewModel))
            }
        }
    }

    fun setPaperOfflineStatus(paperId: Int, offlineAvailable: Boolean) {
        paperDao.setStarred(paperId, offlineAvailable)
    }

    fun downloadPapers() {
        if (!ConnectivityChecker.isConnected(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_LONG).show()
            return
        }

        // Nothing starts while the subject has not loaded.
        val subject = subject.value ?: return
        val examBoard = subject.examBoard
        val programme = subject.programme
        val code = subject.code
        loading.value = true
        val powerManager = getApplication<Application>().getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running so the request can finish with the screen off.
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PastPapersViewModel::class.java.name)
        // 2 * 60 * 1_000 ms is two minutes, and the lock lapses on its own if the callback never
        // releases it.
        wakeLock.acquire(2 * 60 * 1_000L)

        // The request runs asynchronously, and PapersDownloadCallback clears loading and releases
        // the lock.
        pastPapers.getPaper(examBoard, programme, code).enqueue(PapersDownloadCallback(this@PastPapersViewModel, wakeLock))
    }
}
