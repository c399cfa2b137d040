/*
 * Hands a SubjectActivity its ViewModelProvider.Factory by assigning the viewModelFactory field
 * directly.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class SubjectActivity_MembersInjector {
  public static void injectViewModelFactory(SubjectActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
