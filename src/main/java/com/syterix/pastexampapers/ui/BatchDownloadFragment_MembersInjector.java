/*
 * Writes the supplied ViewModelProvider.Factory into a BatchDownloadFragment's viewModelFactory
 * field; nothing else on the fragment is touched.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class BatchDownloadFragment_MembersInjector {
  public static void injectViewModelFactory(BatchDownloadFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
