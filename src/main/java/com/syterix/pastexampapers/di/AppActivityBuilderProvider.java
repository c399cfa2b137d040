/*
 * Hands out a new builder for the subcomponent that injects BatchDownloadFragment; the builder is
 * the app component's inner BatchDownloadFragmentSubcomponentBuilder.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class AppActivityBuilderProvider implements Provider<AppActivitySubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  AppActivityBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AppActivitySubcomponent.Builder get() {
    return appComponent.new BatchDownloadFragmentSubcomponentBuilder();
  }
}
