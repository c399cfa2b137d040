/*
 * Each get() call returns a new inner DownloadConfirmDialogSubcomponentBuilder of the held app
 * component, so builds stay tied to that component.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class DownloadConfirmDialogBuilderProvider implements Provider<DownloadConfirmDialogSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  DownloadConfirmDialogBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public DownloadConfirmDialogSubcomponent.Builder get() {
    return appComponent.new DownloadConfirmDialogSubcomponentBuilder();
  }
}
