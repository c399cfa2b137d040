/*
 * Declares the Dagger injector for PaperActivity.PaperHistoryDialog together with its abstract
 * AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.PaperActivity;

import dagger.android.AndroidInjector;

public interface PaperHistoryDialogSubcomponent extends AndroidInjector<PaperActivity.PaperHistoryDialog> {
  abstract class Builder extends AndroidInjector.Builder<PaperActivity.PaperHistoryDialog> {}
}
