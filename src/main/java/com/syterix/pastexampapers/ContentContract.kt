package com.syterix.pastexampapers

import android.content.ContentUris
import android.net.Uri

object ContentContract {
    val contentUri: Uri = Uri.parse("content://com.syterix.pastexampapers")!!

    object PaperUri{
        private val papersUri = Uri.withAppendedPath(contentUri, "papers")!!

        /**
         * Build a content URI that allows access to the document in a paper with the passed id
         */
        fun buildDocumentUri(id: Int): Uri {
            return ContentUris.appendId(papersUri.buildUpon(), id.toLong())
                .appendEncodedPath("document").build()
        }
    }
}
