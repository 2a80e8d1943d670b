/*
 * BodyHolder that passes its metadata to the base constructor and keeps the read callback in
 * onRead.
 */
package app.http2;

import app.http.MutableContentType;

import app.functions.Callback;

public final class SizedBody extends BodyHolder {
    public final Callback onRead;

    public SizedBody(Callback onRead, Callback onError, MutableContentType metadata) {
        super(metadata);
        this.onRead = onRead;
    }
}
