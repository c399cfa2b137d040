/*
 * Handles the download started by PastPapersViewModel.downloadPapers: a non-null body goes to a
 * pool thread for insertion, and either outcome clears loading and releases the wake lock.
 */
package com.syterix.pastexampapers.viewmodel

import android.os.AsyncTask
import android.os.PowerManager
import com.crashlytics.android.Crashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PapersDownloadCallback(val viewModel: PastPapersViewModel, val wakeLock: PowerManager.WakeLock) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.body() != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(DownloadRunnable(this, response))
        }

        viewModel.loading.value = false

        // The lock was acquired with a timeout and may already have lapsed, and releasing an
        // unheld wake lock throws.
        if (wakeLock.isHeld)
            wakeLock.release()
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        t.printStackTrace()
        Crashlytics.logException(t)
        viewModel.loading.value = false
        if (wakeLock.isHeld)
            wakeLock.release()
    }
}
