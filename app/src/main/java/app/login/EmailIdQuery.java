/*
 * Builds a one-element navigation argument list once, when the class loads. The argument is a
 * nullable string named EMAIL_ID, which lets a destination accept a missing email.
 */
package app.login;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import java.util.Collections;
import java.util.List;

public abstract class EmailIdQuery {
    public static final List PARAMS;

    static {
        NavType navType = NavType.StringType;
        NavArgumentBuilder navArgumentBuilder = new NavArgumentBuilder();
        navArgumentBuilder.setType(navType);
        navArgumentBuilder.setNullable(true);
        NavArgument navArgumentBuild = navArgumentBuilder.build();
        // The same name and type as EmailIdParams, wrapped in an immutable single-element list.
        PARAMS = Collections.singletonList(new NamedNavArgument("EMAIL_ID", navArgumentBuild));
    }
}
