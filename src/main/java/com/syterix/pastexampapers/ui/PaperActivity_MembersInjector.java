/*
 * Stores a ViewModelProvider.Factory in a PaperActivity's viewModelFactory field by plain
 * assignment.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class PaperActivity_MembersInjector {
  public static void injectViewModelFactory(PaperActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
