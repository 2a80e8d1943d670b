/*
 * Wraps a NavHostController so callers can move between discount screens by filling ids and flags
 * into route templates. Each navigate method replaces the placeholders with the values' text and
 * passes the finished route to the controller. getProviders also reports the requested target
 * through onResult after it navigates.
 */
package discounts;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;
import app.event.Event;
import kotlin.jvm.functions.Function1;
import navigation.NavigationDefaults;

import java.util.List;

public final class DiscountsApi {
    public final NavHostController client;
    public final Function1 onResult;

    public DiscountsApi(NavHostController client, Function1 onResult) {
        this.client = client;
        this.onResult = onResult;
    }
    public final void navigateToLocations(long idKey) {
                List queryParams = LocationQueryParams.queryParams;
                List deepLinks = NavigationDefaults.deepLinks;
                // For idKey 42 the route becomes discounts/locations/42.
                String route = "discounts/locations/{ID_KEY}".replace("{ID_KEY}", String.valueOf(idKey));
        client.navigate(route);
    }
    public final void navigateToProvideFeedback(long idKey) {
                List queryParams = FeedbackQueryParams.queryParams;
                List deepLinks = NavigationDefaults.deepLinks;
                // For idKey 42 the route becomes discounts/feedback/42.
                String route = "discounts/feedback/{ID_KEY}".replace("{ID_KEY}", String.valueOf(idKey));
        client.navigate(route);
    }
    public final void navigateToProviderDetail(long idKey, boolean fromHome) {
                List queryParams = DetailQueryParamsFull.queryParams;
                List deepLinks = NavigationDefaults.deepLinks;
                // For idKey 7 and fromHome true the route is discounts/detail/7?fromHome=true,
                // because String.valueOf writes the flag as lowercase true or false.
                String route = "discounts/detail/{ID_KEY}?fromHome={fromHome}"
                        .replace("{ID_KEY}", String.valueOf(idKey))
                        .replace("{fromHome}", String.valueOf(fromHome));
        client.navigate(route);
    }
    public final void getProviders(Destination resultDestination) {
                // These options come from DiscountsNavOptions and apply only to this navigation to
                // the providers screen.
                NavOptions options = NavOptionsBuilderKt.navOptions(DiscountsNavOptions.INSTANCE.getProvidersNavOptions());
        client.navigate("discounts/providers", options);
        // This runs after navigate returns, so the providers route has already been requested when
        // the listener receives the destination wrapped in an Event.
        this.onResult.invoke(new Event(resultDestination));
    }

    /** The providers' list searched by a tag. */
    public final void navigateToProvidersListViaTag(String tag) {
        // The tag does not go into the route. It reaches the listener as a ListViaTag destination
        // through getProviders and onResult.
        getProviders(new ListViaTag(tag));
    }

    public final void navigateToSuggestDiscount() {
        client.navigate("discounts/suggest");
    }
}
