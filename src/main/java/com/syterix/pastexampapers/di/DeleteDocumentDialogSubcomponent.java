/*
 * Declares the Dagger injector for DeleteDocumentDialog together with its abstract AndroidInjector
 * builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.DeleteDocumentDialog;

import dagger.android.AndroidInjector;

public interface DeleteDocumentDialogSubcomponent extends AndroidInjector<DeleteDocumentDialog> {
  abstract class Builder extends AndroidInjector.Builder<DeleteDocumentDialog> {}
}
