/*
 * Sets the two injected fields of a PaperActivity.PaperHistoryDialog, viewModelFactory and
 * paperDao, through separate methods that do not depend on each other or on call order.
 */
package com.syterix.pastexampapers.ui;

import androidx.lifecycle.ViewModelProvider;

import com.syterix.pastexampapers.dao.PaperDao;

public final class PaperHistoryDialog_MembersInjector {
  public static void injectViewModelFactory(PaperActivity.PaperHistoryDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPaperDao(PaperActivity.PaperHistoryDialog instance, PaperDao paperDao) {
    instance.paperDao = paperDao;
  }
}
