/*
 * Provider that builds a new PerfEngine on each get call from seven injected providers, casting
 * what each one returns to the type PerfEngine takes at that position.
 */
package app.perf;

import inject.Provider;

import perfconfig.PerfSettings;

import app.perf2.PerfServiceFactory;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import scheduling.Scheduler;
import tracking.Tracker;
import core.Monitor;

public final class PerfEngineProvider implements Provider {
    public final Provider appProvider;
    public final Provider clockProvider;
    public final Provider logProvider;
    public final Provider remoteConfigProvider;
    public final Provider sessionManagerProvider;
    public final Provider sessionProvider;
    public final Provider settingsProvider;

    /**
     * The constructor stores its arguments in a different order from the field declarations. get
     * reads the fields in constructor order, so the third provider feeds the Tracker slot and the
     * sixth feeds the PerfSettings slot.
     */
    public PerfEngineProvider(PerfServiceFactory app, PerfServiceFactory clock, PerfServiceFactory settings, PerfServiceFactory log, PerfServiceFactory remoteConfig, PerfServiceFactory session, PerfServiceFactory sessionManager) {
        this.appProvider = app;
        this.clockProvider = clock;
        this.settingsProvider = settings;
        this.logProvider = log;
        this.remoteConfigProvider = remoteConfig;
        this.sessionProvider = session;
        this.sessionManagerProvider = sessionManager;
    }

    @Override
    public final Object get() {
        // A provider that returns an object of another type fails here with ClassCastException.
        return new PerfEngine((Monitor) this.appProvider.get(), (Scheduler) this.clockProvider.get(), (Tracker) this.settingsProvider.get(), (Scheduler) this.logProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get(), (PerfSettings) this.sessionProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
