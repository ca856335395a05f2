/*
 * A pending result that already holds the Status given at construction.
 */
package app.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public final Status status;

    public StatusPendingResult(Status status) {
        super(null);
        this.status = status;
    }

    /**
     * Ignores its argument and returns the stored status.
     */
    @Override
    public final GroupListState Q(Status status) {
        return this.status;
    }
}
