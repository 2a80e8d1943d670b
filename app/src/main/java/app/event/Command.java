package app.event;

/**
 * A navigation command that the dispatcher posts: default, direction, navigate up or navigate with
 * clearing the stack.
 */
public abstract class Command {
}
