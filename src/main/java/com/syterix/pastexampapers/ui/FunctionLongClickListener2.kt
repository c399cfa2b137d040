/*
 * Adapts a (View) -> Boolean function to View.OnLongClickListener; its result tells Android
 * whether the long click was consumed.
 */
package com.syterix.pastexampapers.ui

import android.view.View

class FunctionLongClickListener2(private val function: (View) -> Boolean) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        return function(v)
    }

}
