/*
 * Stand-in for Google Mobile Ads' interstitial listener: a plain stand-in that lets the project's
 * ad code run. a() loaded, b() opened, c() closed, e() clicked; d() and f() are never called here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
