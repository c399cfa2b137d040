/*
 * Declares the Dagger injector for ProgrammeActivity.AllProgrammesFragment and its abstract
 * builder, which AndroidInjector.Builder completes.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.ProgrammeActivity;

import dagger.android.AndroidInjector;

public interface AllProgrammesFragmentSubcomponent extends AndroidInjector<ProgrammeActivity.AllProgrammesFragment> {
  abstract class Builder extends AndroidInjector.Builder<ProgrammeActivity.AllProgrammesFragment> {}
}
