package com.xiaomi.ad.mediation;

/**
 * Stand-in for the Mimo ad SDK's error.
 */
public class MMAdError {
    public static final int LOAD_NO_SLOT = -100;
    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
