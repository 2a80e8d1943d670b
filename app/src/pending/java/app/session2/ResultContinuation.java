package app.session2;

public final class ResultContinuation extends Mc.c_2 {
    public Object result;
    public int label;
    public final ProfileImageLoader owner;

    public ResultContinuation(ProfileImageLoader owner, Kc.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result, sets the top bit of label and re-enters loadProfileImage with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProfileImage(this);
    }
}
