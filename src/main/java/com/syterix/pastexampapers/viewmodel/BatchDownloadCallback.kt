/*
 * Handles the reply to a paper-list request. A non-null body is handed to a DownloadStarter on the
 * AsyncTask thread pool. On success and on failure, the wake lock taken by
 * PapersViewModel.fetchPapers is released if still held.
 */
package com.syterix.pastexampapers.viewmodel

import android.os.AsyncTask
import android.os.PowerManager
import com.crashlytics.android.Crashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BatchDownloadCallback(
    internal val viewModel: PapersViewModel,
    private val wakeLock: PowerManager.WakeLock
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.body() != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(DownloadStarter(this, response))
        }
        // The lock is released straight after scheduling, so the insertion on the pool thread may
        // run without it.
        if (wakeLock.isHeld) wakeLock.release()
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        t.printStackTrace()
        Crashlytics.logException(t)
        if (wakeLock.isHeld) wakeLock.release()
    }
}
