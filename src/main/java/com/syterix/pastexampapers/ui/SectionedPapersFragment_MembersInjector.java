/*
 * Writes the supplied ViewModelProvider.Factory into the viewModelFactory field of a
 * SubjectActivity.SectionedPapersFragment, with no validation.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class SectionedPapersFragment_MembersInjector {
  public static void injectViewModelFactory(SubjectActivity.SectionedPapersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
