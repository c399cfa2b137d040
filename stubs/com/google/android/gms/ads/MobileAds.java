// Stand-in for Google Mobile Ads' MobileAds: initialising does nothing, no ad service runs.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
