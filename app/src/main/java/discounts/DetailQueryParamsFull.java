/*
 * Holds the argument list that navigateToProviderDetail reads. It is built at class load with the
 * same two arguments, in the same order, as DetailQueryParams.
 */
package discounts;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class DetailQueryParamsFull {
    public static final List queryParams;

    // Route arguments: ID_KEY as a non-nullable long, fromHome as a boolean defaulting to false.
    static {
        NamedNavArgument[] arguments = new NamedNavArgument[2];
        NavType idType = NavType.LongType;
        NavArgument.Builder idArgument = new NavArgument.Builder();
        idArgument.setType(idType);
        // A non-nullable long means the id segment has to be present when the route is matched.
        idArgument.setIsNullable(false);
        NavArgument idNavArgument = idArgument.build();
        arguments[0] = new NamedNavArgument("ID_KEY", idNavArgument);
        NavType fromHomeType = NavType.BoolType;
        NavArgument.Builder fromHomeArgument = new NavArgument.Builder();
        fromHomeArgument.setType(fromHomeType);
        // The default lets callers build the route without the query part and still get false.
        fromHomeArgument.setDefaultValue(Boolean.FALSE);
        NavArgument fromHomeNavArgument = fromHomeArgument.build();
        arguments[1] = new NamedNavArgument("fromHome", fromHomeNavArgument);
        // The list has a fixed size backed by the array, with ID_KEY at index 0 and fromHome at
        // index 1.
        queryParams = Arrays.asList(arguments);
    }
}
