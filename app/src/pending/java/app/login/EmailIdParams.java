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
 * Holds the single route argument EMAIL_ID as a string.
 */
public abstract class EmailIdParams {
    public static final List PARAMS;

    static {
        NavArgumentsBuilder navArgumentsBuilder = new NavArgumentsBuilder();
        NavType navType = NavTypes.STRING;
        NavArgumentBuilder navArgumentBuilder = navArgumentsBuilder.argumentBuilder;
        navArgumentBuilder.getClass();
        navArgumentBuilder.type = navType;
        // Marked nullable, so the route still resolves when no email is supplied.
        navArgumentBuilder.isNullable = true;
        NavArgument navArgumentBuild = navArgumentBuilder.build();
        PARAMS = SharedHelpers.singletonListOf(new NamedNavArgument("EMAIL_ID", navArgumentBuild));
    }
}
