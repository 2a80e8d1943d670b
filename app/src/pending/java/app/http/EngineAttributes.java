/*
 * Defines the engine-capabilities attribute key; loading this class also installs the default
 * client plugins once.
 */
package app.http;

import app.attributes.AttributeKey;
import app.network.client.ClientPlugins;
import app.plugins.Plugins;

public abstract class EngineAttributes {

    public static final AttributeKey ENGINE_CAPABILITIES_KEY = new AttributeKey("EngineCapabilities");

    static {
        Plugins.install(ClientPlugins.DEFAULT);
    }
}
