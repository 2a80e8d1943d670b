package app.login;

import app.navigation3.NamedNavArgument;
import app.navigation3.NavArgument;
import app.navigation3.NavArgumentBuilder;
import app.navigation3.NavArgumentsBuilder;
import app.navigation3.NavType;
import app.navigation3.NavTypes;
import app.support.SharedHelpers;

import java.util.List;

/**
 * Same declaration as EmailIdParams. Keep the two in step with each other and with the route's
 * EMAIL_ID placeholder.
 */
public abstract class EmailIdQuery {
    public static final List PARAMS;

    static {
        NavArgumentsBuilder navArgumentsBuilder = new NavArgumentsBuilder();
        NavType navType = NavTypes.STRING;
        NavArgumentBuilder navArgumentBuilder = navArgumentsBuilder.argumentBuilder;
        navArgumentBuilder.getClass();
        navArgumentBuilder.type = navType;
        navArgumentBuilder.isNullable = true;
        NavArgument navArgumentBuild = navArgumentBuilder.build();
        PARAMS = SharedHelpers.singletonListOf(new NamedNavArgument("EMAIL_ID", navArgumentBuild));
    }
}
