/*
 * Shows one subject's past papers as a drill-down of lists inside a single activity, with a banner
 * ad and an interstitial ad shown before a paper opens. SubjectActivity reads the subject id and
 * offline flag from its intent and passes them to an activity-scoped PastPapersViewModel. It then
 * observes the model's title, loading and selection LiveData. Each nested fragment fetches that
 * same view model through requireActivity(), so a click in one list is written into shared
 * LiveData that the activity's observers react to. Every adapter stores the bound item in view
 * tags and registers one shared click handler per kind of click when it creates a holder. The
 * Launcher companion starts the activity with the expected extras and gives helper classes access
 * to the private view model and launchPaper.
 */
package com.syterix.pastexampapers.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.PaperConstants
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.RecyclerViewFragment
import com.syterix.pastexampapers.ResourceTypes
import com.syterix.pastexampapers.SingleLiveEvent
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.viewholders.DocumentGroupViewHolder
import com.syterix.pastexampapers.viewholders.DocumentViewHolder
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

/**
 * Hosts the subject's list fragments in R.id.fragment. Toolbar Up and swipe-to-refresh are driven
 * by the shared view model.
 */
class SubjectActivity: AppCompatActivity() {
    /**
     * Read in onCreate right after injection, so it must be assigned by then or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created and loaded in onCreate, and read again by launchPaper each time a paper is opened.
     */
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Assigned in onCreate. Launcher.getViewModel exposes it, and reading it before onCreate has
     * run throws because it is lateinit.
     */
    private lateinit var viewModel: PastPapersViewModel

    /**
     * While fragments sit on the back stack, Up pops one level and returns false instead of
     * leaving the activity. With an empty back stack it falls through to the default Up handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return false
        }
        return super.onSupportNavigateUp()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before viewModelFactory is read a few lines
        // below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The listener reads viewModel only when a refresh fires, after it has been assigned
        // below. A refresh fetches the subject's listing again.
        swipeRefreshLayout.setOnRefreshListener(SubjectRefreshListener(this))
        // Set up the view model
        viewModel = ViewModelProviders.of(this, viewModelFactory)[PastPapersViewModel::class.java]
        // These keys match the ones Launcher.launch writes. A missing subject id arrives as -1 and
        // a missing flag as false.
        val subjectId = intent.getIntExtra("EXTRA_SUBJECT_ID", -1)
        val offlineOnly = intent.getBooleanExtra("EXTRA_OFFLINE_ONLY", false)
        // The subject is selected before any observer is attached. LiveData still hands each
        // observer its latest value when it starts observing, so nothing set here is missed.
        viewModel.selectSubject(subjectId, offlineOnly)
        // Null titles are skipped, leaving the previous toolbar title in place.
        viewModel.subjectTitle.observe(this, Observer { title -> title?.apply {
            supportActionBar?.title = title
        } })
        // The refresh spinner mirrors the model's loading flag. A null value leaves the spinner as
        // it is.
        viewModel.loading.observe(this, Observer { loading -> loading?.apply {
            swipeRefreshLayout.isRefreshing = loading
        } })
        // Each selection stream gets its own observer object, built from this activity and the
        // refresh layout. The fragments write into these streams, for example YearsAdapter writes
        // into yearSelection.
        viewModel.yearSelection.observe(this, FragmentSwitchObserver(this, swipeRefreshLayout))
        viewModel.resourceTypeSelection.observe(this, SubjectFragmentObserver(this, swipeRefreshLayout))
        viewModel.sessionSelection.observe(this, SubjectQueryObserver(this, swipeRefreshLayout))
        viewModel.paperSelection.observe(this, DownloadStatusObserver(this, swipeRefreshLayout))

        // Display the list initially.
        if (savedInstanceState == null) {
            // This runs only on first creation. After recreation the fragment manager restores the
            // fragment that was showing, and replacing it here would reset the screen to the years
            // list.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment, YearsFragment.create())
                commit()
            }
        }

        // Load ads
        // Load an ad into the AdMob banner view.
        val adView = findViewById<AdView>(R.id.adView)
        // The banner request marks PaperConstants.DEFAULT_VALUE as a test device before loading
        // into R.id.adView.
        val adRequest = AdRequest.Builder()
            .addTestDevice(PaperConstants.DEFAULT_VALUE).build()
        adView.loadAd(adRequest)

        // Load the interstitial ad
        interstitialAd = InterstitialAd(this)
        // The interstitial is loaded during onCreate, so it has time to finish loading before
        // launchPaper checks isLoaded.
        interstitialAd.adUnitId = getString(R.string.ad_unit_papers_view_interstitial)
        val adInterstitialRequest = AdRequest.Builder()
            .addTestDevice(PaperConstants.DEFAULT_VALUE).build()
        interstitialAd.loadAd(adInterstitialRequest)
    }

    /**
     * Opens PaperActivity with the paper id under the "id" extra. If an interstitial has loaded,
     * the ad is shown first and the paper opens only when the ad is closed. Otherwise the paper
     * opens at once.
     */
    private fun launchPaper(paper: Int) {
        Intent(this, PaperActivity::class.java).apply {
            putExtra("id", paper)
        }.also { paperIntent ->
            when {
                // The listener is replaced on every launch and set before show(), so closing the
                // ad starts the intent for the paper that was just picked.
                interstitialAd.isLoaded -> interstitialAd.apply {
                    adListener = object : AdListener() {
                        override fun onAdClosed() = startActivity(paperIntent)
                    }
                }.also { it.show() }
                else -> startActivity(paperIntent)
            }
        }
    }

    /** Sessions is a list of session codes ("m", "s", "w", "y" or others). */
    class SessionsFragment : RecyclerViewFragment() {
        /**
         * Must be set before onViewCreated reads it. Injection happens in onAttach, which comes
         * earlier in the fragment lifecycle.
         */
        lateinit var viewModelFactory: ViewModelProvider.Factory
        /**
         * This is the same instance the activity holds, because it is scoped to requireActivity().
         */
        private lateinit var viewModel: PastPapersViewModel

        // Create the adapters here
        class SessionsAdapter(val clickEvent: SingleLiveEvent<String>):
            RecyclerView.Adapter<DocumentGroupViewHolder>() {
            /**
             * Stays null until the first setSessions call. Until then the list shows zero rows.
             */
            private var sessions: List<String>? = null
            /**
             * One handler instance is shared by every row. The row's session code sits in
             * itemView.tag, set during binding.
             */
            private val clickHandler: (View) -> Unit = YearSessionClickHandler(this)

            /**
             * Replaces the whole list and redraws every row. No diffing is done.
             */
            fun setSessions(sessions: List<String>) {
                this.sessions = sessions
                notifyDataSetChanged()
            }

            /**
             * Returns 0 when setSessions has not been called yet, so bind never runs on a null
             * list.
             */
            override fun getItemCount(): Int {
                return sessions?.size ?: 0
            }

            /**
             * The click listener is attached once per holder here, not on every bind. Recycled
             * views keep it while their tag changes.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentGroupViewHolder
                    = DocumentGroupViewHolder(parent).also { it.itemView.setOnClickListener(
                clickHandler
            ) }
            override fun onBindViewHolder(holder: DocumentGroupViewHolder, position: Int) {
                // The !! cannot fail here, because getItemCount reports 0 rows while sessions is
                // null.
                val session = sessions!![position]
                holder.itemView.tag = session

                // Set titles
                when (session) {
                    "m" -> holder.titleView.setText(R.string.session_spring)
                    "s" -> holder.titleView.setText(R.string.session_summer)
                    "w" -> holder.titleView.setText(R.string.session_winter)
                    "y" -> holder.titleView.setText(R.string.session_year_or_other)
                    else -> holder.titleView.text = session
                }
            }
        }

        /**
         * Injection comes before super.onAttach, so viewModelFactory is set before the view is
         * created.
         */
        override fun onAttach(context: Context?) {
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        /**
         * Lays out a vertical list with dividers. Clicks feed into the view model's
         * resourceTypeSelection stream, and the rows come from its sessions stream.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))

            // Set up view model.
            viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(PastPapersViewModel::class.java)

            // Set up adapter and observers
            setAdapter(SessionsAdapter(viewModel.resourceTypeSelection).also {
                // The observer uses the fragment as lifecycle owner and skips null lists. A
                // non-null list replaces the adapter contents.
                viewModel.sessions.observe(this, Observer { sessions ->
                    sessions?.apply {
                        it.setSessions(sessions)
                    }
                })
            })
        }

        companion object {
            /**
             * Takes no arguments. The fragment gets all of its data from the shared view model.
             */
            fun create() = SessionsFragment()
        }
    }

    /**
     * Years is a list of ints (years). So the fragment is called Years.
     */
    class YearsFragment : RecyclerViewFragment() {
        /**
         * Filled during onAttach by AndroidSupportInjection, before onViewCreated uses it.
         */
        lateinit var viewModelFactory: ViewModelProvider.Factory
        private lateinit var viewModel: PastPapersViewModel

        // Create the adapters here
        class YearsAdapter(val clickEvent: SingleLiveEvent<Int>):
            RecyclerView.Adapter<DocumentGroupViewHolder>() {
            /**
             * Stays null until the years stream first delivers a list, so no rows are shown before
             * then.
             */
            private var years: List<Int>? = null
            /**
             * One handler serves every row. The row's year is stored as an Int in itemView.tag
             * during binding.
             */
            private val clickHandler: (View) -> Unit = YearClickHandler(this)

            fun setYears(years: List<Int>) {
                this.years = years
                notifyDataSetChanged()
            }

            override fun getItemCount(): Int {
                return years?.size ?: 0
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentGroupViewHolder
                    = DocumentGroupViewHolder(parent).also { it.itemView.setOnClickListener(
                clickHandler
            ) }
            /**
             * Stores the year in the tag and shows it as text. For example, 2019 is shown as
             * "2019".
             */
            override fun onBindViewHolder(holder: DocumentGroupViewHolder, position: Int) {
                val year = years!![position]
                holder.itemView.tag = year
                holder.titleView.text = "$year"
            }
        }

        override fun onAttach(context: Context?) {
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        /**
         * Clicking a year writes into viewModel.yearSelection, which the activity observes with
         * FragmentSwitchObserver.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setLayoutManager(LinearLayoutManager(context))
            recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))

            // Set up view model.
            viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(PastPapersViewModel::class.java)

            // Set up adapter and observers
            setAdapter(YearsAdapter(viewModel.yearSelection).also {
                // Unlike the other fragments, this observer passes the value straight to setYears
                // without a null check.
                viewModel.years.observe(this, Observer { years ->
                    it.setYears(years)
                })
            })
        }

        companion object {
            fun create() = YearsFragment()
        }
    }

    /** The Papers Fragment is a list of papers.
     * It doesn't deal with sections. The SectionedPapersFragment does that.
     */
    class PapersFragment : RecyclerViewFragment() {
        lateinit var viewModelFactory: ViewModelProvider.Factory
        /**
         * This field is not private, so code outside the fragment can read it once onViewCreated
         * has assigned it.
         */
        lateinit var viewModel: PastPapersViewModel

        // Create the adapters here
        inner class PapersAdapter: RecyclerView.Adapter<DocumentViewHolder>() {
            private var papers: List<Paper>? = null
            /**
             * Exposes the enclosing fragment to the click handlers, which receive only the
             * adapter.
             */
            val fragment: PapersFragment get() = this@PapersFragment
            /**
             * The adapter sets four handlers at holder creation: the row click, the row
             * long-press, the star icon and the status icon. Each one reads the Paper stored in
             * the tag of the view that was clicked.
             */
            private val rowClickHandler: (View) -> Unit = PaperSelectHandler(this)
            private val rowLongClickHandler: (View) -> Boolean = PapersFragmentLongClickHandler(this)
            private val starClickHandler: (View) -> Unit = PaperBookmarkHandler(this)
            /**
             * Status 0 asks to download and status 3 asks to delete. The status icon below shows
             * the delete image exactly when status is 3.
             */
            private val statusClickHandler: (View) -> Unit = PaperTypeClickHandler(this)

            /**
             * Replaces the whole list. The observer in onViewCreated then calls
             * notifyDataSetChanged again.
             */
            fun setPapers(papers: List<Paper>) {
                this.papers = papers
                notifyDataSetChanged()
            }
            override fun getItemCount(): Int = papers?.size ?: 0
            /**
             * Each holder gets four listeners once, when it is created. Binding only changes the
             * tags, so the listeners keep working on recycled views.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder
                    = DocumentViewHolder(parent).also {
                it.starredIcon.setOnClickListener(starClickHandler)
                it.statusIcon.setOnClickListener(statusClickHandler)
                it.itemView.setOnClickListener(rowClickHandler)
                it.itemView.setOnLongClickListener(rowLongClickHandler)
            }
            override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
                val paper = papers!![position]
                // The same Paper is stored on the row, the star icon and the status icon.
                // Whichever view is clicked, its handler can get the paper from that view.
                holder.itemView.tag = paper
                // The title is the singular resource-type name plus the number label when there is
                // one. For example, a paper with number label "2" shows the name followed by " 2".
                holder.titleView.text = ResourceTypes.expandResourceTypeSingular(
                    paper.resourceType
                )
                // Update paper number
                paper.numberLabel?.let { holder.titleView.append(" $it") }
                holder.starredIcon.tag = paper
                // A filled star means the paper is starred. Otherwise the outline star is shown.
                holder.starredIcon.setImageResource(when {
                    paper.isStarred -> R.drawable.ic_star_filled
                    else -> R.drawable.ic_star_border
                })
                holder.statusIcon.tag = paper
                holder.statusIcon.setImageResource(when {
                    paper.downloadStatus != 3 -> R.drawable.ic_file_download_black
                    else -> R.drawable.ic_delete_black
                })
            }
        }

        override fun onAttach(context: Context?) {
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setLayoutManager(LinearLayoutManager(context))
            recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
            // The adapter is installed before the observer is registered, so the type check in the
            // observer finds a PapersAdapter.
            setAdapter(PapersAdapter())

            // Set up view model.
            this.viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                    .get(PastPapersViewModel::class.java).also { viewModel ->
                viewModel.papers.observe(
                        this,
                        Observer { papers -> papers?.let {
                            // If the base fragment holds no adapter, the update is dropped. If it
                            // holds an adapter of another type, the observer throws.
                            recyclerAdapter?.also { adapter ->
                                if (adapter is PapersAdapter) {
                                    adapter.setPapers(papers)
                                    adapter.notifyDataSetChanged()
                                } else throw RuntimeException("`adapter` is not a PapersAdapter: $adapter")
                            }
                        } })
            }
        }

        companion object {
            fun create() = PapersFragment()
        }
    }

    /** The SectionedPapersFragment displays a list of section headers
     * followed by a list of papers.
     */
    class SectionedPapersFragment : RecyclerViewFragment() {
        lateinit var viewModelFactory: ViewModelProvider.Factory
        private lateinit var viewModel: PastPapersViewModel
        /**
         * Holds two lists in one adapter: section headers at the top, then papers. A position is
         * mapped to one list or the other by subtracting the header count.
         */
        inner class SectionedPapersAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            /**
             * Resource-type strings shown as headers. They are set from viewModel.resourceTypes.
             */
            private var sections: List<String>? = null
            /**
             * Papers shown below the headers. They are set from viewModel.offlinePapers.
             */
            private var papers: List<Paper>? = null
            val fragment: SectionedPapersFragment get() = this@SectionedPapersFragment
            /**
             * Header tags hold a resource type string, which is passed to selectResourceType.
             */
            private val headerClickHandler: (View) -> Unit = SessionClickHandler(this)
            /**
             * Papers rows get four handlers: the row click, the long-press, the star icon and the
             * status icon. Each reads the Paper from the tag of the clicked view.
             */
            private val rowClickHandler: (View) -> Unit = PaperClickHandler(this)
            private val rowLongClickHandler: (View) -> Boolean = SectionedPapersLongClickHandler(this)
            private val starClickHandler: (View) -> Unit = PaperCheckHandler(this)
            private val statusClickHandler: (View) -> Unit = SectionedPapersStatusClickHandler(this)

            fun setPapers(papers: List<Paper>) {
                this.papers = papers
                notifyDataSetChanged()
            }
            fun setSections(sections: List<String>) {
                this.sections = sections
                notifyDataSetChanged()
            }

            // Section headers come first, papers after them.
            override fun getItemViewType(position: Int): Int {
                return when {
                    // Type 1 is a header and type 0 is a paper. For example, with 2 sections,
                    // positions 0 and 1 are headers and position 2 onward are papers. With no
                    // sections yet, every row is a paper.
                    sections != null && position < sections!!.size -> 1
                    else -> 0
                }
            }
            override fun getItemCount(): Int {
                val sectionCount: Int = sections?.size ?: 0
                val paperCount: Int = papers?.size ?: 0
                // The count adds both lists. An unset list counts as 0, so 2 sections and 3 papers
                // give 5 rows.
                return sectionCount + paperCount
            }
            /**
             * Type 1 builds a header holder with a click listener only. Type 0 builds a paper row
             * with four listeners. getItemViewType returns only these two values.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
                    = when (viewType) {
                    1 -> DocumentGroupViewHolder(parent).also {
                        it.itemView.setOnClickListener(headerClickHandler)
                    }
                    0 -> DocumentViewHolder(parent).also {
                        it.starredIcon.setOnClickListener(starClickHandler)
                        it.statusIcon.setOnClickListener(statusClickHandler)
                        it.itemView.setOnClickListener(rowClickHandler)
                        it.itemView.setOnLongClickListener(rowLongClickHandler)
                    }
                    else -> throw IllegalArgumentException()
                }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                when (holder) {
                    is DocumentGroupViewHolder -> {
                        // The header index equals the adapter position because headers come first.
                        val resourceType = sections!![position]
                        holder.itemView.tag = resourceType
                        holder.titleView.text = ResourceTypes.expandResourceType(resourceType)
                    }
                    is DocumentViewHolder -> {
                        // Subtracts the header count to find the paper. With 2 sections, position
                        // 3 maps to papers[1].
                        val paper = papers!![position - (sections?.size ?: 0)]
                        holder.itemView.tag = paper
                        holder.titleView.text = ResourceTypes.expandResourceTypeSingular(
                            paper.resourceType
                        )
                        // Update paper number
                        paper.numberLabel?.let { holder.titleView.append(" $it") }
                        holder.starredIcon.tag = paper
                        holder.starredIcon.setImageResource(when {
                            paper.isStarred -> R.drawable.ic_star_filled
                            else -> R.drawable.ic_star_border
                        })
                        holder.statusIcon.tag = paper
                        // The status icon follows the same rule as in PapersFragment: status 3
                        // shows the delete image, and every other status shows the download image.
                        holder.statusIcon.setImageResource(when {
                            paper.downloadStatus != 3 -> R.drawable.ic_file_download_black
                            else -> R.drawable.ic_delete_black
                        })
                    }
                }
            }
        }

        override fun onAttach(context: Context?) {
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Uses the host activity as the layout manager's context and lays out a vertical list
            // that is not reversed.
            setLayoutManager(LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false))

            // Add divider.
            recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
            // The adapter is set before either observer is registered, so both type checks below
            // find a SectionedPapersAdapter.
            setAdapter(SectionedPapersAdapter())

            // Set up view model.
            this.viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(PastPapersViewModel::class.java).also { viewModel ->
                viewModel.resourceTypes.observe(
                    this,
                    Observer { sections -> sections?.let {
                        // Headers and papers arrive on separate streams, and each stream updates
                        // only its own list. Rows can briefly show new headers alongside old
                        // papers until the other stream delivers.
                        recyclerAdapter?.also { adapter ->
                            if (adapter is SectionedPapersAdapter) {
                                adapter.setSections(sections)
                                adapter.notifyDataSetChanged()
                            } else throw RuntimeException("`adapter` is not a SectionedPapersAdapter: $adapter")
                        }
                    }})
                // The papers list is filled from offlinePapers, not from the papers stream that
                // PapersFragment uses.
                viewModel.offlinePapers.observe(
                    this,
                    Observer { papers -> papers?.let {
                        recyclerAdapter?.also { adapter ->
                            if (adapter is SectionedPapersAdapter) {
                                adapter.setPapers(papers)
                                adapter.notifyDataSetChanged()
                            } else throw RuntimeException("`adapter` is not a SectionedPapersAdapter: $adapter")
                        }
                    }}
                )
            }
        }

        companion object {
            fun create() = SectionedPapersFragment()
            /**
             * Exposes the private view model, for example to click handlers that hold the
             * fragment. It throws if called before onViewCreated has assigned it.
             */
            fun getViewModel(fragment: SectionedPapersFragment) = fragment.viewModel
        }
    }

    /**
     * The companion is named Launcher and is the only entry point that writes the extras onCreate
     * reads.
     */
    companion object Launcher {
        fun getViewModel(activity: SubjectActivity) = activity.viewModel
        /**
         * Lets code outside the class trigger the private launchPaper, including the interstitial
         * step.
         */
        fun launchPaperFrom(activity: SubjectActivity, paper: Int) = activity.launchPaper(paper)
        /**
         * Starts SubjectActivity from any Context using the two extra keys that onCreate reads
         * back.
         */
        fun launch(context: Context, subjectId: Int, offlineOnly: Boolean) {
            Intent(context, SubjectActivity::class.java).apply {
                putExtra("EXTRA_SUBJECT_ID", subjectId)
                putExtra("EXTRA_OFFLINE_ONLY", offlineOnly)
            }.also { context.startActivity(it) }
        }
    }
}
