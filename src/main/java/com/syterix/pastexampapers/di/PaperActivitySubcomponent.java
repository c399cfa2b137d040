/*
 * Declares the Dagger injector for PaperActivity, with an abstract AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.PaperActivity;

import dagger.android.AndroidInjector;

public interface PaperActivitySubcomponent extends AndroidInjector<PaperActivity> {
  abstract class Builder extends AndroidInjector.Builder<PaperActivity> {}
}
