/*
 * Immutable wrapper holding one EventApi reference, set in the constructor.
 */
package app.session2;

import api.EventApi;

public final class SourceWrapper {

    public final EventApi source;

    public SourceWrapper(EventApi source) {
        this.source = source;
    }

}
