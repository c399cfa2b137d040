/*
 * Declares the Dagger injector for DownloadConfirmDialog together with its abstract
 * AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.DownloadConfirmDialog;

import dagger.android.AndroidInjector;

public interface DownloadConfirmDialogSubcomponent extends AndroidInjector<DownloadConfirmDialog> {
  abstract class Builder extends AndroidInjector.Builder<DownloadConfirmDialog> {}
}
