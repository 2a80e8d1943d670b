/*
 * Abstract view model contract: expose the current article-screen state and start a data reload.
 */
package app.news;

import androidx.lifecycle.ViewModel;

public abstract class HomeViewModel extends ViewModel {
    public abstract NewsDetailScreenState currentState();

    public abstract void refreshData();
}
