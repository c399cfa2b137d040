/*
 * Checks that BoardActivity lists the programmes fetched from the local server, and that tapping a
 * row starts ProgrammeActivity with that programme's id.
 */
package com.syterix.pastexampapers.ui

import androidx.recyclerview.widget.RecyclerView
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.TestServer
import com.syterix.pastexampapers.model.Programme
import com.syterix.pastexampapers.shownTexts
import com.syterix.pastexampapers.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoardScreenTest {

    @Test
    fun listsFetchedProgrammesAndTapOpensProgramme() {
        TestServer.start()
        val board = Robolectric.buildActivity(BoardActivity::class.java).setup().get()
        val list = board.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Two rows means both fetched programmes are bound, and shownTexts returns their names in
        // layout order.
        assertTrue(waitUntil { list.childCount == 2 })
        assertEquals(listOf("A-Levels", "IGCSEs"), shownTexts(list))

        val row = list.getChildAt(1)
        row.performClick()
        val next = shadowOf(board).nextStartedActivity
        assertEquals(ProgrammeActivity::class.java.name, next.component!!.className)
        // The row's tag holds its Programme, which gives the id the intent must carry.
        val programme = row.tag as Programme
        assertEquals("IGCSEs", programme.programmeName)
        assertEquals(programme.id, next.getIntExtra("EXTRA_ID", -1))
    }
}
