/*
 * Declares the Dagger injector for SubjectActivity.SectionedPapersFragment and its abstract
 * builder, which AndroidInjector.Builder completes.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.SubjectActivity;

import dagger.android.AndroidInjector;

public interface SectionedPapersFragmentSubcomponent extends AndroidInjector<SubjectActivity.SectionedPapersFragment> {
  abstract class Builder extends AndroidInjector.Builder<SubjectActivity.SectionedPapersFragment> {}
}
