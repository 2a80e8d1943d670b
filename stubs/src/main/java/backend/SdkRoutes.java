// Stand-in for the programs' back end: the routes of the SDK (org/cyralin/sdk/internal/virtualid/data/remote/*, Ktor).
package backend;

import static backend.Data.str;
import static backend.Exchange.fail;
import static backend.Exchange.obj;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The am, api and middleware hosts of both SDK environments are served by one instance: their paths don't clash. */
final class SdkRoutes {

    /** Default base URLs in the SDK's code (virtualid/model/Environment.kt); each is read from url.<host>. */
    static final String[] BASE_URLS = {"https://api.idcard.example/", "https://am.idcard.example/", "https://m.idcard.example/api/",
            "https://staging-api.idcard.example/", "https://staging-am.idcard.example/", "https://staging-m.idcard.example/api/"};

    private static final String VIRTUAL_IDS = "ccdb2/rest/1.0/virtualIds/";

    private SdkRoutes() {}

    static void add(StubServer.Routes r) {
        Map<String, String[]> codes = new HashMap<>(); // authorization code -> {client, card}
        Map<String, String[]> refreshTokens = new HashMap<>(); // refresh token -> {client, card}
        r.add("POST", "/am/oauth2.0/authorization/card_info", ex -> {
            if (client(ex) == null) return obj("error", "invalid_request");
            JsonObject card = ex.data.card(ex.param("isic_number"));
            boolean known = card != null && ex.param("person_name") != null
                    && Data.words(ex.param("person_name")).equals(Data.words(str(card, "holder")));
            if (!known) return obj("error", "access_denied");
            String code = UUID.randomUUID().toString();
            codes.put(code, new String[]{ex.param("client_id"), str(card, "number")});
            return obj("code", code);
        });
        r.add("POST", "/am/oauth2.0/accessToken", ex -> {
            JsonObject client = client(ex);
            if (client == null || !ex.data.clientMatches(ex.param("client_id"), ex.param("client_secret", ""))) {
                throw new Exchange.Fail(400, obj("error", "invalid_request", "error_description", "Unknown client"));
            }
            String[] grant = switch (ex.param("grant_type", "")) {
                case "authorization_code" -> str(client, "redirectUri").equals(ex.param("redirect_uri")) ? codes.remove(ex.param("code", "")) : null;
                case "refresh_token" -> refreshTokens.remove(ex.param("refresh_token", ""));
                default -> null;
            };
            if (grant == null || !grant[0].equals(ex.param("client_id"))) {
                throw new Exchange.Fail(400, obj("error", "invalid_request", "error_description", "Invalid code or refresh token"));
            }
            long lifetime = StubServer.TOKEN_LIFETIME_MS;
            String token = StubServer.issue(new StubServer.Session(null, grant[1], grant[0], System.currentTimeMillis() + lifetime));
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, grant);
            return obj("access_token", token, "refresh_token", refresh, "token_type", "Bearer", "expires_in", lifetime / 1000);
        });
        r.add("POST", "/am/oauth2.0/profile", ex -> {
            JsonObject card = card(ex);
            StubServer.Session session = StubServer.session(ex.token());
            return obj("id", str(card, "number"), "clientId", session.client(), "virtualIdUrl", ex.base + VIRTUAL_IDS + str(card, "number"));
        });
        r.add("GET", "/" + VIRTUAL_IDS + "{card}", ex -> {
            JsonObject card = ownCard(ex);
            String number = str(card, "number");
            String url = ex.base + VIRTUAL_IDS + number + "/images/";
            return obj("status", Data.cardStatus(card), "validFrom", str(card, "validFrom"), "validTo", str(card, "validUntil"),
                    "lastModifiedOn", Data.stamp(str(card, "validFrom")), "photo", ex.data.photos.containsKey(number),
                    "images", List.of(obj("imageType", "CARD_FRONT", "type", "CARD_FRONT", "url", url + "front", "orientation", "LANDSCAPE"),
                            obj("imageType", "CARD_BACK", "type", "CARD_BACK", "url", url + "back", "orientation", "LANDSCAPE")));
        });
        r.add("GET", "/" + VIRTUAL_IDS + "{card}/images/data", ex -> {
            JsonObject card = ownCard(ex);
            Object qr = obj("name", "qr", "offsetX", 60f, "offsetY", 20f, "width", 20f, "height", 20f, "imageType", "PNG",
                    "type", "QR_CODE", "shape", "RECTANGLE", "color", "#000000", "fontSize", 0f, "rotation", 0, "wordwrap", false,
                    "alignment", "CENTER", "value", str(card, "number"));
            return obj("items", List.of(
                    obj("imageType", "CARD_FRONT", "imageUrl", ex.base + VIRTUAL_IDS + str(card, "number") + "/images/front",
                            "orientation", "LANDSCAPE", "cardType", str(card, "type"), "placeholders", List.of(qr)),
                    obj("imageType", "CARD_BACK", "imageUrl", ex.base + VIRTUAL_IDS + str(card, "number") + "/images/back",
                            "orientation", "LANDSCAPE", "cardType", str(card, "type"), "placeholders", List.of())));
        });
        r.add("GET", "/" + VIRTUAL_IDS + "{card}/images/{side}", ex -> {
            JsonObject card = ownCard(ex);
            if (!List.of("front", "back").contains(ex.path("side"))) throw fail(404, 404, "notFound", "No side " + ex.path("side"));
            return Exchange.png(856, 540, ex.path("side") + " " + str(card, "type") + " " + str(card, "number"));
        });
        r.add("POST", "/ccdb2/rest/1.0/profilePhotos", ex -> {
            ex.data.storePhoto(str(card(ex), "number"), ex.body());
            return null;
        });
        // middleware: face detection refuses bytes that hold no image large enough for a face (422 with "message")
        r.add("POST", "/api/google/v1/image/detection", ex -> {
            int[] size = Exchange.imageSize(ex.part("image"));
            if (size == null || size[0] < 64 || size[1] < 64) {
                throw new Exchange.Fail(422, obj("httpCode", 422, "errorCode", -159, "message", "No face found in the photo"));
            }
            return null;
        });
    }

    private static JsonObject client(Exchange ex) {
        for (JsonObject c : ex.data.all("clients")) if (str(c, "clientId").equals(ex.param("client_id")) && c.has("redirectUri")) return c;
        return null;
    }

    /** The card of the token: one looked up by the SDK's card flow, or the card of the host program's signed-in user. */
    private static JsonObject card(Exchange ex) {
        StubServer.Session session = StubServer.session(ex.token());
        if (session == null) throw new Exchange.Fail(401, obj("error", "invalid_token", "message", "Unauthorized"));
        JsonObject card = session.card() != null ? ex.data.card(session.card()) : ex.data.cardOf(ex.data.user(session.email()));
        if (card == null) throw fail(404, 404, "notFound", "No card for this account");
        return card;
    }

    private static JsonObject ownCard(Exchange ex) {
        JsonObject card = card(ex);
        if (!str(card, "number").equals(ex.path("card"))) throw fail(404, 404, "notFound", "No such virtual id");
        return card;
    }
}
