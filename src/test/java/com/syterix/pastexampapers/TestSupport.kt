package com.syterix.pastexampapers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Shadows.shadowOf
import papersserver.PapersServer

/** Starts the papers server stand-in once and points the app at it. */
object TestServer {
    fun start(): String {
        System.getProperty("papers.baseUrl")?.takeIf { it.startsWith("http://127.0.0.1") }?.let { return it }
        val server = PapersServer.start(0, File("stubs/papers-server-data"))
        return PapersServer.baseUrl(server).also { System.setProperty("papers.baseUrl", it) }
    }
}

/** Runs the main looper, with the app's background threads, until [done] holds (10 s at most). */
fun waitUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The texts of the visible text views under [view], in layout order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
