/*
 * Provider whose kind, fixed at construction, decides what get returns. Kinds 0, 4 and 5 return
 * the process-wide PerfSettings, Firebase RemoteConfigManager and SessionManager instances. Kinds
 * 1 to 3 return the monitor, tracker and scheduler held by the components object. Any other kind
 * returns its background scheduler. Each branch passes its result to checkNotNullProvision before
 * returning it.
 */
package app.perf2;

import app.components.AppComponents;
import app.monitoring.Monitor;
import app.perf.PerfSettings;
import app.inject.Provider;
import app.scheduler.Scheduler;
import app.tracking.Tracker;
import app.ui5.TypefaceCompatBase;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfServiceFactory implements Provider {

    public final int kind;
    public final AppComponents components;

    public PerfServiceFactory(AppComponents components, int kind) {
        this.kind = kind;
        this.components = components;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Calling getClass on components throws NullPointerException if components is
                // null, even though the singleton below does not use it.
                components.getClass();
                PerfSettings instance = PerfSettings.getInstance();
                TypefaceCompatBase.checkNotNullProvision(instance);
                return instance;
            case 1:
                // The cast throws ClassCastException if the stored object is not a Monitor; the
                // tracker and scheduler branches cast the same way.
                Monitor monitor = (Monitor) components.monitor;
                TypefaceCompatBase.checkNotNullProvision(monitor);
                return monitor;
            case 2:
                Tracker tracker = (Tracker) components.tracker;
                TypefaceCompatBase.checkNotNullProvision(tracker);
                return tracker;
            case 3:
                Scheduler scheduler = (Scheduler) components.scheduler;
                TypefaceCompatBase.checkNotNullProvision(scheduler);
                return scheduler;
            case 4:
                components.getClass();
                RemoteConfigManager instance2 = RemoteConfigManager.getInstance();
                TypefaceCompatBase.checkNotNullProvision(instance2);
                return instance2;
            case 5:
                components.getClass();
                SessionManager instance3 = SessionManager.getInstance();
                TypefaceCompatBase.checkNotNullProvision(instance3);
                return instance3;
            // Covers negative and out-of-range kinds too; for example, kind 9 or kind -1 both
            // return backgroundScheduler.
            default:
                Scheduler backgroundScheduler = (Scheduler) components.backgroundScheduler;
                TypefaceCompatBase.checkNotNullProvision(backgroundScheduler);
                return backgroundScheduler;
        }
    }
}
