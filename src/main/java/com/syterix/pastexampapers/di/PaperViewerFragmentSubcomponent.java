/*
 * Declares the Dagger injector for PaperViewerFragment along with its abstract AndroidInjector
 * builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.PaperViewerFragment;

import dagger.android.AndroidInjector;

public interface PaperViewerFragmentSubcomponent extends AndroidInjector<PaperViewerFragment> {
  abstract class Builder extends AndroidInjector.Builder<PaperViewerFragment> {}
}
