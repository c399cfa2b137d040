/*
 * Assigns the given ViewModelProvider.Factory to a PaperViewerFragment's viewModelFactory field,
 * storing it exactly as passed.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class PaperViewerFragment_MembersInjector {
  public static void injectViewModelFactory(PaperViewerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
