/*
 * Shows one exam paper: the activity reads the paper id from its intent into a PaperViewModel,
 * binds the title and subtitle to its LiveData, hosts the viewer fragment and loads a banner ad.
 * The history menu item opens PaperHistoryDialog. That dialog gets the same view model through the
 * activity scope, so it sees the current paper id. It then lists summaries from PaperDao for the
 * user to pick.
 */
package com.syterix.pastexampapers.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.syterix.pastexampapers.PaperConstants
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.viewmodel.PaperViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PaperActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is already set when fragments
        // restored during super.onCreate ask for the view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paper)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaperViewModel::class.java)
        // A missing "id" extra gives 0.
        viewModel.setPaperId(intent.getIntExtra("id", 0))
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.subjectCode.observe(this, PaperTitleObserver(this))
        viewModel.paperTitle.observe(this, PaperSubtitleObserver(this))

        // After recreation the fragment manager restores the viewer fragment itself, so a new one
        // is added only when none is present.
        if (supportFragmentManager.findFragmentById(R.id.fragment) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment, PaperViewerFragment.newInstance())
            transaction.commit()
        }

        val adRequest = AdRequest.Builder()
                .addTestDevice(PaperConstants.DEFAULT_VALUE)
                .build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_paper, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_history -> {
                val dialog = PaperHistoryDialog.newInstance()
                dialog.show(supportFragmentManager, PaperHistoryDialog::class.java.name)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    class PaperHistoryDialog : DialogFragment() {

        @Inject
        lateinit var viewModelFactory: ViewModelProvider.Factory

        private lateinit var viewModel: PaperViewModel

        @Inject
        lateinit var paperDao: PaperDao

        /**
         * Injection comes before super.onAttach so both injected fields are set before
         * onCreateDialog reads them.
         */
        override fun onAttach(context: Context) {
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Scoping to requireActivity() returns the activity's existing PaperViewModel
            // instance, not a new one for this dialog.
            viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PaperViewModel::class.java)
            // Throws if no paper id has been set; the activity sets it in onCreate before this
            // dialog can be opened.
            val currentPaperId = viewModel.getPaperId()!!
            val recentlyViewedPapers = paperDao.getPaperSummaries(5, currentPaperId)
            val paperEntries = recentlyViewedPapers.map {
                val paperRef = it.paper
                // %S upper-cases its argument, so session "june", year 2019, type "qp" and label 1
                // give "JUNE2019 QP 1"; a null label adds nothing.
                String.format("%s/%s/%s (%s)\n%S%d %S%s", it.boardName, it.programmeName, it.subjectName, paperRef.subjectCode, paperRef.session, paperRef.year, paperRef.resourceType, paperRef.numberLabel?.let { label -> " $label" } ?: "")
            }.toTypedArray()

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Recent Papers")
            // The listener gets the same list the rows were mapped from, so a clicked index points
            // to the matching summary.
            builder.setItems(paperEntries, PaperSelectListener(this, recentlyViewedPapers))
            return builder.create()
        }

        companion object {
            fun newInstance(): PaperHistoryDialog {
                return PaperHistoryDialog()
            }

            /**
             * viewModel is lateinit, so this throws if called before onCreateDialog has run.
             */
            fun getViewModel(dialog: PaperHistoryDialog): PaperViewModel {
                return dialog.viewModel
            }
        }
    }
}
