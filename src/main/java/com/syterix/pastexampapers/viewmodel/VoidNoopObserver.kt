/*
 * Observer that discards every value; attaching it keeps a LiveData active without handling its
 * emissions.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer

internal object VoidNoopObserver : Observer<Void?> {   //Just consumes void observation
    override fun onChanged(value: Void?) {
        acknowledge(value)
    }

    fun acknowledge(void : Void?) {}
}
