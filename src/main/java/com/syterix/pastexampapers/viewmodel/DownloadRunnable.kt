/*
 * Parses a downloaded response body as JSON and passes it to DownloadService.insertPapers with the
 * view model's application and database, off the thread that received the response.
 */
package com.syterix.pastexampapers.viewmodel

import com.syterix.pastexampapers.DownloadService
import com.crashlytics.android.Crashlytics
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class DownloadRunnable(val callback: PapersDownloadCallback, val response: Response<String>) : Runnable {
    override fun run() {
        try {
            DownloadService.insertPapers(callback.viewModel.getApplication(), callback.viewModel.database, JSONObject(response.body()))
        } catch (e: JSONException) {
            e.printStackTrace()
            Crashlytics.logException(e)
        }
    }
}
