/*
 * Drives the programme screen from two inputs, the selected programme id and an offline-only flag.
 * The id loads the programme and its name, while both inputs are merged into ModelParams, which
 * switchMaps into the subject and paper lists. After a selection, downloading watches the
 * subjects, and when they arrive empty it starts a remote programme-info request under a
 * two-minute partial wake lock. Helper observer and mapper classes reach private state through the
 * companion accessors.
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
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.SingleLiveEvent
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.model.Programme
import com.syterix.pastexampapers.model.Subject
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.dao.ProgrammeDao
import com.syterix.pastexampapers.dao.SubjectDao
import com.syterix.pastexampapers.paperinfo.PaperInfo

class ProgrammeViewModel(
    application: Application,
    programmeDao: ProgrammeDao,
    val subjectDao: SubjectDao,
    val paperDao: PaperDao,
    private val pastPapers: PapersApi
) : AndroidViewModel(application) {

    private val programmeId: MutableLiveData<Int?> = MutableLiveData()
    private val offlineOnly: MutableLiveData<Boolean> = MutableLiveData()
    val subjectSelected: SingleLiveEvent<Subject?> = SingleLiveEvent()
    val paperSelected: SingleLiveEvent<Paper?> = SingleLiveEvent()
    private val programme: LiveData<Programme?>
    private val programmeName: LiveData<CharSequence?>
    /**
     * True once a request is enqueued, false when offline or no programme is loaded; it also hosts
     * the sources added in selectProgramme.
     */
    private val downloading: MediatorLiveData<Boolean?> = MediatorLiveData()
    private val subjects: LiveData<List<Subject>?>
    private val papers: LiveData<List<PaperInfo>>

    init {
        offlineOnly.value = false
        programme = Transformations.switchMap(programmeId, ProgrammeByIdMapper(programmeDao))
        programmeName = Transformations.map(programme, ProgrammeNameMapper)
        val modelParams = MediatorLiveData<ModelParams>()

        // Each observer pairs its new value with the other input's current value, e.g. selecting
        // id 4 while the flag is false emits (4, false).
        modelParams.addSource(programmeId, ProgrammeIdObserver(modelParams, this))
        modelParams.addSource(offlineOnly, OfflineOnlyObserver(modelParams, this))

        subjects = Transformations.switchMap(modelParams, SubjectsMapper(this))
        // Subjects and papers switch on the same params, so toggling offline-only requeries both
        // lists for the current programme.
        papers = Transformations.switchMap(modelParams, PapersMapper(this))
    }

    fun getOfflineOnly(): LiveData<Boolean> {
        return offlineOnly
    }

    fun getProgrammeName(): LiveData<CharSequence?> {
        return programmeName
    }

    fun getDownloading(): LiveData<Boolean?> {
        return downloading
    }

    fun getSubjects(): LiveData<List<Subject>?> {
        return subjects
    }

    fun getPapers(): LiveData<List<PaperInfo>> {
        return papers
    }

    fun getSelectedProgrammeId(): Int? {
        // Reads the loaded programme rather than the requested id, so it stays null until the DAO
        // has delivered that programme to an active observer.
        return programme.value?.id
    }

    fun togglePaperFlag(paper: Paper) {
        // Writes the inverse of the flag held by the given Paper object, e.g. isStarred true
        // stores false.
        paperDao.setStarred(paper.id, !paper.isStarred)
    }

    fun selectProgramme(programmeId: Int) {
        // Reselecting the current id does nothing, so the automatic download check is not reset.
        if (this.programmeId.value != programmeId) {
            this.programmeId.value = programmeId
            // MediatorLiveData rejects adding a source it already has with a different observer,
            // so each source is removed before a fresh observer is attached; these sources only
            // run while downloading is observed.
            downloading.removeSource(subjects)
            downloading.addSource(subjects, SubjectsChangedObserver(this))
            downloading.removeSource(programme)
            downloading.addSource(programme, ProgrammeAnalyticsObserver(this))
        }
    }

    fun toggleOfflineOnly() {
        offlineOnly.value = !(offlineOnly.value ?: false)
    }

    fun downloadPaper() {
        val application = getApplication<Application>()
        if (!ConnectivityChecker.isConnected(application)) {
            Toast.makeText(
                getApplication(),
                R.string.no_internet_connection,
                Toast.LENGTH_LONG
            ).show()
            downloading.setValue(false)
            return
        }
        val currentProgramme = programme.value
        if (currentProgramme != null) {
            val examBoard = currentProgramme.examBoard
            val programmeCode = currentProgramme.programmeName
            val powerManager = getApplication<Application>()
                .getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                javaClass.name
            )
            // The timed acquire lets the system release the lock after 120000 ms, two minutes.
            wakeLock.acquire(120000 /*2 minutes*/)
            downloading.setValue(true)
            val programmeInfoCall = pastPapers.getProgrammeInfo(
                examBoard, programmeCode
            )
            // The call is enqueued to run asynchronously; DownloadCallback receives this model and
            // the wake lock.
            programmeInfoCall.enqueue(DownloadCallback(this, wakeLock))
        } else {
            downloading.setValue(false)
        }
    }

    internal data class ModelParams (val programmeId: Int?, val offlineOnly: Boolean?)

    companion object {

        internal fun getDownloadingLive(i: ProgrammeViewModel): MediatorLiveData<Boolean?> {
            return i.downloading
        }

        internal fun getOfflineOnlyLive(i: ProgrammeViewModel): MutableLiveData<Boolean> {
            return i.offlineOnly
        }

        internal fun getProgrammeIdLive(i: ProgrammeViewModel): MutableLiveData<Int?> {
            return i.programmeId
        }

        internal fun getProgrammeLive(i: ProgrammeViewModel): LiveData<Programme?> {
            return i.programme
        }
    }
}
