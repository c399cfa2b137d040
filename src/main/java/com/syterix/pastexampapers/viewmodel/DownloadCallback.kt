/*
 * Handles the asynchronous result of a Retrofit call whose body is a JSON string, parsing it into
 * a JSONObject for DownloadService.insertSubjects with the view model's subjectDao. The success
 * and failure paths finish with the same cleanup on the view model's downloading LiveData and the
 * wake lock.
 */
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
 * Saves the response body when present; every outcome ends with downloading.setValue(false) and releases
 * the wake lock.
 */
class DownloadCallback(
    private val viewModel: ProgrammeViewModel,
    private val wakeLock: PowerManager.WakeLock
) :
    Callback<String> {
    override fun onResponse(
        call: Call<String>,
        response: Response<String>
    ) {
        try {
            // A null body, as Retrofit returns for a non-2xx response, skips insertion but still
            // runs the finally block.
            if (response.body() != null) {
                DownloadService.insertSubjects(
                    viewModel.subjectDao,
                    JSONObject(response.body())
                )
            }
        } catch (e : JSONException) {
            e.printStackTrace()
            // Only JSONException is caught; any other exception from insertSubjects propagates
            // after the finally block has run.
            Crashlytics.logException(e)
        } finally {
            ProgrammeViewModel.getDownloadingLive(viewModel).setValue(false)
            // The isHeld check keeps release from throwing when the lock has already been released
            // or has timed out.
            if (wakeLock.isHeld) wakeLock.release()
        }
    }

    /**
     * Network or conversion errors arrive here instead of onResponse, so the same cleanup is
     * repeated.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        t.printStackTrace()
        Crashlytics.logException(t)
        ProgrammeViewModel.getDownloadingLive(viewModel).setValue(false)
        if (wakeLock.isHeld) wakeLock.release()
    }
}
