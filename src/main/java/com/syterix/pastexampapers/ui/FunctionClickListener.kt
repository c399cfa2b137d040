/*
 * Adapts a Kotlin function to View.OnClickListener; the function's result is ignored.
 */
package com.syterix.pastexampapers.ui

import android.view.View

class FunctionClickListener(private val function: ((View)->Any?)) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
