// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: the app only
// names these types (nothing in it loads a Kuaishou ad), so they are interfaces with the members it uses.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
}
