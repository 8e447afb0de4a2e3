package com.google.android.gms.ads.mediation;

// Stand-in for the Google Mobile Ads SDK interface
// com.google.android.gms.ads.mediation.InitializationCompleteCallback (a mediation adapter's
// start-up callback). The app only holds one (app.mediation.MediationCallbackHolder) and never
// calls it, so no method is declared.
public interface InitializationCompleteCallback {
}
