/*
 * Component factory whose kind chooses what create builds from the container. Kinds 0 and 1 pass
 * the registrar qualifier and the container to FirebasePerfRegistrar.b and
 * RemoteConfigRegistrar.a, and any other kind builds a MediaController.
 */
package app.perf;

import components.Component;
import components.Qualified;

import android.content.Context;

import app.media.MediaController;
import app.media.SharedRegistry;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

import container.ComponentContainer;
import config.ConfigProvider;
import core.Monitor;

public final class ComponentFactory implements Component {
    public final int kind;
    public final Qualified registrar;

    public ComponentFactory(Qualified qualified, int i) {
        this.kind = i;
        this.registrar = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return FirebasePerfRegistrar.b(this.registrar, componentContainer);
            case 1:
                return RemoteConfigRegistrar.a(this.registrar, componentContainer);
            default:
                // Each dependency is looked up on every call: Context and Monitor directly, the
                // SharedRegistry set, a ConfigProvider provider rather than an instance, and the
                // Executor registered under the registrar qualifier.
                return new MediaController((Context) componentContainer.get(Context.class), ((Monitor) componentContainer.get(Monitor.class)).getPersistenceKey(), componentContainer.setOf(Qualified.unqualified(SharedRegistry.class)), componentContainer.getProvider(ConfigProvider.class), (Executor) componentContainer.get(this.registrar));
        }
    }
}
