/*
 * Assigns Dagger dispatching injectors for services, fragments, activities and content providers
 * onto a PEPApplication instance, with one static method per field. Each method only stores the
 * given injector in the matching field, so a null argument is stored as null.
 */
package com.syterix.pastexampapers;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class PEPApplicationMembersInjector {
  public static void injectServiceInjector(PEPApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.mServiceInjector = serviceInjector;
  }

  public static void injectFragmentInjector(PEPApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.mFragmentInjector = fragmentInjector;
  }

  public static void injectActivityInjector(PEPApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.mActivityInjector = activityInjector;
  }

  public static void injectContentProviderInjector(PEPApplication instance,
      DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
    instance.mContentProviderInjector = contentProviderInjector;
  }
}
