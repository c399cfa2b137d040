/*
 * Adapts a Kotlin (View) -> Unit function to View.OnClickListener by calling it with the clicked
 * view.
 */
package com.syterix.pastexampapers.ui

import android.view.View

class FunctionClickListener2(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }

}
