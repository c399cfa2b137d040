/*
 * Each get() call returns a new inner DeleteDocumentDialogSubcomponentBuilder of the held app
 * component, so builds stay tied to that component.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class DeleteDocumentDialogBuilderProvider implements Provider<DeleteDocumentDialogSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  DeleteDocumentDialogBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public DeleteDocumentDialogSubcomponent.Builder get() {
    return appComponent.new DeleteDocumentDialogSubcomponentBuilder();
  }
}
