/*
 * Hosts one programme's screen: a tabbed pager of two list fragments, a banner ad, a shared
 * interstitial ad and an offline-only menu toggle. The activity and both nested fragments get
 * ProgrammeViewModel through ViewModelProviders.of(activity, factory), so they share one instance
 * and whatever the activity sets, such as the selected programme or the offline flag, is what the
 * fragments observe. Navigation is driven by the activity observing subjectSelected and
 * paperSelected, whose observers read viewModel and interstitialAd from this class. Each injection
 * call runs before its superclass call so the injected factory is set before it is read.
 */
package com.syterix.pastexampapers.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.syterix.pastexampapers.PaperConstants
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.RecyclerViewFragment
import com.syterix.pastexampapers.ResourceTypes
import com.syterix.pastexampapers.model.Subject
import com.syterix.pastexampapers.paperinfo.PaperInfo
import com.syterix.pastexampapers.viewholders.TwoLineViewHolder
import com.syterix.pastexampapers.viewholders.VerboseViewHolder
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class ProgrammeActivity : AppCompatActivity() {

    /**
     * Filled by AndroidInjection in onCreate; as a lateinit, reading it before that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate and read by the menu callbacks and by SubjectClickObserver and
     * SubjectAdListener through the activity.
     */
    internal lateinit var viewModel: ProgrammeViewModel

    /**
     * One interstitial is shared by all taps: the click observers check isLoaded() and install
     * their own listener, and each listener reloads the ad after it closes.
     */
    internal lateinit var interstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_programme)

        val viewModelProvider = ViewModelProviders.of(this, viewModelFactory)
        val programmeViewModel = viewModelProvider[ProgrammeViewModel::class.java]
        // A missing extra yields -1, which is passed to selectProgramme unchanged.
        programmeViewModel.selectProgramme(intent.getIntExtra("EXTRA_ID", -1))

        programmeViewModel.getProgrammeName().observe(this, TitleObserver(this))
        // These observers read viewModel and interstitialAd, which are assigned later in this
        // method; LiveData only delivers values once the activity is at least started, which is
        // after onCreate returns.
        programmeViewModel.subjectSelected.observe(this, SubjectClickObserver(this))
        programmeViewModel.paperSelected.observe(this, PaperClickObserver(this))

        viewModel = programmeViewModel

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        val viewPager = findViewById<View>(R.id.view_pager) as ViewPager
        viewPager.setAdapter(ProgrammePagerAdapter(this, supportFragmentManager))

        val tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        // Tab taps move the pager and page swipes move the tab indicator; both listeners are
        // needed to keep the two in step.
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(BatchDownloadClickListener(this))

        val adView = findViewById<View>(R.id.adView) as AdView
        val adRequest = AdRequest.Builder()
                .addTestDevice(PaperConstants.DEFAULT_VALUE)
                .build()
        adView.loadAd(adRequest)


        // Loading now lets the ad be ready by the first tap; until isLoaded() is true, taps
        // navigate straight away without an ad.
        val ad = InterstitialAd(this)
        ad.setAdUnitId(getString(R.string.ad_unit_subjects_view_interstitial))
        ad.loadAd(AdRequest.Builder()
                .addTestDevice(PaperConstants.DEFAULT_VALUE)
                .build())
        interstitialAd = ad
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_programme, menu)

        // The check mark is driven by getOfflineOnly() rather than set on tap, so it always
        // reflects the view model after toggleOfflineOnly().
        val item = menu.findItem(R.id.menu_filter_offline)
        viewModel.getOfflineOnly().observe(this, CheckedMenuItemObserver(item))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the offline filter is handled here; any other item goes to the superclass.
        return if (item.itemId != R.id.menu_filter_offline) {
            super.onOptionsItemSelected(item)
        } else {
            // The menu check mark and AllProgrammesFragment's refresh state and empty text all
            // update through their observers of getOfflineOnly().
            viewModel.toggleOfflineOnly()
            true
        }
    }

    /**
     * Lists the programme's subjects with pull-to-refresh; its layout root must be a
     * SwipeRefreshLayout because onViewCreated casts the view to one.
     */
    class AllProgrammesFragment : RecyclerViewFragment() {

        @Inject
        lateinit var viewModelFactory: ViewModelProvider.Factory

        internal lateinit var viewModel: ProgrammeViewModel

        override fun onAttach(context: Context) {
            // Inject before super.onAttach so viewModelFactory is set before onViewCreated reads
            // it.
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return inflater.inflate(R.layout.fragment_all, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val context = view.getContext()
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(SubjectAdapter())
            recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            // Throws ClassCastException if fragment_all's root is any other view type.
            val refreshLayout = view as SwipeRefreshLayout

            // Scoped to the activity rather than the fragment, so this is the same instance the
            // activity and StarredFragment use.
            val viewModelProvider = ViewModelProviders.of(requireActivity(), viewModelFactory)
            val programmeViewModel = viewModelProvider[ProgrammeViewModel::class.java]

            programmeViewModel.getSubjects().observe(this, SubjectsObserver(this, refreshLayout))
            // While offline-only is true, OfflineObserver disables the layout, so the
            // RefreshListener below cannot be triggered by a pull.
            programmeViewModel.getOfflineOnly().observe(this, OfflineObserver(this, refreshLayout))

            programmeViewModel.getDownloading().observe(this, RefreshingObserver(this, refreshLayout))

            // A pull calls downloadPaper() on the view model; the spinner then follows
            // getDownloading() through RefreshingObserver.
            refreshLayout.setOnRefreshListener(RefreshListener(programmeViewModel))

            viewModel = programmeViewModel
        }

        /**
         * Items stay null until setItems is called; getItemCount returns 0 then, so
         * onBindViewHolder and its !! are not reached without data.
         */
        inner class SubjectAdapter internal constructor() : RecyclerView.Adapter<TwoLineViewHolder>() {
            /**
             * Gives SubjectClickAction, which receives this adapter, a way to reach the outer
             * fragment.
             */
            val fragment: AllProgrammesFragment get() = this@AllProgrammesFragment
            private var items: List<Subject>? = null
            /**
             * One listener instance is attached to every row in onCreateViewHolder; each row's tag
             * holds the Subject bound to it.
             */
            private val onItemClick: (View) -> Unit = SubjectClickAction(this@SubjectAdapter)

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwoLineViewHolder {
                val viewHolder = TwoLineViewHolder(parent)
                viewHolder.itemView.setOnClickListener(onItemClick)
                return viewHolder
            }

            override fun onBindViewHolder(holder: TwoLineViewHolder, position: Int) {
                val subject = items!![position]
                // Rewritten on every bind because holders are recycled for other positions.
                holder.itemView.tag = subject
                holder.titleView.text = subject.name
                holder.subtitleView.text = subject.code
                holder.overflowButton.visibility = View.GONE
            }

            override fun getItemCount(): Int {
                return if (items == null) 0 else items!!.size
            }

            /**
             * Replaces the whole list and redraws every row; passing null empties the list.
             */
            fun setItems(items: List<Subject>?) {
                this.items = items
                notifyDataSetChanged()
            }
        }

        companion object {

            fun create(): AllProgrammesFragment {
                return AllProgrammesFragment()
            }
        }
    }

    /**
     * Lists the papers that StarredPapersObserver receives from getPapers(); it does not override
     * onCreateView and has no pull-to-refresh.
     */
    class StarredFragment : RecyclerViewFragment() {

        @Inject
        lateinit var viewModelFactory: ViewModelProvider.Factory

        private lateinit var viewModel: ProgrammeViewModel

        override fun onAttach(context: Context) {
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            setEmptyText("You have not starred any papers")

            val context = view.getContext()
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(PaperAdapter())
            recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))

            val viewModelProvider = ViewModelProviders.of(requireActivity(), viewModelFactory)
            val programmeViewModel = viewModelProvider[ProgrammeViewModel::class.java]

            programmeViewModel.getPapers().observe(this, StarredPapersObserver(this))

            viewModel = programmeViewModel
        }

        /**
         * viewModel is private here, so this is how code outside the fragment reads it; calling it
         * before onViewCreated throws.
         */
        fun getViewModel(): ProgrammeViewModel = viewModel

        inner class PaperAdapter internal constructor() : RecyclerView.Adapter<VerboseViewHolder>() {
            val starredFragment: StarredFragment get() = this@StarredFragment

            private var items: List<PaperInfo>? = null

            /**
             * Four listener instances are shared by all rows; the star and status icons carry the
             * Paper in their own tags because a click reports the icon view, not the row.
             */
            private val onStarClick: (View) -> Unit = PaperStarClickHandler(this@PaperAdapter)
            private val onDownloadClick: (View) -> Unit = PaperOpenHandler(this@PaperAdapter)
            private val onItemClick: (View) -> Unit = PaperTapHandler(this@PaperAdapter)
            /**
             * Returns whether the long click was consumed, as View.OnLongClickListener requires.
             */
            private val onItemLongClick: (View) -> Boolean = PaperLongClickHandler(this@PaperAdapter)

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerboseViewHolder {
                val viewHolder = VerboseViewHolder(parent)

                viewHolder.starredIcon.setOnClickListener(onStarClick)
                viewHolder.statusIcon.setOnClickListener(onDownloadClick)
                viewHolder.itemView.setOnClickListener(onItemClick)
                viewHolder.itemView.setOnLongClickListener(onItemLongClick)

                return viewHolder
            }

            override fun onBindViewHolder(holder: VerboseViewHolder, position: Int) {
                val info = items!![position]
                val paper = info.paper
                val subjectName = info.subjectName

                holder.itemView.tag = paper

                // For example, subject name "Physics" and code "9702" give "Physics (9702)".
                holder.titleView.text = "$subjectName (${paper.subjectCode})"

                // Locale.ENGLISH keeps the upper-casing independent of the device locale; the year
                // follows with no space, so session "may" and year 2019 give "MAY2019".
                holder.subtitleView.text = paper.session.toUpperCase(Locale.ENGLISH)
                holder.subtitleView.append("${paper.year}")
                holder.subtitleView.append(" ")
                // The stored type is lower case, as the lookup keys are, so "qp" gives "Question
                // Paper".
                holder.subtitleView.append(ResourceTypes.expandResourceTypeSingular(paper.resourceType))
                val numberLabel = paper.numberLabel
                // With a label such as "12" the line ends "MAY2019 Question Paper 12"; without one
                // it stops after the type.
                if (numberLabel != null) {
                    holder.subtitleView.append(" $numberLabel")
                }

                holder.starredIcon.tag = paper
                holder.starredIcon.setImageResource(if (paper.isStarred) R.drawable.ic_star_filled else R.drawable.ic_star_border)

                holder.statusIcon.tag = paper
                // Status 3 shows the delete icon; every other status, including 1 and 2, shows the
                // download icon.
                holder.statusIcon.setImageResource(when(paper.downloadStatus) {
                    3 -> R.drawable.ic_delete_black
                    else -> R.drawable.ic_file_download_black
                })
            }

            override fun getItemCount(): Int {
                return items?.size ?: 0
            }

            fun setItems(items: List<PaperInfo>?) {
                this.items = items
                notifyDataSetChanged()
            }
        }

        /**
         * Named, so callers may use StarredFragment.create() or StarredFragment.Launcher.create().
         */
        companion object Launcher {

            fun create(): StarredFragment {
                return StarredFragment()
            }
        }
    }

    companion object {


        /**
         * Supplies the EXTRA_ID key that onCreate reads; without it the activity falls back to -1.
         */
        fun start(context: Context, programmeId: Int) {
            val intent = Intent(context, ProgrammeActivity::class.java)
            intent.putExtra("EXTRA_ID", programmeId)
            context.startActivity(intent)
        }
    }
}
