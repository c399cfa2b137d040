/*
 * Hands a BoardActivity its ViewModelProvider.Factory by assigning the activity's viewModelFactory
 * field directly.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

public final class BoardActivity_MembersInjector {
  public static void injectViewModelFactory(BoardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
