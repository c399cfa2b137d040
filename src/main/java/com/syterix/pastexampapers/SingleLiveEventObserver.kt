/*
 * Forwards a change only when it atomically clears the event's pending flag, so each value is
 * delivered once.
 */
package com.syterix.pastexampapers

import androidx.lifecycle.Observer

internal class SingleLiveEventObserver<T>(
    private val event: SingleLiveEvent<T>,
    private val observer: Observer<in T>
): Observer<T>{
    override fun onChanged(t: T) {
        if(event.pending.compareAndSet(true, false)) observer.onChanged(t)
    }
}
