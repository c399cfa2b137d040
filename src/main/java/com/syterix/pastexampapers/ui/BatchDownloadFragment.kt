/*
 * Builds a dialog for picking a subject, a year range and a set of resource types to download
 * together. onViewCreated wires the spinners and a RecyclerView to adapters, then observes the
 * PapersViewModel so each LiveData update refills an adapter or moves a spinner, while spinner
 * listeners write the user's picks back into the same view model. The adapters and view model are
 * internal lateinit fields because the separate observer and listener classes reach into them, so
 * they must be assigned before any of those callbacks run. The programme id travels in the
 * arguments bundle made by newInstance.
 */
package com.syterix.pastexampapers.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.ResourceTypes
import com.syterix.pastexampapers.model.Subject
import com.syterix.pastexampapers.viewmodel.PapersViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BatchDownloadFragment : DialogFragment() {
    /**
     * Filled by AndroidSupportInjection in onAttach and used to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal lateinit var subjectsAdapter: ArrayAdapter<Subject>
    internal lateinit var yearsAdapter: ArrayAdapter<Int?>
    internal lateinit var resourceTypesAdapter: ResourceTypesAdapter
    /**
     * Assigned in onViewCreated; the listeners and observers in this package read these fields, so
     * touching them earlier throws.
     */
    internal lateinit var viewModel: PapersViewModel
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before any later lifecycle
        // step needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_batch_download, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val subjectsSpinner = view.findViewById<Spinner>(R.id.spinner_subject)
        val minYearSpinner = view.findViewById<Spinner>(R.id.spinner_min_year)
        val maxYearSpinner = view.findViewById<Spinner>(R.id.spinner_max_year)
        val resourceTypes = view.findViewById<RecyclerView>(R.id.recyclerView)
        val downloadButton = view.findViewById<Button>(R.id.button_download)
        val cancelButton = view.findViewById<Button>(R.id.button_cancel)
        subjectsAdapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, android.R.id.text1)
        yearsAdapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, android.R.id.text1)
        resourceTypesAdapter = ResourceTypesAdapter()
        subjectsSpinner.adapter = subjectsAdapter
        // Both year spinners share one adapter, so a year sits at the same position in each and
        // one refill updates both.
        minYearSpinner.adapter = yearsAdapter
        maxYearSpinner.adapter = yearsAdapter
        resourceTypes.adapter = resourceTypesAdapter
        // Scoped to this fragment, so the view model lives as long as the dialog does.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PapersViewModel::class.java)
        // Requires the "id" argument that newInstance stores; a fragment built any other way fails
        // here.
        viewModel.setProgrammeId(arguments!!.getInt("id"))
        // Each observer is bound to this fragment's lifecycle; getYear drives the min year spinner
        // and getPaperType the max year spinner.
        viewModel.getSubjects().observe(this, SubjectSpinnerObserver(this, minYearSpinner, maxYearSpinner))
        viewModel.getYears().observe(this, YearsObserver(this, minYearSpinner, maxYearSpinner))
        viewModel.getResourceTypes().observe(this, ResourceTypesObserver(this, minYearSpinner, maxYearSpinner))
        viewModel.getSelectedPapers().observe(this, SelectedTypesObserver(this, minYearSpinner, maxYearSpinner))
        viewModel.getYear().observe(this, MinYearObserver(this, minYearSpinner, maxYearSpinner))
        viewModel.getPaperType().observe(this, MaxYearObserver(this, minYearSpinner, maxYearSpinner))
        subjectsSpinner.onItemSelectedListener = SubjectSpinnerListener(this)
        minYearSpinner.onItemSelectedListener = MinYearSpinnerListener(this)
        maxYearSpinner.onItemSelectedListener = MaxYearSpinnerListener(this)
        // The download button closes the dialog only when the view model reports no error; cancel
        // goes to ActionClickListener.
        downloadButton.setOnClickListener(ErrorToastClickListener(this))
        cancelButton.setOnClickListener(ActionClickListener(this))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows resource types as checkable rows; each row's tag holds its raw type string so the
     * shared click listener knows which entry to toggle.
     */
    class ResourceTypesAdapter : RecyclerView.Adapter<ResourceTypesAdapter.ViewHolder>() {
        private val clickListener: View.OnClickListener = ResourceTypeClickListener(this)
        /**
         * Replacing the list rebinds every row.
         */
        var items: List<String>? = null
            set(items) {
                field = items
                notifyDataSetChanged()
            }
        /**
         * Keeps the very set it is given; ResourceTypeClickListener adds and removes entries in it
         * directly and refreshes only the changed row.
         */
        var selected: MutableSet<String>? = null
            set(selected) {
                field = selected
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder = ViewHolder(parent)
            holder.textView.setOnClickListener(clickListener)
            return holder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // items is non-null here because getItemCount reports 0 while it is null, so no row is
            // bound.
            val resourceType = items!![position]
            holder.textView.text = ResourceTypes.expandResourceType(resourceType)
            // A null selection shows every row unchecked.
            holder.textView.isChecked = if (selected != null) selected!!.contains(resourceType) else false
            holder.textView.tag = resourceType
        }

        override fun getItemCount(): Int {
            return if (items != null) items!!.size else 0
        }

        /**
         * Uses the platform multiple-choice row, whose text1 view is a CheckedTextView.
         */
        class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
            val textView: CheckedTextView

            init {
                textView = itemView.findViewById(android.R.id.text1)
            }
        }
    }

    companion object {
        /**
         * Stores the programme id under "id", the key onViewCreated reads back.
         */
        fun newInstance(id: Int): BatchDownloadFragment {
            val fragment = BatchDownloadFragment()
            val args = Bundle()
            args.putInt("id", id)
            fragment.arguments = args
            return fragment
        }
    }
}
