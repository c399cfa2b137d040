/*
 * Copies each emitted programme name into the activity title, passing null through.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer

internal class TitleObserver(
        private val activity: ProgrammeActivity): Observer<CharSequence?> {

    override fun onChanged(value: CharSequence?) {
        activity.title = value
    }
}
