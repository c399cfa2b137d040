/*
 * Supplies builders for the subcomponent that injects ProgrammeActivity.AllProgrammesFragment;
 * each get() call makes a new inner builder tied to the held app component.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class AllProgrammesFragmentBuilderProvider implements Provider<AllProgrammesFragmentSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  AllProgrammesFragmentBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AllProgrammesFragmentSubcomponent.Builder get() {
    return appComponent.new AllProgrammesFragmentSubcomponentBuilder();
  }
}
