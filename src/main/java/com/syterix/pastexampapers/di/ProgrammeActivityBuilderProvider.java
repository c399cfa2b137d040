/*
 * Each get() call returns a new inner ProgrammeActivitySubcomponentBuilder of the held app
 * component, tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class ProgrammeActivityBuilderProvider implements Provider<ProgrammeActivitySubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  ProgrammeActivityBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ProgrammeActivitySubcomponent.Builder get() {
    return appComponent.new ProgrammeActivitySubcomponentBuilder();
  }
}
