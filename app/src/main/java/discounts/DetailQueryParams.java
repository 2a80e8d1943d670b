/*
 * Builds the fixed navigation argument list for a detail route once, when the class loads, and
 * publishes it through queryParams.
 */
package discounts;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class DetailQueryParams {
    public static final List queryParams;

    // Route arguments: ID_KEY as a non-nullable long, fromHome as a boolean defaulting to false.
    static {
        NamedNavArgument[] arguments = new NamedNavArgument[2];
        NavType idType = NavType.LongType;
        NavArgument.Builder idArgument = new NavArgument.Builder();
        idArgument.setType(idType);
        // The id has no default value, so it must be supplied by the route itself.
        idArgument.setIsNullable(false);
        NavArgument idNavArgument = idArgument.build();
        arguments[0] = new NamedNavArgument("ID_KEY", idNavArgument);
        NavType fromHomeType = NavType.BoolType;
        NavArgument.Builder fromHomeArgument = new NavArgument.Builder();
        fromHomeArgument.setType(fromHomeType);
        // Because of this default, a route that omits fromHome still resolves, and the flag reads
        // false.
        fromHomeArgument.setDefaultValue(Boolean.FALSE);
        NavArgument fromHomeNavArgument = fromHomeArgument.build();
        arguments[1] = new NamedNavArgument("fromHome", fromHomeNavArgument);
        // Arrays.asList returns a fixed-size view of the array, so adding or removing arguments
        // throws UnsupportedOperationException.
        queryParams = Arrays.asList(arguments);
    }
}
