/*
 * Copies each emitted title into the action bar; does nothing without one.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer

internal class PaperTitleObserver(val activity: PaperActivity) : Observer<String?> {
    override fun onChanged(title: String?) {
        activity.supportActionBar?.apply {
            setTitle(title)
        }
    }
}
