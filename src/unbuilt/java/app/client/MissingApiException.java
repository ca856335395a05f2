/*
 * An unsupported-operation error that carries the missing Feature and reports it in its message.
 */
package app.client;

import fonts.Feature;

public final class MissingApiException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingApiException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        // String.valueOf turns a null feature into the word null instead of throwing.
        return "Missing " + String.valueOf(this.feature);
    }
}
