/*
 * Runs on a pool thread to parse a paper-list response body as JSON and store its papers through
 * DownloadService, using the view model's application and database. Malformed JSON is printed and
 * logged to Crashlytics, not thrown.
 */
package com.syterix.pastexampapers.viewmodel

import com.syterix.pastexampapers.DownloadService
import com.crashlytics.android.Crashlytics
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

internal class DownloadStarter(
    private val callback: BatchDownloadCallback,
    private val response: Response<String>
) : Runnable {

    override fun run() {
        try {
            DownloadService.insertPapers(
                callback.viewModel.getApplication(),
                callback.viewModel.database,
                JSONObject(response.body())
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            Crashlytics.logException(e)
        }

    }
}
