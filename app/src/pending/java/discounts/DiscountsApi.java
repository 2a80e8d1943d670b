package discounts;

import Z1.G_2;
import Z1.J_2;
import Z1.s_2;
import app.event.Event;
import kotlin.jvm.functions.Function1;
import navigation.NavigationDefaults;

import java.util.List;

/**
 * Builds discount routes and passes them to the navigation client; only getProviders also reports
 * back through onResult.
 */
public final class DiscountsApi {
    public final s_2 client;
    public final Function1 onResult;

    public DiscountsApi(G_2 client, Function1 onResult) {
        this.client = client;
        this.onResult = onResult;
    }
    public final void getLocation(long idKey) {
                List queryParams = LocationQueryParams.queryParams;
                List deepLinks = NavigationDefaults.deepLinks;
                // The id is inserted as its decimal string, so idKey 42 gives
                // "discounts/locations/42".
                String route = "discounts/locations/{ID_KEY}".replace("{ID_KEY}", String.valueOf(idKey));
        s_2.q(this.client, route, (J_2) null, 6);
    }
    public final void getFeedback(long idKey) {
                List queryParams = FeedbackQueryParams.queryParams;
                List deepLinks = NavigationDefaults.deepLinks;
                String route = "discounts/feedback/{ID_KEY}".replace("{ID_KEY}", String.valueOf(idKey));
        s_2.q(this.client, route, (J_2) null, 6);
    }
    public final void getDetail(boolean fromHome, long idKey) {
                List queryParams = DetailQueryParamsFull.queryParams;
                List deepLinks = NavigationDefaults.deepLinks;
                // Both placeholders are filled, so getDetail(true, 7) gives
                // "discounts/detail/7?fromHome=true".
                String route = "discounts/detail/{ID_KEY}?fromHome={fromHome}"
                        .replace("{ID_KEY}", String.valueOf(idKey))
                        .replace("{fromHome}", String.valueOf(fromHome));
        s_2.q(this.client, route, (J_2) null, 6);
    }
    public final void getProviders(Destination resultDestination) {
                J_2 options = a.a_2.N(DiscountsNavOptions.providersOptions);
        s_2.q(this.client, "discounts/providers", options, 4);
        // onResult fires only after the navigation call returns, with resultDestination wrapped in
        // an Event.
        this.onResult.invoke(new Event(resultDestination));
    }
}
