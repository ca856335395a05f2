/*
 * Checked exception that wraps a Status and builds its message from two of that status's fields.
 */
package app.client;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // A null g becomes an empty string, so the message then ends in a colon and a space.
        super(status.f + ": " + (status.g == null ? "" : status.g));
        this.status = status;
    }
}
