/*
 * Shows a downloaded paper in a full-screen PDFView and reports viewer events to a PaperViewModel.
 * The view model is scoped to the host activity, so it is shared with it. onViewCreated subscribes
 * PdfLoadObserver to downloadedFile; that observer loads the file and registers this fragment as
 * the load, page-change and error listener. Page changes go to setPaperStatus and a finished load
 * calls markAccessed. On an error the fragment shows a dialog and logs to Crashlytics and Firebase
 * Analytics.
 */
package com.syterix.pastexampapers.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.syterix.pastexampapers.viewmodel.PaperViewModel
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener

class PaperViewerFragment : Fragment(), OnErrorListener, OnPageChangeListener, OnLoadCompleteListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PaperViewModel

    companion object {
        fun newInstance(): PaperViewerFragment {
            return PaperViewerFragment()
        }

        /**
         * Works only after onCreate; PdfLoadObserver uses it to read paperInfo.
         */
        fun getViewModel(fragment: PaperViewerFragment): PaperViewModel {
            return fragment.viewModel
        }
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        val activity = requireActivity()
        // Scoping to the activity rather than the fragment returns the same instance the host
        // activity gets from this factory.
        val viewModel = ViewModelProviders.of(activity, viewModelFactory)[PaperViewModel::class.java]
        this.viewModel = viewModel
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, and onAttach precedes onCreate, so
        // viewModelFactory is set before onCreate reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The viewer is built in code rather than inflated, with MATCH_PARENT in both directions
        // so it fills the container.
        val view = PDFView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast holds because onCreateView always returns a PDFView.
        view as PDFView
        // With viewLifecycleOwner the observer is removed when the view is destroyed, so a
        // recreated view gets one fresh observer bound to its own PDFView.
        viewModel.downloadedFile.observe(viewLifecycleOwner, PdfLoadObserver(this, view))
    }

    // The PDF viewer could not open the file
    override fun onError(t: Throwable) {
        AlertDialog.Builder(requireContext()).apply {
            setMessage("Error opening paper.\nDevelopers have been notified and will update the download link in a few hours.\nTry refreshing and downloading the document again later.")
            // Calling show on the builder creates and shows the dialog in one step; it has no
            // buttons.
            show()
        }

        Crashlytics.logException(t)

        // If paperInfo has no value yet, only the dialog and the Crashlytics log happen and no
        // analytics event is sent.
        val paperInfo = viewModel.paperInfo.value
        if (paperInfo != null) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("view_error", Bundle().apply {
                putInt(FirebaseAnalytics.Param.ITEM_ID, paperInfo.paper.id)
                putString("ExamBoard", paperInfo.boardName)
                putString("Programme", paperInfo.programmeName)
                putString("Key", paperInfo.paper.fileName)
            })
        }
    }

    // The PDF viewer moved to another page
    override fun onPageChanged(page: Int, pageCount: Int) {
        viewModel.setPaperStatus(page)
    }

    // The PDF viewer finished loading the file
    override fun loadComplete(nbPages: Int) {
        viewModel.markAccessed()
    }
}
