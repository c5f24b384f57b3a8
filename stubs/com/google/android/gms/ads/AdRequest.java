/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a request for an ad. */
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code that the stand-in ads report: there was no ad to show. */
    static final int NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
