/*
 * Exposes the stored programme list and a loading flag, and fetches the CIE board info from
 * PapersApi. On construction, ProgrammeListObserver is attached to the programme list through the
 * loading mediator, and any existing subject folders are moved under CIE. fetchProgrammes sets
 * loading to true and gives a wake lock to PaperSyncCallback, which clears the flag and releases
 * the lock when the request ends.
 */
package com.syterix.pastexampapers.viewmodel

import android.app.Application
import android.content.Context
import android.os.PowerManager
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.syterix.pastexampapers.ConnectivityChecker
import com.syterix.pastexampapers.PapersApi
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.SingleLiveEvent
import com.syterix.pastexampapers.dao.ProgrammeDao
import com.syterix.pastexampapers.model.Programme
import java.io.File
import java.util.Locale

class BoardViewModel(
    application: Application,
    private val programmeDao: ProgrammeDao,
    private val pastPapers: PapersApi
) :
    AndroidViewModel(application) {

    /**
     * Set directly by fetchProgrammes and PaperSyncCallback. The programme source only reaches
     * ProgrammeListObserver while this mediator has an active observer.
     */
    internal val loading = MediatorLiveData<Boolean>()
    private val refreshSignal = SingleLiveEvent<Programme>()
    private val programmes = programmeDao.allProgrammes

    init {
        loading.addSource(programmes, ProgrammeListObserver(this))
        normaliseFolders()
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getRefreshSignal(): SingleLiveEvent<Programme> {
        return refreshSignal
    }

    fun getProgrammeDao(): ProgrammeDao {
        return programmeDao
    }

    fun getProgrammes(): LiveData<List<Programme>> {
        return programmes
    }

    // Moves the numbered subject folders into the CIE folder, zero-padded to four digits,
    // when the CIE folder is first created.
    private fun normaliseFolders() {
        val internalDir = getApplication<Application>().getDir("Papers", Context.MODE_PRIVATE)
        val cieDir = File(internalDir, "CIE")
        // mkdir returns true only when CIE did not exist yet, so the move runs once; later
        // constructions skip it.
        if (cieDir.mkdir()) {
            for (oldDir in internalDir.listFiles()) {
                if (oldDir.isDirectory && oldDir != cieDir) {
                    // Every other directory name must parse as an integer, or parseInt throws; a
                    // folder named 27 becomes CIE/0027.
                    val oldCode = Integer.parseInt(oldDir.name)
                    oldDir.renameTo(
                        File(
                            cieDir,
                            String.format(Locale.ENGLISH, "%04d", oldCode)
                        )
                    )
                }
            }
        }
    }

    fun fetchProgrammes() {
        if (ConnectivityChecker.isConnected(getApplication())) {
            val pm =
                getApplication<Application>().getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock =
                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, BoardViewModel::class.java.name)
            // Expires after 120000 ms, two minutes, even if PaperSyncCallback never releases it.
            wakeLock.acquire(120000)
            loading.setValue(true)
            pastPapers.getBoardInfo("CIE").enqueue(PaperSyncCallback(this, wakeLock))
        } else {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_LONG)
                .show()
            // Without a connection no request is sent, so loading is cleared here instead of by
            // the callback.
            loading.setValue(false)
        }

    }
}
