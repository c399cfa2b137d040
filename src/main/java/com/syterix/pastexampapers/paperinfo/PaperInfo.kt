package com.syterix.pastexampapers.paperinfo

import android.content.Context
import com.syterix.pastexampapers.model.Paper
import java.io.File
import java.util.Locale

data class PaperInfo(
    val paper: Paper,
    var boardName: String?,
    var programmeName: String?,
    var subjectName: String?
) {
    fun resolveFile(context: Context): File {
        val directory = context.getDir("Papers", Context.MODE_PRIVATE)

        val suffix = if (paper.numberLabel != null) "_${paper.numberLabel}" else ""

        // Builds <examBoard>/<subjectCode>/<year>/<session>/<resourceType>[_<numberLabel>].<ext>
        // under the private "Papers" directory. For example, numberLabel 2 and fileType PDF end in
        // "_2.pdf". A null examBoard becomes the text "null" in the
        // path.
        val filename = "$boardName/${paper.subjectCode}/${paper.year}/${paper.session}/${paper.resourceType}$suffix.${paper.fileType.lowercase(Locale.getDefault())}"

        return File(directory, filename)
    }
}
