/*
 * Re-enters AlarmWatchdogWorker.doWork. invokeSuspend keeps its argument in result and sets the
 * top bit of label. It then calls doWork with this object and returns doWork's result.
 */
package app.alarms;

import pt.miguel.dailymessages.notifications.AlarmWatchdogWorker;

public final class WatchdogContinuation extends v3.c_2 {
    public Object result;
    public int label;
    public final AlarmWatchdogWorker this$0;

    public WatchdogContinuation(AlarmWatchdogWorker $outer, v3.c_2 completion) {
        super( completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork( this );
    }
}
