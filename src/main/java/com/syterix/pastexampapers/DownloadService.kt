/*
 * Downloads selected past papers in the background, and imports exam-board, subject and paper
 * listings from JSON into the database. Callers start a download with enqueue, which packs a title
 * and paper ids into an intent. onHandleIntent unpacks them on the service's worker thread, and
 * downloadPapers fetches each paper through FileDownloader while updating one notification with
 * running counts. The static insert helpers do not use the service instance; they only need a DAO
 * or the database passed in.
 */
package com.syterix.pastexampapers

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.dao.ProgrammeDao
import com.syterix.pastexampapers.dao.SubjectDao
import com.syterix.pastexampapers.model.Programme
import com.syterix.pastexampapers.model.Subject
import dagger.android.AndroidInjection
import java.io.File
import java.io.FileNotFoundException
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject

class DownloadService : IntentService(DownloadService::class.java.simpleName) {

    companion object {
        private const val DOWNLOAD_ACTION = "com.syterix.pastexampapers.action.DOWNLOAD"
        private const val DOWNLOAD_TITLE = "com.syterix.pastexampapers.extra.DOWNLOAD_TITLE"
        private const val DOCUMENT_IDS = "com.syterix.pastexampapers.extra.DOCUMENT_IDS"

        /**
         * Sends the request to the service. IntentService queues intents and handles them one at a
         * time, so repeated calls run one after another.
         */
        fun enqueue(context: Context, downloadText: String, documentIds: IntArray) {
            val intent = Intent(context, DownloadService::class.java).apply {
                action = DOWNLOAD_ACTION
                putExtra(DOWNLOAD_TITLE, downloadText)
                putExtra(DOCUMENT_IDS, documentIds)
            }

            context.startService(intent)
        }

        /**
         * Builds one Programme per entry of the Programmes array, all tagged with this object's
         * Name as the exam board, and inserts them in a single DAO call. An empty array yields an
         * empty list.
         */
        fun insertProgrammes(programmeDao: ProgrammeDao, json: JSONObject) {
            val examBoard = json.getString("Name")
            val programmesJson = json.getJSONArray("Programmes")
            (0 until programmesJson.length())
                .map { programmesJson.getJSONObject(it).getString("Name") }
                .map { Programme(examBoard = examBoard, programmeName = it) }
                .let { programmeDao.insertProgrammes(it) }
        }

        fun insertSubjects(subjectDao: SubjectDao, json: JSONObject) {
            val programme = json.getString("Name")
            val subjectsJson = json.getJSONArray("Subjects")
            (0 until subjectsJson.length())
                .map { subjectsJson.getJSONObject(it) }
                .map {
                    // Codes are zero-padded to four digits, so "9" becomes "0009" and "9709" stays
                    // as it is. A non-numeric code throws NumberFormatException while mapping, so
                    // nothing from the batch is inserted.
                    val code = "%04d".format(Locale.ENGLISH, it.getString("Code").toLong())
                    val name = it.getString("Name")
                    Subject(examBoard = "CIE", programme = programme, code = code, name = name)
                }
                .let { subjectDao.insertSubjects(it) }
        }

        fun insertPapers(context: Context, db: PapersDatabase, json: JSONObject) {
            val papersDao = db.paperDao
            val code = json.getString("Code")
            // A subject's papers live under the app-private Papers directory in CIE/<code>, and
            // PaperImporter places year and session folders beneath it.
            val folder = File(context.getDir("Papers", Context.MODE_PRIVATE), "CIE/$code")
            val papersJson = json.getJSONArray("Years")

            // runInTransaction makes the whole import one transaction, so an exception from the
            // importer rolls back every paper row it wrote.
            PaperImporter(papersJson, folder, papersDao, code).let {
                db.runInTransaction(it)
            }
        }
    }

    @Inject
    lateinit var paperDao: PaperDao

    override fun onCreate() {
        // Injecting before super.onCreate sets paperDao before any intent is handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent, or one with any other action, is ignored.
        intent?.takeIf { it.action == DOWNLOAD_ACTION }
            ?.run {
                val downloadTitle = getStringExtra(DOWNLOAD_TITLE)
                val ids = getIntArrayExtra(DOCUMENT_IDS)
                downloadPapers(downloadTitle, ids)
            }
    }

    private fun downloadPapers(downloadText: String, documentIds: IntArray) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW)
                .apply { lockscreenVisibility = Notification.VISIBILITY_PUBLIC }
                .let { notificationManager.createNotificationChannel(it) }
        }

        NotificationCompat.Builder(this, "downloads").apply {
            setContentTitle("Past Papers Download")
            setSmallIcon(R.mipmap.ic_launcher)
            // One builder serves every update, so each notify replaces the same notification, and
            // setOnlyAlertOnce keeps later updates silent.
            setOnlyAlertOnce(true)
        }.let {
            val downloader = FileDownloader(it, notificationManager)

            var downloaded = 0
            var failed = 0

            for (documentId in documentIds) {
                val paperInfo = paperDao.getPaperSummary(documentId)
                val paper = paperInfo.paper
                // status 3 marks a paper that is already downloaded
                if (paper.downloadStatus == 3)
                    continue

                // A FileNotFoundException skips the paper: it is counted neither as downloaded nor
                // as failed, and the notification is not refreshed for it.
                try {
                    val file = paperInfo.resolveFile(this)
                    if (downloader(paper.location, file)) {
                        paper.downloadStatus = 3
                        paperDao.deletePaper(paper)
                        downloaded++
                    } else {
                        failed++
                    }

                    it.setContentText("$downloaded Downloaded, $failed Failed")
                    // Reusing the same id updates the existing notification in place; for example,
                    // after two successes and one failure it reads "2 Downloaded, 1 Failed".
                    notificationManager.notify(64, it.build())
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }

            // The summary is posted only when at least one paper was attempted, so a batch of
            // papers that were all already downloaded posts nothing. setProgress(0, 0, false)
            // removes any progress bar.
            if (downloaded + failed > 0) {
                it.setProgress(0, 0, false)
                it.setContentTitle("Downloaded Past Papers")
                notificationManager.notify(64, it.build())
            }
        }
    }
}
