/* Stand-in for the Xiaomi ad mediation SDK: why an ad did not load or play. */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int LOAD_NO_NETWORK = -100;

    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
