/*
 * Immutable wrapper that carries one CardConfig reference, fixed at construction.
 */
package app.session2;

import card.CardConfig;

public final class ConfigHolder {

    public final CardConfig config;

    public ConfigHolder(CardConfig config) {
        this.config = config;
    }

}
