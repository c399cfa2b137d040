/*
 * Adapts a Kotlin function to View.OnLongClickListener; returning true consumes the long click.
 */
package com.syterix.pastexampapers.ui

import android.view.View

class FunctionLongClickListener(private val function: ((View)->Boolean)) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return function.invoke(v)
    }
}
