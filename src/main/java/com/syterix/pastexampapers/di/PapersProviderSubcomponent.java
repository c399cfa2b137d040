/*
 * Declares the Dagger injector for PapersProvider, with an abstract AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.PapersProvider;

import dagger.android.AndroidInjector;

public interface PapersProviderSubcomponent extends AndroidInjector<PapersProvider> {
  abstract class Builder extends AndroidInjector.Builder<PapersProvider> {}
}
