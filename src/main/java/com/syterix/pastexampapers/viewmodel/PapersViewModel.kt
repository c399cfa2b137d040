/*
 * Holds the choices for browsing papers: programme id, subject, year, paper type and selected
 * resource types. The lists that depend on them come from the DAOs through switchMap: subjects
 * follow the programme id, years follow the subject, and resource types follow the combined year
 * and paper-type pair. Observers set up in init keep the year within the subject's years, clear
 * the paper type when there are none, and prune the selected resource types to the current list.
 * startBatchDownload reads this state to queue downloads, and fetchPapers asks the API for the
 * subject's papers.
 */
package com.syterix.pastexampapers.viewmodel

import android.app.Application
import android.content.Context
import android.os.PowerManager
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.syterix.pastexampapers.DownloadService
import com.syterix.pastexampapers.PapersApi
import com.syterix.pastexampapers.PapersDatabase
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.dao.ProgrammeDao
import com.syterix.pastexampapers.dao.SubjectDao
import com.syterix.pastexampapers.model.Programme
import com.syterix.pastexampapers.model.Subject

class PapersViewModel( application: Application, val database: PapersDatabase, programmeDao: ProgrammeDao, subjectDao: SubjectDao, val paperDao: PaperDao,private val pastPapers: PapersApi) : AndroidViewModel(application) {
    private val programmeId = MutableLiveData<Int>()
    private val subject = MutableLiveData<Subject>()
    private val year = MediatorLiveData<Int?>()
    private val paperType = MediatorLiveData<Int?>()
    private val selectedPapers = MediatorLiveData<MutableSet<String>>()
    private val programme: LiveData<Programme> = Transformations.switchMap<Int, Programme>(programmeId, SubjectByIdMapper(programmeDao))
    private val years: LiveData<List<Int>> = Transformations.switchMap<Subject, List<Int>>(
        subject,
        Function { sub: Subject? ->
            if (sub != null) paperDao.getYears(sub.code, false) else MutableLiveData<List<Int>>()

        })

    /**
     * Holds the pair (year, paperType). Each source rebuilds the pair using the other LiveData's
     * current value, so resourceTypes refetches when either one changes.
     */
    private val sessions = MediatorLiveData<Pair<Int?, Int?>>()
    private val resourceTypes: LiveData<List<String>> = Transformations.switchMap(
        sessions,
        Function { pair: Pair<Int?, Int?> ->
            val y: Int? = pair.first
            val p: Int? = pair.second
            if (y != null && p != null)
                // Queried only when both values are non-null. The subject must already be set,
                // since subject.value!! throws on null. Otherwise a MutableLiveData with no value
                // is returned.
                paperDao.getSessions(subject.value!!.code, y, p) else MutableLiveData()
        })
    private val subjects: LiveData<List<Subject>?> = Transformations.switchMap(programmeId, SubjectSessionsMapper(subjectDao)
    )

    private val subjectOutput = MediatorLiveData<Subject>()

    fun getSubject(): LiveData<Subject> {
        return subject
    }

    fun getYear(): LiveData<Int?> {
        return year
    }

    fun getPaperType(): LiveData<Int?> {
        return paperType
    }

    init {
        // When year and paper type change, update the combined Pair so the
        // downstream resource types live-data refetches.
        sessions.addSource(year, object : Observer<Int?> {
            override fun onChanged(y: Int?) {
                sessions.setValue(y to paperType.value)
            }
        })
        sessions.addSource(paperType, object : Observer<Int?> {
            override fun onChanged(y: Int?) {
                sessions.setValue(year.value to y)
            }
        })
        // Keep the selected year among the years of the current subject.
        year.addSource(years) { yearList ->
            if (yearList != null && yearList.size > 0) {
                // Example: with year 2019 and new years [2021, 2020], 2019 is missing, so the year
                // becomes 2021, the first entry. A null or empty list leaves the year unchanged.
                val currentYear = year.value
                if ((currentYear == null) || !yearList.contains(currentYear)) {
                    year.setValue(yearList[0])
                }
            }
        }
        // Clear the paper type when the current subject has no years.
        paperType.addSource(years) { yearList ->
            if (yearList == null || yearList.isEmpty()) {
                // The paper type is not reset when the list is non-empty, so a chosen type carries
                // over to a subject that has years.
                paperType.setValue(null)
            }
        }
        selectedPapers.addSource(
            resourceTypes,
            SelectionPruneObserver(this)
        )
        subjectOutput.addSource(
            subject,
            SessionLoadObserver(this, subjectOutput)
        )
        // These sources keep subjectOutput, and with it SessionLoadObserver, active whenever year
        // or paperType is observed, because a mediator only observes its sources while it is
        // active. The empty lambdas change nothing.
        year.addSource(subjectOutput) { sub -> }
        paperType.addSource(subjectOutput) { sub -> }
    }

    fun setSubject(subject: Subject) {
        this.subject.setValue(subject)
    }

    fun getSubjects(): LiveData<List<Subject>?> {
        return subjects
    }

    internal fun getSelectedPapersData(): MediatorLiveData<MutableSet<String>>{
        return selectedPapers;
    }

    fun getSelectedPapers(): LiveData<MutableSet<String>>{
        return selectedPapers;
    }

    fun getYears(): LiveData<List<Int>> {
        return years
    }

    fun setPaperType(paperType: Int?) {
        this.paperType.value = paperType

    }

    fun setYear(year: Int?) {
        this.year.value = year
    }



    fun getResourceTypes(): LiveData<List<String>> {
        return resourceTypes
    }

    /**
     * Returns a message for the first missing choice, or null once the download is enqueued. A
     * null year or a null paper type both give "Select a Year", and an empty selection gives
     * "Select a Resource Type".
     */
    fun startBatchDownload(): String? {
        val subject = subject.value
        if (subject != null) {
            val subjectCode = subject.code
            val year = year.value
            val paperType = paperType.value
            if (year != null && paperType != null) {
                val types = this.selectedPapers.value
                if (types != null && types.isNotEmpty()) {
                    DownloadService.enqueue(
                        getApplication(),
                        "Batch Download",
                        paperDao.getPaperIds(
                            subjectCode,
                            year,
                            paperType,
                            types
                        )
                    )
                } else return "Select a Resource Type"
            } else return "Select a Year"
        } else return "Select a Subject"
        return null
    }

    fun setProgrammeId(programmeId: Int) {
        this.programmeId.setValue(programmeId)

    }

    internal fun fetchPapers() {
        val pm = getApplication<Application>().getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PapersViewModel::class.java.name)
        // The lock is taken before the subject check and expires after 120000 ms. With no subject
        // it is released at once, since no callback would release it.
        wakeLock.acquire(120000)

        val subject = subject.value
        if (subject != null) {
            val call = pastPapers.getPaper(
                subject.examBoard,
                subject.programme,
                subject.code
            )
            // BatchDownloadCallback releases the wake lock on both the response path and the failure
            // path.
            call.enqueue(BatchDownloadCallback(this, wakeLock))
        } else {
            wakeLock.release()
        }
    }
}
