// Stand-in for the programs' back end: data.json in memory, and the rules and answers the programs share.
package backend;

import static backend.Exchange.fail;
import static backend.Exchange.obj;
import static backend.Exchange.oauthFail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Data {

    final JsonObject root;
    /** Kept messages, sent e-mails, devices and events; read by tests through StubServer.messages(). */
    final List<Map<String, Object>> messages = new ArrayList<>();
    /** Profile photos by card number. */
    final Map<String, byte[]> photos = new HashMap<>();
    /** Card checks (classic verificationId) and registrations (app registrationId). */
    final Map<String, JsonObject> verifications = new HashMap<>();
    private final Map<Long, JsonObject> benefits = new LinkedHashMap<>();
    private final Map<Long, JsonObject> providerOf = new HashMap<>();
    private long nextId = 10_000;

    private Data(JsonObject root) {
        this.root = root;
        for (JsonObject provider : all("providers")) {
            for (JsonObject benefit : objects(provider, "benefits")) {
                benefits.put(num(benefit, "id"), benefit);
                providerOf.put(num(benefit, "id"), provider);
            }
        }
        for (JsonObject card : all("cards")) {
            if (bool(card, "photo")) photos.put(str(card, "number"), Exchange.png(480, 600, str(card, "holder")).bytes());
        }
    }

    static Data load() {
        try (Reader reader = new InputStreamReader(Data.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            return new Data(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- reading the data ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static Double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) out.add(item.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) out.add(item.getAsString());
        return out;
    }

    List<JsonObject> all(String key) {
        return objects(root, key);
    }

    JsonObject byId(String list, String key, long id) {
        for (JsonObject o : all(list)) if (num(o, key) == id) return o;
        return null;
    }

    long nextId() {
        return ++nextId;
    }

    /** Keeps every field of the request (query, form or JSON), and the signed-in user's e-mail. */
    void keepRequest(String kind, Exchange ex) {
        Map<String, Object> entry = new LinkedHashMap<>(ex.allParams());
        JsonObject user = ex.optionalUser();
        if (user != null) entry.put("user", str(user, "email"));
        if (ex.json != null) entry.put("json", ex.json.toString());
        entry.put("kind", kind);
        entry.put("at", now());
        messages.add(entry);
    }

    void keep(String kind, Object... fields) {
        Map<String, Object> entry = obj(fields);
        entry.put("kind", kind);
        entry.put("at", now());
        messages.add(entry);
    }

    // ---- dates: data holds yyyy-MM-dd; the programs read yyyy-MM-dd'T'HH:mm:ssZ ----

    static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    static String stamp(String day) {
        return day == null ? null : day.length() == 10 ? day + "T00:00:00+0000" : day;
    }

    static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").format(OffsetDateTime.now(ZoneOffset.UTC));
    }

    /** A date typed by a user as yyyy-MM-dd, dd.MM.yyyy, dd/MM/yyyy or a server stamp; null when unreadable. */
    static LocalDate date(String text) {
        if (text == null) return null;
        String[] parts = text.split("T")[0].split("[^0-9]+");
        try {
            if (parts.length >= 3 && parts[0].length() == 4) return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            if (parts.length >= 3) return LocalDate.of(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]), Integer.parseInt(parts[0]));
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    // ---- users, cards and tokens ----

    JsonObject user(String email) {
        for (JsonObject u : all("users")) if (str(u, "email").equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    JsonObject card(String number) {
        String wanted = number == null ? "" : number.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
        for (JsonObject c : all("cards")) if (str(c, "number").equals(wanted)) return c;
        return null;
    }

    JsonObject cardOf(JsonObject user) {
        return user == null ? null : card(str(user, "card"));
    }

    JsonObject userOfCard(JsonObject card) {
        for (JsonObject u : all("users")) if (str(card, "number").equals(str(u, "card"))) return u;
        return null;
    }

    static long remainingDays(JsonObject card) {
        return Math.max(0, ChronoUnit.DAYS.between(today(), LocalDate.parse(str(card, "validUntil"))));
    }

    static boolean expired(JsonObject card) {
        return LocalDate.parse(str(card, "validUntil")).isBefore(today());
    }

    /** VALID, EXPIRING (30 days or less left), EXPIRED or VOIDED. */
    static String cardStatus(JsonObject card) {
        if (bool(card, "voided")) return "VOIDED";
        if (expired(card)) return "EXPIRED";
        return remainingDays(card) <= 30 ? "EXPIRING" : "VALID";
    }

    /** POST oauth2/token: the password grant checks the user's password, client_credentials the Basic client. */
    Map<String, Object> token(Exchange ex) {
        String grant = ex.param("grant_type", "");
        if (grant.equals("client_credentials")) {
            String[] client = ex.basicAuth() != null ? ex.basicAuth() : new String[]{ex.param("client_id"), ex.param("client_secret")};
            if (client.length < 2 || client[0] == null || !clientMatches(client[0], client[1])) {
                throw oauthFail(401, "invalid_client", 0, "invalidClient", "Unknown client");
            }
            long expires = System.currentTimeMillis() + StubServer.TOKEN_LIFETIME_MS;
            String token = StubServer.issue(new StubServer.Session(null, null, client[0], expires));
            return obj("access_token", token, "token_type", "bearer", "expires_in", expires);
        }
        if (!grant.equals("password")) throw oauthFail(400, "unsupported_grant_type", 0, "unsupportedGrantType", "Unsupported grant type");
        JsonObject user = user(ex.param("username"));
        if (user == null) throw oauthFail(400, "invalid_grant", 0, "usernameNotFound", "No account with this e-mail");
        if (!str(user, "password").equals(ex.param("password"))) {
            throw oauthFail(400, "invalid_grant", 0, "badCredentials", "Wrong e-mail or password");
        }
        if (!bool(user, "active")) throw oauthFail(400, "invalid_grant", -102, "accountNotActivated", "Account not activated");
        return userToken(user);
    }

    Map<String, Object> userToken(JsonObject user) {
        long expires = System.currentTimeMillis() + StubServer.TOKEN_LIFETIME_MS;
        String token = StubServer.issue(new StubServer.Session(str(user, "email"), null, null, expires));
        // expires_in is the absolute expiry in epoch milliseconds, which is what both programs compare against.
        return obj("access_token", token, "token_type", "bearer", "userId", num(user, "id"), "expires_in", expires);
    }

    boolean clientMatches(String id, String secret) {
        for (JsonObject c : all("clients")) if (str(c, "clientId").equals(id) && str(c, "clientSecret").equals(secret)) return true;
        return false;
    }

    /** GET oauth2/token/refresh: extends a user token, also one that has expired, until logging out revokes it. */
    Map<String, Object> refresh(Exchange ex) {
        StubServer.Session session = StubServer.issued(ex.token());
        if (session == null || session.email() == null) throw oauthFail(401, "invalid_token", 0, "unauthorized", "Unknown or revoked token");
        long expires = System.currentTimeMillis() + StubServer.TOKEN_LIFETIME_MS;
        // the same token string stays valid with the new expiry
        StubServer.put(ex.token(), new StubServer.Session(session.email(), session.card(), session.client(), expires));
        return obj("token_type", "bearer", "expires_in", expires);
    }

    /** POST oauth2/v1/user/password: checks the old password, stores the new one. */
    Object changePassword(Exchange ex) {
        JsonObject user = ex.user();
        if (!str(user, "password").equals(ex.param("oldPassword"))) throw fail(400, -104, "invalidPassword", "Current password is wrong");
        String next = ex.param("newPassword");
        if (next == null || next.length() < 6) throw fail(400, -104, "invalidPassword", "The new password is too short");
        user.addProperty("password", next);
        return "Password changed";
    }

    /** POST oauth2/v1/user/resetpassword: "sends" a reset e-mail to a known user. */
    Object resetPassword(Exchange ex) {
        JsonObject user = user(ex.param("username"));
        if (user == null) throw fail(400, 0, "usernameNotFound", "No account with this e-mail");
        String token = UUID.randomUUID().toString();
        user.addProperty("resetToken", token);
        keep("mail", "type", "reset-password", "to", str(user, "email"), "token", token);
        return null;
    }

    Object logout(Exchange ex) {
        JsonObject user = ex.optionalUser();
        if (user != null) keep("logout", "user", str(user, "email"));
        StubServer.revoke(ex.token());
        return null;
    }

    // ---- card check (registration, new card) ----

    /** Checks a card number with a holder name or a birth date; throws the error both programs read. */
    JsonObject checkCard(String number, String name, String dateOfBirth, JsonObject currentUser) {
        if (number == null || !number.replaceAll("\\s", "").matches("[A-Za-z]\\d{12}[A-Za-z]")) {
            throw fail(422, -151, "verificationInvalid", "Incorrect card number format");
        }
        JsonObject card = card(number);
        if (card == null || bool(card, "voided")) throw fail(422, -150, "verificationInvalid", "This card does not exist");
        if (name != null) {
            if (!words(name).equals(words(str(card, "holder")))) throw fail(422, -155, "unmatchedName", "The name does not match the card");
        } else if (dateOfBirth == null || !LocalDate.parse(str(card, "dateOfBirth")).equals(date(dateOfBirth))) {
            throw fail(422, -156, "verificationInvalid", "The date of birth does not match the card");
        }
        if (LocalDate.parse(str(card, "validFrom")).isAfter(today())) {
            throw new Exchange.Fail(422, obj("httpCode", 422, "errorCode", -153, "reason", "verificationInvalid",
                    "message", "The card is not valid yet", "data", obj("validSince", stamp(str(card, "validFrom")))));
        }
        if (expired(card)) throw fail(422, -158, "cardExpired", "The card has expired");
        JsonObject owner = userOfCard(card);
        if (owner != null && owner != currentUser) {
            throw bool(owner, "active") ? fail(422, -148, "cardAlreadyAttachedWithActiveProfile", "The card already has an account")
                    : fail(422, -149, "cardAlreadyAttachedWithPendingProfile", "The card's account is waiting for activation");
        }
        return card;
    }

    static Set<String> words(String name) {
        return new LinkedHashSet<>(Arrays.asList(name.trim().toLowerCase(Locale.ROOT).split("\\s+")));
    }

    /** POST user/v1/verify/card: a checked card gets a verification (access key and id) for registration. */
    JsonObject verifyCard(Exchange ex) {
        JsonObject user = ex.optionalUser();
        JsonObject card = checkCard(ex.param("cardNumber"), ex.param("name"), ex.param("dateOfBirth"), user);
        JsonObject v = new JsonObject();
        v.addProperty("verificationId", nextId());
        v.addProperty("id", num(v, "verificationId"));
        v.addProperty("state", 1);
        v.addProperty("createdDate", now());
        v.addProperty("accessKey", UUID.randomUUID().toString());
        v.addProperty("isicNumber", str(card, "number"));
        v.addProperty("cardholderName", str(card, "holder"));
        v.addProperty("email", user == null ? "" : str(user, "email"));
        verifications.put(str(v, "verificationId"), v);
        return v;
    }

    /** POST card/v1/newcard: puts a card in the name of the user's current card holder on the signed-in user. */
    JsonObject newCard(Exchange ex) {
        JsonObject user = ex.user();
        JsonObject card = card(ex.param("cardNumber"));
        if (card == null || bool(card, "voided")) throw fail(422, -150, "verificationInvalid", "This card does not exist");
        JsonObject current = cardOf(user);
        checkCard(str(card, "number"), str(current == null ? card : current, "holder"), null, user);
        user.addProperty("card", str(card, "number"));
        return user;
    }

    /** The profile as both programs read it (classic ProfileDetails, app IsicProfileTo). */
    Map<String, Object> profile(Exchange ex, JsonObject user) {
        JsonObject card = cardOf(user);
        // a card whose photo is on file is read-only: its holder shows it as it is
        boolean readOnly = card != null && photos.containsKey(str(card, "number"));
        Map<String, Object> cardJson = card == null ? null : obj(
                "id", num(card, "id"), "isicNumber", str(card, "number"), "cardType", str(card, "type"),
                "cardStatus", cardStatus(card), "status", cardStatus(card), "state", 1,
                "isExpired", expired(card), "remainingDays", remainingDays(card),
                "validFrom", stamp(str(card, "validFrom")), "validUntil", stamp(str(card, "validUntil")),
                "countryGeoId", num(card, "country"), "organizationId", num(card, "organizationId"),
                "cardPreview", List.of("front", "back"), "cardDesignId", 1, "readOnly", readOnly,
                "verificationId", num(card, "id"), "createdDate", stamp(str(card, "validFrom")), "updatedDate", now());
        String number = card == null ? null : str(card, "number");
        return obj("id", num(user, "id"), "userId", num(user, "id"), "cardholderId", num(user, "id"),
                "emailAddress", str(user, "email"), "phoneNumber", str(user, "phone"),
                "cardholderName", card == null ? "" : str(card, "holder"),
                "dateOfBirth", card == null ? "" : stamp(str(card, "dateOfBirth")),
                "allowSendEmailRenewCard", card != null && !"VALID".equals(cardStatus(card)),
                "issuerWebsite", card == null ? null : str(byId("countries", "geoId", num(card, "country")), "renewUrl"),
                "profileImageUrl", number != null && photos.containsKey(number) ? ex.base + "api/user/v1/photo" : "",
                "readOnly", readOnly, "status", bool(user, "active") ? "ACTIVE" : "PENDING", "state", 1,
                "userRoles", List.of("CARDHOLDER"), "verificationType", "CARD", "updatedDate", now(),
                "isicCard", cardJson);
    }

    /** PUT user/v1/profile: stores a new phone number. */
    Map<String, Object> updatePhone(Exchange ex) {
        JsonObject user = ex.user();
        String phone = ex.param("phoneNumber");
        if (phone == null || !phone.replaceAll("[\\s-]", "").matches("\\+?\\d{6,15}")) {
            throw fail(400, 0, "invalidPhoneNumber", "Invalid phone number");
        }
        user.addProperty("phone", phone.replaceAll("[\\s-]", ""));
        return profile(ex, user);
    }

    /** GET user/v1/photo: the stored profile photo. */
    Exchange.Bytes photo(Exchange ex) {
        byte[] photo = photos.get(str(ex.user(), "card"));
        if (photo == null) throw fail(404, 404, "notFound", "No photo");
        return new Exchange.Bytes(Exchange.imageSize(photo) != null && photo[0] == (byte) 0x89 ? "image/png" : "image/jpeg", photo);
    }

    /** Stores a photo for a card when the bytes hold an image large enough to show a face. */
    void storePhoto(String cardNumber, byte[] bytes) {
        int[] size = Exchange.imageSize(bytes);
        if (size == null || size[0] < 64 || size[1] < 64) {
            throw new Exchange.Fail(422, obj("httpCode", 422, "errorCode", -159, "reason", "invalidPhoto",
                    "message", "No face found in the photo"));
        }
        photos.put(cardNumber, bytes);
    }

    // ---- devices ----

    Object registerDevice(Exchange ex) {
        String token = ex.param("deviceToken");
        if (token == null) throw fail(400, 0, "missingDeviceToken", "deviceToken is required");
        messages.removeIf(m -> "device".equals(m.get("kind")) && token.equals(m.get("deviceToken")));
        JsonObject user = ex.optionalUser();
        keep("device", "deviceToken", token, "deviceType", ex.param("deviceType", "android"),
                "user", user == null ? null : str(user, "email"));
        return null;
    }

    Object unregisterDevice(Exchange ex) {
        String token = ex.param("deviceToken");
        messages.removeIf(m -> "device".equals(m.get("kind")) && m.get("deviceToken").equals(token));
        return null;
    }

    // ---- geography ----

    JsonObject geo(long id) {
        return byId("geo", "geoId", id);
    }

    /** The place and its parents: city, region, country. */
    List<JsonObject> geoChain(long id) {
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject g = geo(id); g != null; g = g.has("parent") ? geo(num(g, "parent")) : null) chain.add(g);
        return chain;
    }

    JsonObject geoOf(List<JsonObject> chain, String level) {
        for (JsonObject g : chain) if (level.equals(str(g, "level"))) return g;
        return null;
    }

    String countryName(long geoId) {
        return str(geo(geoId), "name");
    }

    /** GET geolocation/v2/suggestions: places whose name starts with (pattern "x*") or contains the pattern. */
    Map<String, Object> geoSuggestions(Exchange ex) {
        String pattern = ex.param("patterns", "").trim().toLowerCase(Locale.ROOT);
        boolean prefix = pattern.endsWith("*");
        String text = pattern.replace("*", "");
        List<String> patternLevels = ex.params("patternLevels");
        List<String> resultLevels = ex.params("resultLevels");
        List<Object> found = new ArrayList<>();
        for (JsonObject g : all("geo")) {
            String name = str(g, "name").toLowerCase(Locale.ROOT);
            String level = str(g, "level");
            if (text.isEmpty() || !(prefix ? name.startsWith(text) : name.contains(text))) continue;
            if (!patternLevels.isEmpty() && !patternLevels.contains(level)) continue;
            if (!resultLevels.isEmpty() && !resultLevels.contains(level)) continue;
            List<Object> levels = new ArrayList<>();
            for (JsonObject c : geoChain(num(g, "geoId"))) {
                levels.add(obj("geoId", str(c, "geoId"), "geoLevel", str(c, "level"), "name", str(c, "name")));
            }
            found.add(obj("latitude", dbl(g, "latitude"), "longitude", dbl(g, "longitude"), "locations", levels));
        }
        int limit = ex.intParam("limit", found.size());
        return obj("geoLocations", found.subList(0, Math.min(limit, found.size())));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A box from the first four numbers of the text, read as two corners lat,lng: {minLat, minLng, maxLat, maxLng}. */
    static double[] box(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text == null ? "" : text);
        double[] v = new double[4];
        for (int i = 0; i < 4; i++) {
            if (!m.find()) throw fail(400, 0, "invalidBoundingBox", "A bounding box needs two corners: " + text);
            v[i] = Double.parseDouble(m.group());
        }
        return new double[]{Math.min(v[0], v[2]), Math.min(v[1], v[3]), Math.max(v[0], v[2]), Math.max(v[1], v[3])};
    }

    static boolean inBox(JsonObject location, double[] box) {
        double lat = dbl(location, "latitude"), lng = dbl(location, "longitude");
        return lat >= box[0] && lat <= box[2] && lng >= box[1] && lng <= box[3];
    }

    // ---- providers and benefits ----

    JsonObject benefit(Long id) {
        if (id == null) throw fail(400, 0, "missingBenefitId", "benefitId is required");
        JsonObject b = benefits.get(id);
        if (b == null) throw fail(404, 404, "notFound", "No benefit " + id);
        return b;
    }

    Collection<JsonObject> benefits() {
        return benefits.values();
    }

    JsonObject providerOf(JsonObject benefit) {
        return providerOf.get(num(benefit, "id"));
    }

    JsonObject provider(long id) {
        JsonObject p = byId("providers", "id", id);
        if (p == null) throw fail(404, 404, "notFound", "No provider " + id);
        return p;
    }

    JsonObject category(long id) {
        return byId("categories", "id", id);
    }

    /** Valid today. */
    static boolean live(JsonObject b) {
        LocalDate today = today();
        return !LocalDate.parse(str(b, "validSince")).isAfter(today) && !LocalDate.parse(str(b, "validUntil")).isBefore(today);
    }

    static boolean online(JsonObject b) {
        return "ONLINE".equals(str(b, "type")) || bool(b, "availableOnline");
    }

    /** The text is found in the summary, description, provider name, category or tags (any case). */
    boolean textMatches(JsonObject b, String text) {
        if (text == null || text.isBlank()) return true;
        JsonObject category = category(num(b, "category"));
        String all = String.join(" ", str(b, "summary"), String.valueOf(str(b, "description")), str(providerOf(b), "name"),
                str(category, "name"), String.valueOf(str(category(num(category, "parent")), "name")), String.join(" ", strings(b, "tags")));
        return all.toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT));
    }

    /** The benefit's category or its parent is one of the ids (no ids: any). */
    boolean categoryMatches(JsonObject b, Collection<Long> ids) {
        return ids.isEmpty() || ids.contains(num(b, "category")) || ids.contains(num(category(num(b, "category")), "parent"));
    }

    static boolean cardTypeMatches(JsonObject b, Collection<String> types) {
        if (types.isEmpty()) return true;
        for (String t : strings(b, "cardTypes")) for (String wanted : types) if (t.equalsIgnoreCase(wanted)) return true;
        return false;
    }

    /** One of the provider's places lies in the geo item (a city, region or country); places are cities. */
    boolean inGeo(JsonObject location, long geoId) {
        for (JsonObject g : geoChain(num(location, "city"))) if (num(g, "geoId") == geoId) return true;
        return false;
    }

    /** Distance in km from a point to the provider's nearest place; MAX_VALUE without places. */
    static double distance(JsonObject provider, double lat, double lng) {
        double best = Double.MAX_VALUE;
        for (JsonObject l : objects(provider, "locations")) best = Math.min(best, km(lat, lng, dbl(l, "latitude"), dbl(l, "longitude")));
        return best;
    }

    static Set<Long> ids(JsonObject user, String key) {
        Set<Long> out = new LinkedHashSet<>();
        for (String s : strings(user, key)) out.add(Long.parseLong(s));
        return out;
    }

    static void setIds(JsonObject user, String key, Set<Long> ids) {
        JsonArray array = new JsonArray();
        for (Long id : ids) array.add(id);
        user.add(key, array);
    }

    /** Image variants of one picture as both programs list them (sizeCategory, url, width, height). */
    static List<Object> imageSizes(String base, String picture) {
        List<Object> out = new ArrayList<>();
        int[][] sizes = {{240, 160}, {720, 480}, {1440, 960}};
        String[] names = {"THUMBNAIL", "NORMAL", "ORIGINAL"};
        for (int i = 0; i < sizes.length; i++) {
            out.add(obj("sizeCategory", names[i], "url", base + picture + "-" + sizes[i][0] + "x" + sizes[i][1] + ".png",
                    "width", sizes[i][0], "height", sizes[i][1]));
        }
        return out;
    }

    /** A category as both programs read it. */
    Map<String, Object> categoryJson(String base, JsonObject c) {
        if (c == null) return null;
        String icon = base + "media/category-" + num(c, "id") + "-96x96.png";
        return obj("categoryId", num(c, "id"), "parentCategoryId", num(c, "parent"), "name", str(c, "name"),
                "defaultName", str(c, "name"), "translationCode", "category_" + num(c, "id"),
                "categoryL10ns", obj("l10ns", List.of(obj("languageCode", "en", "name", str(c, "name")),
                        obj("languageCode", "cs", "name", str(c, "cs")))),
                "iconUrl", icon, "icons", List.of(obj("sizeCategory", "NORMAL", "url", icon, "width", 96, "height", 96)),
                "coverImageUrl", base + "media/category-cover-" + num(c, "id") + "-720x480.png");
    }

    /** GET benefit/v1/categories: all categories, or only the top ones with root=true, up to limit. */
    Map<String, Object> categories(Exchange ex) {
        boolean rootOnly = Boolean.TRUE.equals(ex.flag("root"));
        List<Object> list = new ArrayList<>();
        for (JsonObject c : all("categories")) {
            if (!rootOnly || num(c, "parent") == 0) list.add(categoryJson(ex.base, c));
        }
        int limit = ex.intParam("limit", list.size());
        return obj("categories", obj("category", list.subList(0, Math.min(limit, list.size()))));
    }

    /** GET benefit/v1/suggestions: provider names, summaries, categories and tags that hold the text. */
    Map<String, Object> suggestions(Exchange ex) {
        String text = ex.param("text", "").trim().toLowerCase(Locale.ROOT);
        Set<String> found = new LinkedHashSet<>();
        if (!text.isEmpty()) {
            for (JsonObject b : benefits()) {
                if (!live(b)) continue;
                List<String> candidates = new ArrayList<>(strings(b, "tags"));
                candidates.add(0, str(providerOf(b), "name"));
                candidates.add(str(b, "summary"));
                candidates.add(str(category(num(b, "category")), "name"));
                for (String c : candidates) if (c.toLowerCase(Locale.ROOT).contains(text)) found.add(c);
            }
        }
        List<Object> out = new ArrayList<>();
        for (String s : found) if (out.size() < 10) out.add(obj("text", s));
        return obj("suggestions", out);
    }

    // ---- news ----

    /** GET news/v1: published news, newest first, by organisation and language, paged by offset/limit. */
    Map<String, Object> news(Exchange ex) {
        Long organization = ex.number("organizationId");
        String language = ex.param("languageCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : all("news")) {
            if (!"PUBLISHED".equals(str(n, "status")) && !Boolean.FALSE.equals(ex.flag("published"))) continue;
            if (organization != null && num(n, "organizationId") != organization) continue;
            if (language != null && !language.equalsIgnoreCase(str(n, "languageCode"))) continue;
            found.add(n);
        }
        found.sort((a, b) -> str(b, "publishedOn").compareTo(str(a, "publishedOn")));
        int offset = Math.min(ex.intParam("offset", 0), found.size());
        int limit = ex.intParam("limit", found.size());
        List<Object> page = new ArrayList<>();
        for (JsonObject n : found.subList(offset, Math.min(found.size(), offset + limit))) page.add(newsJson(ex, n));
        return obj("count", found.size(), "items", page);
    }

    /** One news item as both programs read it (classic News, app NewsTo). */
    Map<String, Object> newsJson(Exchange ex, JsonObject n) {
        String published = stamp(str(n, "publishedOn"));
        return obj("newsId", num(n, "newsId"), "organizationId", num(n, "organizationId"), "status", str(n, "status"),
                "header", str(n, "header"), "languageCode", str(n, "languageCode"), "coverText", str(n, "coverText"),
                "content", str(n, "content"), "coverImageUrl", ex.base + str(n, "coverImage") + "-720x480.png",
                "videoUrl", n.has("videoUrl") ? ex.base + str(n, "videoUrl") : null, "hash", Integer.toHexString(n.hashCode()),
                "createdOn", published, "publishedOn", published, "lastModifiedOn", published,
                "createByUserId", 1, "lastModifiedByUserId", 1);
    }

    JsonObject newsItem(long id) {
        JsonObject n = byId("news", "newsId", id);
        if (n == null || !"PUBLISHED".equals(str(n, "status"))) throw fail(404, 404, "notFound", "No news " + id);
        return n;
    }

    // ---- vouchers ----

    List<JsonObject> vouchersOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : all("vouchers")) if (num(v, "userId") == num(user, "id")) out.add(v);
        return out;
    }

    JsonObject voucher(JsonObject user, long voucherId) {
        for (JsonObject v : vouchersOf(user)) if (num(v, "voucherId") == voucherId) return v;
        throw fail(404, 404, "notFound", "No voucher " + voucherId);
    }

    /**
     * Issues a voucher of the benefit to the user: the next free code of the benefit, within the benefit's
     * usage limit per user. Without a usage limit, a voucher the user already holds and has not used is given again.
     */
    JsonObject issueVoucher(JsonObject user, JsonObject benefit) {
        if (!bool(benefit, "voucherRequired")) throw fail(422, -180, "voucherNotAvailable", "This discount needs no voucher");
        if (LocalDate.parse(str(benefit, "validUntil")).isBefore(today())) {
            throw fail(422, -180, "voucherValidityExpired", "This offer has ended");
        }
        JsonObject card = cardOf(user);
        if (card == null || !"VALID".equals(cardStatus(card)) && !"EXPIRING".equals(cardStatus(card))) {
            throw fail(422, -180, "cardExpired", "A valid card is needed");
        }
        if (!cardTypeMatches(benefit, List.of(str(card, "type")))) throw fail(422, -180, "cardTypeNotEligible", "Not for this card type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject v : vouchersOf(user)) if (num(v, "benefitId") == num(benefit, "id")) mine.add(v);
        boolean limited = benefit.has("usageLimit");
        if (!limited) {
            for (JsonObject v : mine) if (!bool(v, "used")) return v;
        } else if (mine.size() >= num(benefit, "usageLimit")) {
            throw fail(422, -181, "voucherAlreadyExceedLimit", "You have used this offer already");
        }
        Set<String> taken = new LinkedHashSet<>();
        for (JsonObject v : all("vouchers")) taken.add(str(v, "code"));
        for (String code : strings(benefit, "voucherCodes")) {
            if (taken.contains(code)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("voucherId", nextId());
            v.addProperty("benefitId", num(benefit, "id"));
            v.addProperty("userId", num(user, "id"));
            v.addProperty("code", code);
            v.addProperty("issuedOn", now());
            v.addProperty("validTo", str(benefit, "validUntil"));
            root.getAsJsonArray("vouchers").add(v);
            return v;
        }
        throw fail(422, -182, "noMoreFreeVoucher", "No vouchers left");
    }

    /** The picture of a voucher's code (classic offer/v1/{id}/code, app voucher/v1/{id}/code). */
    Exchange.Bytes voucherImage(JsonObject voucher) {
        String mode = str(benefit(num(voucher, "benefitId")), "displayMode");
        return "QR_CODE".equals(mode) ? Exchange.png(300, 300, str(voucher, "code")) : Exchange.png(600, 200, str(voucher, "code"));
    }
}
