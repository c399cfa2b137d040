/*
 * Each get() call returns a new inner DownloadServiceSubcomponentBuilder of the held app
 * component, tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class DownloadServiceBuilderProvider implements Provider<DownloadServiceSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  DownloadServiceBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public DownloadServiceSubcomponent.Builder get() {
    return appComponent.new DownloadServiceSubcomponentBuilder();
  }
}
