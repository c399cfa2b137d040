/*
 * Publishes the tagged Paper of a clicked row to the fragment view model's paperSelection; any
 * other tag type throws ClassCastException.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

class PaperClickHandler(private val owner: SubjectActivity.SectionedPapersFragment.SectionedPapersAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        SubjectActivity.SectionedPapersFragment.getViewModel(owner.fragment).paperSelection.setValue(v.tag as Paper)
    }

}
