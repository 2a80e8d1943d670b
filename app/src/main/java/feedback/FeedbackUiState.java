/*
 * Holds two shared feedback states, idle and sending, each a single instance created once when the
 * class loads.
 */
package feedback;

public final class FeedbackUiState extends FeedbackState {
    public static final FeedbackUiState idle;
    public static final FeedbackUiState sending;

    static {
        FeedbackUiState feedbackUiState0 = new FeedbackUiState();
        idle = feedbackUiState0;
        FeedbackUiState feedbackUiState1 = new FeedbackUiState();
        sending = feedbackUiState1;
    }
}
