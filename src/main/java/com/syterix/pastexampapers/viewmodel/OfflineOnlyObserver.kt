/*
 * Pairs each new offline-only flag with the owner's current programme id in a fresh ModelParams,
 * so the merged source updates whenever the flag changes; a null id still emits.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel.ModelParams

internal class OfflineOnlyObserver(
    private val result: MediatorLiveData<ModelParams>,
    private val owner: ProgrammeViewModel
) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        onOfflineOnlyChanged(t)
    }

    fun onOfflineOnlyChanged(offlineOnly: Boolean?) {
        result.value = ModelParams(ProgrammeViewModel.getProgrammeIdLive(owner).value, offlineOnly)
    }
}
