/*
 * Stores the given factory in a ProgrammeActivity.StarredFragment's viewModelFactory field; no
 * other state is read or written.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class StarredFragment_MembersInjector {
  public static void injectViewModelFactory(ProgrammeActivity.StarredFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
