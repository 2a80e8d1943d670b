/*
 * Builds the navigation arguments for news routes once, when the class loads: a single
 * non-nullable integer argument named NEWS_KEY, kept in an immutable one-element list.
 */
package app.navigation4;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import java.util.Collections;
import java.util.List;

public abstract class NewsStoreConfig {
    public static final List newsConfigs;

    static {
        NavArgumentBuilder argumentBuilder = new NavArgumentBuilder();
        NavType type = NavType.IntType;
        NavArgumentBuilder spec = argumentBuilder;
        spec.setType(type);
        spec.setNullable(false);
        NavArgument argument = spec.build();
        newsConfigs = Collections.singletonList(new NamedNavArgument("NEWS_KEY", argument));
    }
}
