/*
 * Builds a one-element navigation argument list once, at class load. The list declares EMAIL_ID as
 * a nullable string argument, so a destination can be reached without an email value.
 */
package app.login;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import java.util.Collections;
import java.util.List;

public abstract class EmailIdParams {
    public static final List PARAMS;

    static {
        NavType navType = NavType.StringType;
        NavArgumentBuilder navArgumentBuilder = new NavArgumentBuilder();
        navArgumentBuilder.setType(navType);
        navArgumentBuilder.setNullable(true);
        NavArgument navArgumentBuild = navArgumentBuilder.build();
        // singletonList gives an immutable list, so callers cannot add or replace arguments.
        PARAMS = Collections.singletonList(new NamedNavArgument("EMAIL_ID", navArgumentBuild));
    }
}
