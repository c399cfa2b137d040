package com.syterix.pastexampapers.viewmodel

import android.os.PowerManager
import com.syterix.pastexampapers.DownloadService
import com.crashlytics.android.Crashlytics
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that handles programme-list responses.
 *
 * Stores the received programmes, then clears the loading state and
 * releases the wake lock on both success and failure paths.
 */
class PaperSyncCallback(
    private val viewModel: BoardViewModel,
    private val wakeLock: PowerManager.WakeLock
) : Callback<String> {

    /**
     * Insertion runs here on the callback thread, whereas BatchDownloadCallback hands it to a thread
     * pool.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        try {
            // A null body skips insertion, but the finally block still clears loading and releases
            // the lock.
            if (response.body() != null) {
                DownloadService.insertProgrammes(
                    viewModel.getProgrammeDao(),
                    JSONObject(response.body())
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Crashlytics.logException(e)
        } finally {
            // setValue must run on the main thread, which is where Retrofit delivers enqueue
            // callbacks on Android.
            viewModel.loading.setValue(false)
            if (wakeLock.isHeld) wakeLock.release()
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        t.printStackTrace()
        Crashlytics.logException(t)
        viewModel.loading.setValue(false)
        if (wakeLock.isHeld) wakeLock.release()
    }
}
