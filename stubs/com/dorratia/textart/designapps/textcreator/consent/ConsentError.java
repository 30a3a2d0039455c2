// Stands in for the consent SDK's form error (UMP FormError), also what ConsentManager's callback reports.
package com.dorratia.textart.designapps.textcreator.consent;

public class ConsentError {
    private final int errorCode;
    private final String message;

    public ConsentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reports the end of a step that may fail: the error is null when it did not.
     */
    public interface Listener {
        void onResult(ConsentError error);
    }
}
