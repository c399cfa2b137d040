/*
 * Sets the viewModelFactory field of a SubjectActivity.YearsFragment to the supplied factory,
 * storing it as passed.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class YearsFragment_MembersInjector {
  public static void injectViewModelFactory(SubjectActivity.YearsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
