/*
 * Declares the Dagger injector for SubjectActivity.SessionsFragment together with its abstract
 * AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.SubjectActivity;

import dagger.android.AndroidInjector;

public interface SessionsFragmentSubcomponent extends AndroidInjector<SubjectActivity.SessionsFragment> {
  abstract class Builder extends AndroidInjector.Builder<SubjectActivity.SessionsFragment> {}
}
