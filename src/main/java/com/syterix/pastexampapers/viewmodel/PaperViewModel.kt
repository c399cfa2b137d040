/*
 * Tracks one paper chosen by id and exposes its info, a subject code, a title and a downloaded
 * file as LiveData derived from that id. Setting the id drives a switchMap through
 * PaperByIdMapper, and the other values are mapped from or fed by the resulting paperInfo. The
 * write methods change the loaded Paper in place and hand it to the DAO, so they do nothing until
 * paperInfo holds a value.
 */
package com.syterix.pastexampapers.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.paperinfo.PaperInfo
import java.io.File

class PaperViewModel(application: Application, private val paperDao: PaperDao) : AndroidViewModel(application) {

    private val paperId: MutableLiveData<Int?>
    val paperInfo: LiveData<PaperInfo?>
    val downloadedFile: MediatorLiveData<File?>
    fun getDownloadedFileData(): MediatorLiveData<File?> {
        return downloadedFile
    }

    val subjectCode: LiveData<String?>
    val paperTitle: LiveData<String?>

    fun getPaperId(): Int? {
        return paperId.value
    }

    /**
     * Skips equal ids, because assigning would still notify observers and rerun PaperByIdMapper.
     */
    fun setPaperId(paperId: Int?) {
        if (this.paperId.value != paperId) {
            this.paperId.value = paperId
        }
    }

    fun setPaperStatus(status: Int) {
        if (paperInfo.value != null) {
            paperInfo.value!!.paper.bookmarkedPage = status
            paperDao.deletePaper(paperInfo.value!!.paper)
        }
    }

    fun markAccessed() {
        if (paperInfo.value != null) {
            paperInfo.value!!.paper.attempted = System.currentTimeMillis() / 1000
            paperDao.deletePaper(paperInfo.value!!.paper)
        }
    }

    fun getPaperDao(): PaperDao {
        return paperDao
    }

    init {
        paperId = MutableLiveData<Int?>()
        paperInfo = Transformations.switchMap(paperId, PaperByIdMapper(this))
        downloadedFile = MediatorLiveData<File?>()
        subjectCode = Transformations.map(paperInfo, PaperTitleMapper)
        paperTitle = Transformations.map(paperInfo, PaperLabelFormatter)
        // downloadedFile only receives values through PaperViewObserver, and only while
        // downloadedFile itself has an active observer, since a mediator observes its sources only
        // when active.
        downloadedFile.addSource<PaperInfo?>(paperInfo, PaperViewObserver(this))
    }
}
