/*
 * Re-enters AlarmScheduler.rescheduleAlarms. invokeSuspend stores its argument in result and sets
 * the top bit of label. It then calls rescheduleAlarms with this object and returns that call's
 * result.
 */
package app.alarms;

import java.time.ZonedDateTime;

public final class ScheduleSuspendState extends v3.c_2 {
    public AlarmScheduler L$0;
    public Object L$1;
    public ZonedDateTime L$2;
    public Object result;
    public int label;
    public final AlarmScheduler this$0;

    public ScheduleSuspendState(AlarmScheduler $outer, v3.c_2 completion) {
        super( completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.rescheduleAlarms( this );
    }
}
