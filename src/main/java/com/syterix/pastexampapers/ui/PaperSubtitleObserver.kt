/*
 * Copies each emitted subtitle, null included, into the action bar; does nothing when there is no
 * action bar.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer

internal class PaperSubtitleObserver(val activity: PaperActivity) : Observer<String?> {
    override fun onChanged(subtitle: String?) {
        activity.supportActionBar?.apply {
            setSubtitle(subtitle)
        }
    }
}
