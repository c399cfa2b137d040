/*
 * Declares the Dagger injector for SubjectActivity.PapersFragment together with its abstract
 * AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.SubjectActivity;

import dagger.android.AndroidInjector;

public interface PapersFragmentSubcomponent extends AndroidInjector<SubjectActivity.PapersFragment> {
  abstract class Builder extends AndroidInjector.Builder<SubjectActivity.PapersFragment> {}
}
