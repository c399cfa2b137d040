/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a
 * SubjectActivity.SessionsFragment, storing it unchanged.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class SessionsFragment_MembersInjector {
  public static void injectViewModelFactory(SubjectActivity.SessionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
