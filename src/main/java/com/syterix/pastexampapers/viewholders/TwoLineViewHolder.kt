/*
 * Inflates the single_two_line_list_item layout without attaching it and caches the title,
 * subtitle and overflow button views for an adapter to bind.
 */
package com.syterix.pastexampapers.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syterix.pastexampapers.R

class TwoLineViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_two_line_list_item, parent, false)) {

    val titleView: TextView = itemView.findViewById(android.R.id.text1)
    val subtitleView: TextView = itemView.findViewById(android.R.id.text2)
    /**
     * No click listener is set here.
     */
    val overflowButton: ImageButton = itemView.findViewById(R.id.overflow_menu_button)
}
