package app.news;

import androidx.lifecycle.a0_2;

import cz.mitalor.core.network.domain.model.AsyncProcess;

import app.feed.ArrowBackLayoutBinding;

import app.concurrent.CoroutineLauncher;
import app.concurrent.CoroutineDispatchers;

import app.sources.CountrySource;

import app.preferences.PreferencesStore;

public final class HomeViewModelImpl extends HomeViewModel {
    public final int themeIndex;
    public final ArrowBackLayoutBinding settingsRepository;
    public NewsDetailScreenState state;


    /**
     * The state starts in progress with no news, taking the flavour currently stored in
     * preferences.
     */
    public HomeViewModelImpl(int newsArticleId, CountrySource preferencesStore, ArrowBackLayoutBinding settingsRepository) {
        this.themeIndex = newsArticleId;
        this.settingsRepository = settingsRepository;
        this.state = new NewsDetailScreenState(null, AsyncProcess.InProgress, ((PreferencesStore) preferencesStore).themeFlavourState.getValue());
    }

    @Override
    public final NewsDetailScreenState currentState() {
        return this.state;
    }

    @Override
    public final void refreshData() {
        // Once the state holds news, refresh does nothing and no new load starts.
        if (this.state.news != null) {
            return;
        }
        // The load is launched on the io dispatcher.
        CoroutineLauncher.launch(a0_2.j(this), CoroutineDispatchers.io, null, new LoadNewsDetailContinuation(this, null), 2);
    }
}
