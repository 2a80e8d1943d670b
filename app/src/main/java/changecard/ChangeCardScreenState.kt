package changecard

/**
 * The change-card screen's states: [Loading], the form ([Loaded]), or a number that failed to be
 * sent ([ErrorState]).
 */
internal abstract class ChangeCardScreenState
