/*
 * Gives a ProgrammeActivity its ViewModelProvider.Factory by writing the viewModelFactory field
 * directly.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ProgrammeActivity_MembersInjector {
  public static void injectViewModelFactory(ProgrammeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
