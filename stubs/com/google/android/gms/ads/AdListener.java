// Stand-in for Google Mobile Ads' AdListener: callbacks for an ad; under the stand-ins none is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
