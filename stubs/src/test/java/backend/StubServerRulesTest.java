/*
 * JUnit makes a new instance for each test, so each test starts its own StubServer and stops it
 * afterwards. Users log in with the password grant on api/oauth2/token, and a regex takes the
 * access token out of the JSON body. The tests then send bearer requests to the voucher endpoint,
 * and anonymous requests to the location search, and check the status codes and bodies.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Test;

/** The stand-in's own rules that the programs' tests don't reach: voucher limits and code pools, map boxes. */
public class StubServerRulesTest {

    private final StubServer server = StubServer.start("app");
    private final HttpClient client = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> send(String method, String path, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        if (token != null) request.header("Authorization", "Bearer " + token);
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private String login(String email, String password) throws Exception {
        String body = send("POST", "api/oauth2/token?grant_type=password&username=" + email + "&password=" + password, null).body();
        return body.replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1");
    }

    @Test
    public void vouchersKeepToTheUsageLimitTheCodePoolAndTheOffersValidity() throws Exception {
        String anna = login("anna@example.com", "Secret123");
        // usage limit 2 per user, two codes in the pool
        assertTrue(send("POST", "api/voucher/v1/issue?benefitId=401", anna).body().contains("CANAL-100001"));
        assertTrue(send("POST", "api/voucher/v1/issue?benefitId=401", anna).body().contains("CANAL-100002"));
        HttpResponse<String> third = send("POST", "api/voucher/v1/issue?benefitId=401", anna);
        assertEquals(422, third.statusCode());
        assertTrue(third.body().contains("voucherAlreadyExceedLimit"));
        // no usage limit: the unused voucher already held is given again, no new code is taken
        assertTrue(send("POST", "api/voucher/v1/issue?benefitId=301", anna).body().contains("RAIL-7Q2M"));
        // an ended offer issues nothing
        assertTrue(send("POST", "api/voucher/v1/issue?benefitId=103", anna).body().contains("voucherValidityExpired"));
        // an expired card issues nothing
        String ben = login("ben@example.com", "Password1");
        assertTrue(send("POST", "api/voucher/v1/issue?benefitId=301", ben).body().contains("cardExpired"));
    }

    @Test
    public void aMapBoxSelectsPlacesWhateverCornersItIsGiven() throws Exception {
        String prague = send("GET", "api/provider/v1/search/locations?coordinates=50.2,14.3:49.9,14.6", null).body();
        String swapped = send("GET", "api/provider/v1/search/locations?coordinates=49.9,14.6:50.2,14.3", null).body();
        assertEquals(prague, swapped);
        assertTrue(prague.contains("\"locationId\":11") && prague.contains("\"locationId\":21"));
        assertTrue(!prague.contains("\"locationId\":22") && !prague.contains("\"locationId\":41"));
    }
}
