/*
 * A no-op observer identical in behaviour to VoidNoopObserver; each Void emission is accepted and
 * discarded.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer

internal object VoidNoopReceiver : Observer<Void?> {   //Just receives void result
    override fun onChanged(value: Void?) {
        acknowledge(value)
    }

    fun acknowledge(void : Void?) {}
}
