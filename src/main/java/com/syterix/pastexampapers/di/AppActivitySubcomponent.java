/*
 * Declares the Dagger injector for BatchDownloadFragment and the abstract builder
 * AndroidInjector.Builder supplies.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.BatchDownloadFragment;

import dagger.android.AndroidInjector;

public interface AppActivitySubcomponent extends AndroidInjector<BatchDownloadFragment> {
  abstract class Builder extends AndroidInjector.Builder<BatchDownloadFragment> {}
}
