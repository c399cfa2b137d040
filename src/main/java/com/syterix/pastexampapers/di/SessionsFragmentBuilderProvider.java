/*
 * Each get() call returns a new inner SessionsFragmentSubcomponentBuilder of the held app
 * component, tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class SessionsFragmentBuilderProvider implements Provider<SessionsFragmentSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  SessionsFragmentBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public SessionsFragmentSubcomponent.Builder get() {
    return appComponent.new SessionsFragmentSubcomponentBuilder();
  }
}
