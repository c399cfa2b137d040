/*
 * MutableLiveData that raises a pending flag on each setValue. Every observer is wrapped, and the
 * first wrapper to clear the flag receives the value. As a result, each value reaches one observer
 * once, and nothing is redelivered when the lifecycle restarts.
 */
package com.syterix.pastexampapers

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

//LiveData with only calls onChanged once after setting the value
//Usefull for showing snackbars etc
class SingleLiveEvent<T> : MutableLiveData<T>() {

    internal val pending = AtomicBoolean(false)

    @MainThread
    override fun setValue(t: T) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if(hasActiveObservers()) Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        super.observe(owner, SingleLiveEventObserver(this, observer))
    }

    companion object
}
