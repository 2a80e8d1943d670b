package app.session2;

public final class KeyedContinuation extends Mc.c_2 {

    public int label;
    public LoginRepository source;
    public String key;
    public Object result;
    public final LoginRepository owner;

    public KeyedContinuation(LoginRepository owner, Kc.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the top bit of label, then re-enters login with null strings
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.login((String) null, (String) null, this);
    }
}
