/*
 * Reduces a loaded programme to its programmeName, passing null through when no programme is
 * present.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import com.syterix.pastexampapers.model.Programme

internal object ProgrammeNameMapper : Function<Programme?, CharSequence?> {

    override fun apply(input: Programme?): CharSequence? {
        return input?.programmeName
    }
}
