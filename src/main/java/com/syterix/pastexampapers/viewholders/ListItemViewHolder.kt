/*
 * Inflates the single_list_item layout without attaching it to the parent and caches its title
 * text and status image, so an adapter binds rows without repeated lookups.
 */
package com.syterix.pastexampapers.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syterix.pastexampapers.R

class ListItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_list_item, parent, false)) {

    val titleView: TextView = itemView.findViewById(android.R.id.text1)
    val statusIcon: ImageView = itemView.findViewById(R.id.status_icon)
}
