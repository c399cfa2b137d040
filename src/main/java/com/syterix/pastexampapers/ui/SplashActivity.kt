/*
 * Goes straight to BoardActivity and finishes at once, so pressing back from the board skips this
 * screen.
 */
package com.syterix.pastexampapers.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, BoardActivity::class.java))
        finish()
    }
}
