package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import com.syterix.pastexampapers.paperinfo.PaperInfo
import java.util.Locale

/**
 * Composes a short identifier for a paper: `"<session><year> <resourceType>[ <numberLabel>]"`,
 * with the session and resource type upper-cased.
 */
internal object PaperLabelFormatter : Function<PaperInfo, String> {
    override fun apply(paperInfo: PaperInfo): String {
        val paper = paperInfo.paper
        val numberLabel = paper.numberLabel
        val trailer = if (numberLabel != null) " $numberLabel" else ""
        // %S upper-cases the whole argument, and Locale.ENGLISH keeps the casing and digits the
        // same on every device. Example: session "s", year 2019, type "qp" and label "1" give
        // "S2019 QP 1".
        return java.lang.String.format(
            Locale.ENGLISH,
            "%S%d %S%s",
            paper.session,
            paper.year,
            paper.resourceType,
            trailer
        )
    }
}
