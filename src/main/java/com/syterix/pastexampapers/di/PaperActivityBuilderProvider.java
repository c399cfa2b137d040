/*
 * Each get() call creates a new inner PaperActivitySubcomponentBuilder of the held app component,
 * tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class PaperActivityBuilderProvider implements Provider<PaperActivitySubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  PaperActivityBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public PaperActivitySubcomponent.Builder get() {
    return appComponent.new PaperActivitySubcomponentBuilder();
  }
}
