/*
 * Checks, under Robolectric, that the content provider serves a seeded paper's file at its
 * document URI. It covers the PDF type, reads, append and truncate writes that reach the file on
 * disk, and rejection of an unknown open mode.
 */
package com.syterix.pastexampapers

import com.syterix.pastexampapers.ui.Seed
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PapersProviderTest {

    @Test
    fun documentUriServesTheFile() {
        val id = Seed.paper(1)
        val uri = ContentContract.PaperUri.buildDocumentUri(id)
        val resolver = Seed.app.contentResolver
        assertEquals("application/pdf", resolver.getType(uri))
        // Only a filter that matches application/pdf yields a stream type; an image filter yields
        // null.
        assertArrayEquals(arrayOf("application/pdf"), resolver.getStreamTypes(uri, "application/*"))
        assertNull(resolver.getStreamTypes(uri, "image/*"))

        val file = Seed.file(id)
        val pdf = file.readBytes()
        assertArrayEquals(pdf, resolver.openInputStream(uri)!!.use { it.readBytes() })
        // Mode "wa" appends to the file, while "w" below truncates it, so after the second write
        // the file holds only those four bytes.
        resolver.openOutputStream(uri, "wa")!!.use { it.write("%more".toByteArray()) }
        assertArrayEquals(pdf + "%more".toByteArray(), file.readBytes())
        resolver.openOutputStream(uri, "w")!!.use { it.write("%PDF".toByteArray()) }
        assertEquals("%PDF", file.readText())
        try {
            resolver.openFileDescriptor(uri, "x")
            fail("mode x accepted")
        } catch (e: IllegalArgumentException) {
        }
    }
}
