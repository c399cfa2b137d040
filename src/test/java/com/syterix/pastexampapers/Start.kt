package com.syterix.pastexampapers

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.syterix.pastexampapers.ui.BoardActivity
import com.syterix.pastexampapers.ui.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: Robolectric is the Android host. This does the host's part only: it builds the launcher
 * activity, follows the activity it starts, lets the app work until the programme list is filled,
 * prints what the screen shows and writes a screenshot to target/board.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        println("Papers server: " + TestServer.start())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        val board = Robolectric.buildActivity(BoardActivity::class.java, next).setup().get()
        val list = board.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }

        val screen = board.window.decorView
        println("== ${next.component!!.shortClassName} ==")
        shownTexts(screen).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/board.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/board.png")
    }
}
