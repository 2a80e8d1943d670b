/*
 * Holds the composable block themeFlow, built from a fixed key and ErrorImageLambda.INSTANCE;
 * class setup also builds two blocks from ProfileHeaderLambda instances.
 */
package app.flows;

import composition.ComposableBlock;

public abstract class AppFlows {

    public static final ComposableBlock themeFlow = new ComposableBlock(-1455905768, false, ErrorImageLambda.INSTANCE);

    static {
        new ComposableBlock(735332323, false, ProfileHeaderLambda.DefaultInstance);
        new ComposableBlock(-582481938, false, ProfileHeaderLambda.AlternateInstance);
    }
}
