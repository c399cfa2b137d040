/*
 * Inflates the single_document row layout against the parent without attaching it, then finds the
 * title text and the starred and status buttons once so binding code can reuse them.
 */
package com.syterix.pastexampapers.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syterix.pastexampapers.R

class DocumentViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_document, parent, false)) {

    var titleView: TextView = itemView.findViewById(android.R.id.text1)
    var starredIcon: ImageButton = itemView.findViewById(R.id.starred_icon)
    var statusIcon: ImageButton = itemView.findViewById(R.id.status_icon)
}
