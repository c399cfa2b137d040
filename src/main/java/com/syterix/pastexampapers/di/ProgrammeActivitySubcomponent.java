/*
 * Declares the Dagger injector for ProgrammeActivity along with its abstract AndroidInjector
 * builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.ProgrammeActivity;

import dagger.android.AndroidInjector;

public interface ProgrammeActivitySubcomponent extends AndroidInjector<ProgrammeActivity> {
  abstract class Builder extends AndroidInjector.Builder<ProgrammeActivity> {}
}
