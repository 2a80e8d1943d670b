/*
 * Creates one RestartableLambda from PreviewContent.instance when the class loads and shares it
 * through a static field.
 */
package app.security.auth;

import compose.RestartableLambda;

public abstract class ScreenTransitions {
    public static final RestartableLambda defaultSpec;

    static {
        PreviewContent spring = PreviewContent.instance;
        defaultSpec = new RestartableLambda(-1633848313, false, spring);
    }
}
