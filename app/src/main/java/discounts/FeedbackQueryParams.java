/*
 * Builds, at class load, the argument list for the feedback route, which holds one long id.
 */
package discounts;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class FeedbackQueryParams {
    public static final List queryParams;

    // Route argument: ID_KEY as a non-nullable long.
    static {
        NavType idType = NavType.LongType;
        NavArgument.Builder idArgument = new NavArgument.Builder();
        idArgument.setType(idType);
        idArgument.setIsNullable(false);
        NavArgument idNavArgument = idArgument.build();
        // singletonList gives an immutable list of exactly one argument, so add or set throws
        // UnsupportedOperationException.
        queryParams = Collections.singletonList(new NamedNavArgument("ID_KEY", idNavArgument));
    }
}
