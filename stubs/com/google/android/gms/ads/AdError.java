/* Stand-in for Google Mobile Ads' AdError (ad services are not rebuilt here): the message only. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
