/*
 * Declares the Dagger injector for ProgrammeActivity.StarredFragment together with its abstract
 * AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.ProgrammeActivity;

import dagger.android.AndroidInjector;

public interface StarredFragmentSubcomponent extends AndroidInjector<ProgrammeActivity.StarredFragment> {
  abstract class Builder extends AndroidInjector.Builder<ProgrammeActivity.StarredFragment> {}
}
