/*
 * Opens the batch download dialog for the programme selected in the activity's view model, or
 * shows a long no-connection toast instead when the device is offline.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import android.widget.Toast
import com.syterix.pastexampapers.ConnectivityChecker
import com.syterix.pastexampapers.R

internal class BatchDownloadClickListener(private val activity: ProgrammeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val isOnline = ConnectivityChecker.isConnected(v.context)
        if (!isOnline) {
            Toast.makeText(v.context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
        } else {
            // The !! requires a programme to be selected by the time the button is pressed,
            // otherwise this line throws.
            BatchDownloadFragment.newInstance(activity.viewModel.getSelectedProgrammeId()!!).show(activity.supportFragmentManager, BatchDownloadFragment::class.java.simpleName)
        }
    }

}
