/*
 * Runnable that hands a stored argument to a stored ActionTarget when run. Both switch branches
 * call target.perform(argument), so every kind value, 0 included, behaves the same.
 */
package app.dispatch;

import actions.ActionTarget;

import payload.ActionArgument;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ActionTarget target;
    public final ActionArgument argument;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.perform(argument);
                return;
            default:
                target.perform(argument);
                return;
        }

    }

    public ActionRunnable(ActionTarget target, ActionArgument argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

}
