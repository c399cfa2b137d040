/*
 * Inflates the single_document_verbose layout without attaching it to the parent, then finds the
 * title, subtitle, starred button and status button once in init.
 */
package com.syterix.pastexampapers.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syterix.pastexampapers.R

class VerboseViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.single_document_verbose, parentView, false)) {

    var titleView: TextView
    var subtitleView: TextView
    var starredIcon: ImageButton
    var statusIcon: ImageButton

    /**
     * itemView is already set by the RecyclerView.ViewHolder constructor, so these lookups can run
     * in init.
     */
    init {
        titleView = itemView.findViewById(android.R.id.text1)
        subtitleView = itemView.findViewById(android.R.id.text2)
        starredIcon = itemView.findViewById(R.id.starred_icon)
        statusIcon = itemView.findViewById(R.id.status_icon)
    }
}
