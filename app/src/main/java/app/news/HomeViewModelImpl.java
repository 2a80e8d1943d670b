/*
 * View model that keeps the news article screen state in a Compose mutable state and starts a
 * background load of the article when no news is held yet. The state starts with no news,
 * AsyncProcess.InProgress and the theme flavour read once from the preference source.
 * LoadNewsDetailContinuation runs on the IO dispatcher inside the view model scope, so it is
 * cancelled when the view model is cleared.
 */
package app.news;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;

import cz.mitalor.core.network.domain.model.AsyncProcess;

import app.feed.NewsRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.country.CountrySource;

public final class HomeViewModelImpl extends HomeViewModel {
    /**
     * Holds the constructor's newsArticleId argument, whatever its name suggests.
     */
    public final int themeIndex;
    public final NewsRepository settingsRepository;
    // Held as Compose state, so the article screen shows each state that the load sets.
    private final MutableState<NewsDetailScreenState> state;


    public HomeViewModelImpl(int newsArticleId, CountrySource preferencesStore, NewsRepository settingsRepository) {
        this.themeIndex = newsArticleId;
        this.settingsRepository = settingsRepository;
        // With structuralEqualityPolicy, setting a state equal to the current one does not notify
        // observers.
        this.state = SnapshotStateKt.mutableStateOf(new NewsDetailScreenState(null, AsyncProcess.InProgress, preferencesStore.getThemeFlavour().getValue()), SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final NewsDetailScreenState currentState() {
        return this.state.getValue();
    }

    public final NewsDetailScreenState getState() {
        return this.state.getValue();
    }

    public final void setState(NewsDetailScreenState state) {
        this.state.setValue(state);
    }

    @Override
    public final void refreshData() {
        // Once news has been loaded, refreshData returns at once, so later calls do not reload the
        // article.
        if (this.state.getValue().getNews() != null) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadNewsDetailContinuation(this, null));
    }
}
