/*
 * Re-enters NotificationReceiver.pick. invokeSuspend saves its argument in result and sets the top
 * bit of label. It then calls pick with two nulls and this object as the last argument, and
 * returns what pick returns.
 */
package app.alarms;

import pt.miguel.dailymessages.notifications.NotificationReceiver;

public final class NotificationPickContinuation extends v3.c_2 {
    public Object L$0;
    public Object result;
    public int label;
    public final NotificationReceiver this$0;

    public NotificationPickContinuation(NotificationReceiver $outer, t3.d_2 completion) {
        super( completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pick( null, null, this );
    }
}
