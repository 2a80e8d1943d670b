package app.session2;

import cz.mitalor.core.network.domain.model.Credentials;

public final class LoggedUserContinuation extends Mc.c_2 {

    public int label;
    public Credentials credentials;
    public Object result;
    public final OAuthTokenProvider owner;

    public LoggedUserContinuation(OAuthTokenProvider owner, Kc.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Each resume stores the result and sets only the top bit of label. It then re-enters
        // refreshCredentials with null credentials and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshCredentials((Credentials)null, this);
    }
}
