/*
 * Walks a subject's JSON tree of years, sessions and papers and writes a database row for each PDF
 * entry, updating the row when the insert reports nothing written. It is a Runnable so the caller
 * can run it inside a database transaction. For each paper it derives a local file path under
 * baseDir/year/session, and it marks the row as downloaded when that file already exists.
 */
package com.syterix.pastexampapers

import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.model.Paper
import java.io.File
import org.json.JSONArray

internal class PaperImporter(private val years: JSONArray, private val baseDir: File,
                             private val paperDao: PaperDao, private val subjectCode: String) : Runnable {
    override fun run() {
        for (yI in 0 until years.length()) {
            val year = years.getJSONObject(yI)
            val yearNumber = year.getInt("Year")
            // Year is read twice: as a number for the database row and as a string for the folder
            // name.
            val yearDir = File(baseDir, year.getString("Year"))
            val sessions = year.getJSONArray("Sessions")
            for (sI in 0 until sessions.length()) {
                val session = sessions.getJSONObject(sI)
                val sessionName = session.getString("Session")
                val sessionDir = File(yearDir, sessionName)
                val papers = session.getJSONArray("Papers")
                for (pI in 0 until papers.length()) {
                    val paper = papers.getJSONObject(pI)
                    val fileType = paper.getString("FileType")
                    // Only PDF entries are imported, compared case-insensitively, so "PDF" and
                    // "pdf" both pass.
                    if (fileType.toLowerCase() != "pdf")
                        continue

                    val resourceType = paper.getString("ResourceType")
                    val number = paper.run { if (isNull("Number")) null else getInt("Number") }
                    val variant = paper.run { if (isNull("Variant")) null else getInt("Variant") }
                    val customName = paper.run { if (isNull("CustomName")) null else getString("CustomName") }
                    val location = paper.getString("Location")

                    // Name suffix: number 1 with variant 2 gives "_12", number 1 alone gives "_1",
                    // and custom name "ir" gives "_ir". With neither a number nor a custom name
                    // the suffix is empty, and variant is ignored whenever number is null.
                    val name = if (number != null) {
                        if (variant != null) number.toString() + variant else number
                    } else {
                        customName
                    }?.run { "_$this" } ?: ""

                    // For example, resourceType "qp", suffix "_12" and fileType "PDF" give
                    // qp_12.pdf inside the session folder.
                    val localFile = File(sessionDir, "$resourceType$name.${fileType.toLowerCase()}")
                    // 3 marks a paper as already downloaded, 0 as not downloaded
                    val downloadStatus = if (localFile.exists()) 3 else 0

                    val insertRes: Int = paperDao.insertPaper(subjectCode, yearNumber,
                            sessionName, resourceType, number, variant, customName,
                            fileType, location, downloadStatus)
                    // When insertPaper returns 0, updatePaper is called with a Paper built from
                    // the same values, including the freshly checked downloadStatus.
                    if (insertRes == 0) {
                        Paper(subjectCode = subjectCode, session = sessionName, year = yearNumber,
                                resourceType = resourceType, number = number, variant = variant,
                                customName = customName, fileType = fileType, location = location,
                                downloadStatus = downloadStatus)
                                .let { paperDao.updatePaper(it) }
                    }
                }

            }
        }
    }

}
