/*
 * Builds the Dagger component and exposes its dispatching injectors, so that activities, support
 * fragments, services and content providers can inject themselves through the application. It also
 * starts the Mobile Ads SDK when the application is created.
 */
package com.syterix.pastexampapers

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ContentProvider
import android.content.Context
import androidx.fragment.app.Fragment
import com.syterix.pastexampapers.di.DaggerAppComponent
import com.google.android.gms.ads.MobileAds
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasContentProviderInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class PEPApplication : Application(), HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector, HasContentProviderInjector {

    @Inject
    lateinit var mActivityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var mFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var mServiceInjector: DispatchingAndroidInjector<Service>

    @Inject
    lateinit var mContentProviderInjector: DispatchingAndroidInjector<ContentProvider>

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Injection happens here rather than in onCreate because content providers such as
        // PapersProvider are created before Application.onCreate, and they call
        // AndroidInjection.inject in their own onCreate.
        DaggerAppComponent.builder().create(this).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this)
    }

    override fun supportFragmentInjector() = mFragmentInjector

    override fun serviceInjector() = mServiceInjector

    override fun contentProviderInjector() = mContentProviderInjector

    override fun activityInjector() = mActivityInjector
}
