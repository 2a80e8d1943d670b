/*
 * Three shared ComposableLambda instances, created once at class load. Each pairs a fixed key with
 * its content: themeFirst uses ComposableDestination.DEFAULT, themeSecond uses the NavHostContent
 * singleton, and themeThird uses ComposableDestination.WITH_BOTTOM_BAR.
 */
package app.home;

import app.compose.lambda.ComposableLambda;

public abstract class ThemeConstants {

    public static final ComposableLambda themeFirst = new ComposableLambda(-764592960, false, ComposableDestination.DEFAULT);

    public static final ComposableLambda themeSecond = new ComposableLambda(242904745, false, NavHostContent.INSTANCE);

    public static final ComposableLambda themeThird = new ComposableLambda(280329785, false, ComposableDestination.WITH_BOTTOM_BAR);
}
