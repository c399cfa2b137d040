package com.syterix.pastexampapers.viewmodel

import androidx.arch.core.util.Function
import com.syterix.pastexampapers.paperinfo.PaperInfo

/**
 * Builds the human-readable title for a paper from the board / programme /
 * subject hierarchy. Format: `"BoardName/ProgrammeName/SubjectTitle (Code)"`.
 */
internal object PaperTitleMapper : Function<PaperInfo, String> {
    /**
     * Example: board "Board", programme "Prog", subject "Maths" and code 1234 give
     * "Board/Prog/Maths (1234)".
     */
    override fun apply(paperInfo: PaperInfo): String =
        paperInfo.boardName + "/" +
                paperInfo.programmeName + "/" +
                paperInfo.subjectName + " (" +
                paperInfo.paper.subjectCode + ")"
}
