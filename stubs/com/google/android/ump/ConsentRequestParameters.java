// Stands in for the User Messaging Platform SDK's ConsentRequestParameters and its Builder (com.google.android.ump).
package com.google.android.ump;

public class ConsentRequestParameters {
    final boolean underAge;

    private ConsentRequestParameters(boolean underAge) {
        this.underAge = underAge;
    }

    public static class Builder {
        private boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAge);
        }
    }
}
