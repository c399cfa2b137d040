/*
 * Inflates the single_document_group row layout against the parent without attaching it, and keeps
 * its text1 view for a group title.
 */
package com.syterix.pastexampapers.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syterix.pastexampapers.R

class DocumentGroupViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_document_group, parent, false)) {

    val titleView: TextView = itemView.findViewById(android.R.id.text1)
}
