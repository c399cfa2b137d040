/*
 * Each get() call returns a new inner SubjectActivitySubcomponentBuilder of the held app
 * component, tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class SubjectActivityBuilderProvider implements Provider<SubjectActivitySubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  SubjectActivityBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public SubjectActivitySubcomponent.Builder get() {
    return appComponent.new SubjectActivitySubcomponentBuilder();
  }
}
