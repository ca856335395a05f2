/*
 * Resumable frame for GroupRepository.process. Resuming stores the value in result, sets the top
 * bit of state, and re-enters process with this frame.
 */
package app.data;

public final class PipelineContinuation extends v3.c_2 {
    public GroupRepository pending;
    public Object result;
    public int state;
    public final GroupRepository owner;

    public PipelineContinuation(GroupRepository groupRepository, v3.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
