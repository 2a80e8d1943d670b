/*
 * Holds one shared Compose lambda under a fixed key, with FillBoxContent as its body.
 */
package app.ui.components2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComponentStyles {
    public static final ComposableLambdaImpl labelStyle = new ComposableLambdaImpl(314817703, false, FillBoxContent.INSTANCE);
}
