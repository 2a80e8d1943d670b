/*
 * Immutable wrapper holding one ServiceHolder reference, set in the constructor.
 */
package app.session2;

import app.card.ServiceHolder;

public final class SourceHolder {

    public final ServiceHolder source;

    public SourceHolder(ServiceHolder source) {
        this.source = source;
    }

}
