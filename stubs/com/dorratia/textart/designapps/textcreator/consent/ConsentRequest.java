// Stands in for the consent SDK's request parameters (UMP ConsentRequestParameters and its Builder).
package com.dorratia.textart.designapps.textcreator.consent;

public class ConsentRequest {
    final boolean underAge;

    private ConsentRequest(boolean underAge) {
        this.underAge = underAge;
    }

    public static class Builder {
        private boolean underAge;

        public Builder setUnderAge(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public ConsentRequest build() {
            return new ConsentRequest(underAge);
        }
    }
}
