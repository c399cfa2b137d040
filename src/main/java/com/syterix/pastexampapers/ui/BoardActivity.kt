/*
 * Shows the list of programmes in a RecyclerView inside a SwipeRefreshLayout. onCreate first
 * injects the view model factory and then sets up the list and the refresh listener. It then gets
 * BoardViewModel and subscribes three observers to its programmes, loading and refresh-signal
 * LiveData. The observers and the refresh listener each get this activity, and the companion
 * getViewModel lets them reach the view model.
 */
package com.syterix.pastexampapers.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.model.Programme
import com.syterix.pastexampapers.viewholders.ListItemViewHolder
import com.syterix.pastexampapers.viewmodel.BoardViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Lists programmes in a swipe-to-refresh list, backed by a BoardViewModel from the injected
 * factory.
 */
class BoardActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: BoardViewModel

    companion object {
        /**
         * Works only after onCreate has assigned the lateinit viewModel; an earlier call throws
         * UninitializedPropertyAccessException.
         */
        fun getViewModel(activity: BoardActivity): BoardViewModel {
            return activity.viewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before any restored
        // fragment or later line uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_board)
        setSupportActionBar(findViewById(R.id.toolbar))

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = ProgrammesAdapter()

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener(BoardRefreshListener(this))

        // The field is assigned only after the observers are registered. LiveData delivers nothing
        // until the activity is started, so no observer can call getViewModel before the
        // assignment.
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(BoardViewModel::class.java)
        viewModel.getProgrammes().observe(this, ProgrammesObserver(this, recyclerView, swipeRefreshLayout))
        viewModel.loading.observe(this, RefreshObserver(this, recyclerView, swipeRefreshLayout))
        viewModel.getRefreshSignal().observe(this, ProgrammeOpenObserver(this, recyclerView, swipeRefreshLayout))
        this.viewModel = viewModel
    }

    /**
     * Programmes adapter
     */
    inner class ProgrammesAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<ListItemViewHolder>() {
        /**
         * Gives code that holds only the adapter a way to reach the enclosing activity.
         */
        val activity: BoardActivity get() = this@BoardActivity

        private var items: List<Programme>? = null

        /**
         * Passing null empties the list; notifyDataSetChanged rebinds every visible row.
         */
        fun setItems(items: List<Programme>?) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
            // items cannot be null here: getItemCount returns 0 while it is null, so no row is
            // bound.
            val programme = items!![position]
            // The tag lets code that receives only the row view read back its Programme.
            holder.itemView.tag = programme
            holder.titleView.text = programme.programmeName
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
            val holder = ListItemViewHolder(parent)
            // One listener is attached per holder when it is created, not on every bind; the
            // current programme is in the view's tag set by onBindViewHolder.
            holder.itemView.setOnClickListener(ProgrammeClickListener(this))
            return holder
        }

        override fun getItemCount(): Int {
            // For example, null gives 0 rows and a list of 3 programmes gives 3.
            return if (items == null) 0 else items!!.size
        }
    }
}
