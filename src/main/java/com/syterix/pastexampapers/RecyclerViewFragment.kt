/*
 * Base fragment that inflates a RecyclerView with an empty view and swaps between them through
 * EmptyViewObserver. setAdapter moves the observer from the old adapter to the new one and
 * refreshes visibility at once. Subclasses reload their content through loadData on every resume.
 */
package com.syterix.pastexampapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewFragment: Fragment(){


    internal lateinit var recyclerView: RecyclerView
    internal var emptyView: View? = null

    private val observer = EmptyViewObserver(this)

    internal val recyclerAdapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_recycler_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lateinit, so setLayoutManager, setAdapter and setEmptyText throw if they are called
        // before onViewCreated.
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        emptyView = view.findViewById(android.R.id.empty)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager){
        recyclerView.layoutManager = layoutManager
    }

    fun setEmptyText(sequence: CharSequence?) {
        (emptyView as TextView).text = sequence
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?){
        val oldAdapter = recyclerView.adapter
        // Unregistering stops a replaced adapter from toggling this fragment's views.
        if(oldAdapter != null) oldAdapter.unregisterAdapterDataObserver(observer)
        adapter?.registerAdapterDataObserver(observer)
        recyclerView.adapter = adapter
        // Sets visibility straight away; a null adapter counts as zero items and shows the empty
        // view.
        observer.onChanged()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    open fun loadData() {}
    
}
