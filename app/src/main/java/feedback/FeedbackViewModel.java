package feedback;

import androidx.lifecycle.ViewModel;

import cz.mitalor.feature.discounts.presentation.screen.feedback.model.FeedbackOption;

/**
 * Feedback screen view model: exposes the state and the user's actions.
 */
public abstract class FeedbackViewModel extends ViewModel {
    public abstract void dismiss();

    /**
     * FeedbackUiState.idle and FeedbackUiState.sending are two of the states this can return.
     */
    public abstract FeedbackState getState();

    public abstract void loadFeedback();

    public abstract void selectOption(FeedbackOption feedbackOption);

    public abstract void submit();

    public abstract void updateComment(String str);
}
