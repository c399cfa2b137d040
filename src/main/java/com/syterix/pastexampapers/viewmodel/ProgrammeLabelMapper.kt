/*
 * Formats a subject as its name followed by its code in parentheses, for example Maths (9709); a
 * null subject gives null.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import com.syterix.pastexampapers.model.Subject

internal object ProgrammeLabelMapper : Function<Subject?, CharSequence?> {
    override fun apply(subject: Subject?) = if (subject != null) "${subject.name} (${subject.code})" else null
}
