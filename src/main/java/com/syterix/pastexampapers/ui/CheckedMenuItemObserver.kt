/*
 * Mirrors a Boolean LiveData onto a menu item's checked state, treating null as unchecked.
 */
package com.syterix.pastexampapers.ui

import android.view.MenuItem
import androidx.lifecycle.Observer

internal class CheckedMenuItemObserver(private val item: MenuItem) : Observer<Boolean?> {
    override fun onChanged(toggleGrid: Boolean?) {
        item.isChecked = toggleGrid != null && toggleGrid
    }

}
