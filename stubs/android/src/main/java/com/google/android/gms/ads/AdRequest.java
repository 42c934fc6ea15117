// Plain stand-in for Mobile Ads' AdRequest (play-services-ads is not served): a request with the
// default settings, made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

  private AdRequest() {
  }

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
