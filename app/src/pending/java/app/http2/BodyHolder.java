/*
 * Base for bodies that keep their content metadata. The constructor stores the metadata as body
 * and creates two lazy values bound to this holder, one with index 0 and one with index 1.
 */
package app.http2;

import app.http.ContentType;
import app.http.MutableContentType;

import app.coroutines.LazyMode;

import app.scaffold.ButtonScaffold;

public abstract class BodyHolder {
    public final ContentType body;

    public BodyHolder(MutableContentType metadata) {
        this.body = metadata;
        LazyMode mode = LazyMode.NONE;
        ButtonScaffold.lazy(mode, new BodyHolderLazyValue(this, 0));
        ButtonScaffold.lazy(mode, new BodyHolderLazyValue(this, 1));
    }
}
