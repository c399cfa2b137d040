/*
 * Serves stored past-paper PDFs to other apps through content URIs of the form
 * papers/<id>/document under its authority. getType and getStreamTypes report application/pdf for
 * those URIs. openFile looks the paper up by id through the injected paperDao, resolves its local
 * file and opens it in the requested mode. paperDao is injected in onCreate, so the application's
 * injector must already exist when providers start.
 */
package com.syterix.pastexampapers

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.syterix.pastexampapers.dao.PaperDao
import dagger.android.AndroidInjection
import javax.inject.Inject

class PapersProvider : ContentProvider() {

    companion object {
        /**
         * Only one URI pattern is registered: # matches a numeric id segment, and 13 is the code
         * that match returns for it, which each method compares against.
         */
        private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("com.syterix.pastexampapers", "papers/#/document", 13)
        }
    }

    @Inject
    lateinit var paperDao: PaperDao

    override fun onCreate(): Boolean {
        AndroidInjection.inject(this)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
        return when (uriMatcher.match(uri)) {
            13 -> "application/pdf"

            else -> null
        }
    }

    override fun getStreamTypes(uri: Uri, mimeTypeFilter: String): Array<String>? {
        when (uriMatcher.match(uri)) {
            13 -> {
                val pattern = mimeTypeFilter.replace("*", ".*").toRegex()
                if (pattern.matches("application/pdf")) {
                    return arrayOf("application/pdf")
                }
            }
        }
        return super.getStreamTypes(uri, mimeTypeFilter)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        return when (uriMatcher.match(uri)) {
            13 -> {
                // The id is the second-to-last path segment: for papers/42/document the segments
                // are papers, 42 and document, giving 42.
                val paperId = uri.pathSegments[uri.pathSegments.size - 2].toInt()
                val paperInfo = paperDao.getPaperSummary(paperId)
                val file = paperInfo.resolveFile(context!!)

                // Parent folders are created so that modes with MODE_CREATE can make the file even
                // before any download has created its directory.
                file.parentFile.mkdirs()

                // Modes follow the ContentProvider openFile strings: w and wt truncate, wa
                // appends, rw creates without truncating, rwt creates and truncates, and any other
                // string is rejected.
                val modeBits = when (mode) {
                    "r" -> ParcelFileDescriptor.MODE_READ_ONLY
                    "w", "wt" -> ParcelFileDescriptor.MODE_WRITE_ONLY or
                            ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE
                    "wa" -> ParcelFileDescriptor.MODE_WRITE_ONLY or
                            ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_APPEND
                    "rw" -> ParcelFileDescriptor.MODE_READ_WRITE or
                            ParcelFileDescriptor.MODE_CREATE
                    "rwt" -> ParcelFileDescriptor.MODE_READ_WRITE or
                            ParcelFileDescriptor.MODE_CREATE or
                            ParcelFileDescriptor.MODE_TRUNCATE
                    else -> throw IllegalArgumentException("Bad mode '$mode'")
                }
                ParcelFileDescriptor.open(file, modeBits);
            }
            else -> super.openFile(uri, mode)
        }
    }
}
