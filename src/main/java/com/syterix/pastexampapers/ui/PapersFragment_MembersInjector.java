/*
 * Sets a SubjectActivity.PapersFragment's viewModelFactory field to the supplied factory by direct
 * assignment.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class PapersFragment_MembersInjector {
  public static void injectViewModelFactory(SubjectActivity.PapersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
