/*
 * Pairs each new programme id, possibly null, with the owner's current offline-only flag and
 * pushes the result as a new ModelParams value into the merged source.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel.ModelParams

internal class ProgrammeIdObserver(
    private val result: MediatorLiveData<ModelParams>,
    private val owner: ProgrammeViewModel
) : Observer<Int?> {

    override fun onChanged(t: Int?) {
        onProgrammeIdChanged(t)
    }

    fun onProgrammeIdChanged(integer: Int?) {
        result.value = ModelParams(integer, ProgrammeViewModel.getOfflineOnlyLive(owner).value)
    }
}
