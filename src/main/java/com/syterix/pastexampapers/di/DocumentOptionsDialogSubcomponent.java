/*
 * Declares the Dagger injector for DocumentOptionsDialog together with its abstract
 * AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.DocumentOptionsDialog;

import dagger.android.AndroidInjector;

public interface DocumentOptionsDialogSubcomponent extends AndroidInjector<DocumentOptionsDialog> {
  abstract class Builder extends AndroidInjector.Builder<DocumentOptionsDialog> {}
}
