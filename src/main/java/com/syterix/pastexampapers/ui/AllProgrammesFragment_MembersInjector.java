/*
 * Sets the viewModelFactory field of a ProgrammeActivity.AllProgrammesFragment to the given
 * factory, storing it as passed with no checks.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class AllProgrammesFragment_MembersInjector {
  public static void injectViewModelFactory(ProgrammeActivity.AllProgrammesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
