/*
 * Defers handing a share's id to a consumer: call() passes dto.getId() to the callback and returns
 * Unit, and the kind 0 branch and the default branch do exactly the same thing.
 */
package app.activity;

import app.functional.Consumer;
import app.functional.ResultSupplier;
import app.util.Unit;

import pt.miguel.dailymessages.net.ShareDto;

public final class IdCallbackAction implements ResultSupplier {
    public final int kind;
    public final Consumer callback;
    /**
     * Read at call time, so the id reported is whatever the DTO returns when the action runs.
     */
    public final ShareDto dto;

    public IdCallbackAction(final Consumer callback, final ShareDto dto, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dto = dto;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                this.callback.accept(this.dto.getId());
                return Unit.INSTANCE;
            }
            case 0: {
                this.callback.accept(this.dto.getId());
                return Unit.INSTANCE;
            }
        }
    }
}
