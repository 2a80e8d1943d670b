// Stand-in for the programs' back end: the routes of classic (network/ISICService, auth/api/SecurityService, TokenService, VimeoService).
package backend;

import static backend.Data.bool;
import static backend.Data.dbl;
import static backend.Data.num;
import static backend.Data.objects;
import static backend.Data.stamp;
import static backend.Data.str;
import static backend.Data.strings;
import static backend.Exchange.fail;
import static backend.Exchange.obj;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ClassicRoutes {

    /** Default base URLs in classic's code; the program reads each from url.<host>. */
    static final String[] BASE_URLS = {"https://api.example/"};

    private ClassicRoutes() {}

    static void add(StubServer.Routes r) {
        // auth (relative paths under the base URL)
        r.add("POST", "/api/oauth2/token", ex -> ex.data.token(ex));
        r.add("GET", "/api/oauth2/token/refresh", ex -> ex.data.refresh(ex));
        r.add("GET", "/api/oauth2/v1/user/logout", ex -> ex.data.logout(ex));
        r.add("GET", "/api/oauth2/v1/user/activateconfirm", ClassicRoutes::activate);
        r.add("POST", "/api/oauth2/v1/user", ClassicRoutes::register);
        r.add("POST", "/api/oauth2/v1/user/password", ex -> ex.data.changePassword(ex));
        r.add("POST", "/api/oauth2/v1/user/resetpassword", ex -> ex.data.resetPassword(ex));
        // user and card
        r.add("GET", "/api/user/v1/profile", ex -> ex.data.profile(ex, ex.user()));
        r.add("PUT", "/api/user/v1/profile", ex -> ex.data.updatePhone(ex));
        r.add("GET", "/api/user/v1/photo", ex -> ex.data.photo(ex));
        r.add("POST", "/api/user/v1/verify/card", ex -> ex.data.verifyCard(ex));
        r.add("POST", "/api/user/v1/verify/password", ex -> str(ex.user(), "password").equals(ex.param("password")));
        r.add("POST", "/api/card/v1/newcard", ex -> ex.data.profile(ex, ex.data.newCard(ex)));
        r.add("POST", "/api/card/v1/email/renew/card", ClassicRoutes::renewCard);
        r.add("GET", "/api/card/v3/image/{cardType}", ClassicRoutes::cardImage);
        r.add("POST", "/api/google/v1/image/upload", ex -> {
            ex.data.storePhoto(str(ex.user(), "card"), ex.part("file"));
            return null;
        });
        // texts, places, versions
        r.add("GET", "/api/isic/v1/terms", ClassicRoutes::terms);
        r.add("GET", "/api/geolocation/v2/suggestions", ex -> ex.data.geoSuggestions(ex));
        r.add("GET", "/api/toplocation/v1", ClassicRoutes::topDestinations);
        r.add("GET", "/api/news/v1", ex -> ex.data.news(ex));
        r.add("GET", "/api/lp/v1/localpurchases", ClassicRoutes::localPurchases);
        r.add("GET", "/api/app/v1/latest", ex -> ex.data.root.get("version"));
        r.add("GET", "/api/v2/video/{videoId}.json", ClassicRoutes::vimeo);
        // discounts
        r.add("GET", "/api/benefit/v1/categories", ex -> ex.data.categories(ex));
        r.add("GET", "/api/benefit/v1/suggestions", ex -> ex.data.suggestions(ex));
        r.add("GET", "/api/benefit/v1/search", ex -> page(ex, search(ex, null), ex.intParam("offset", 0), ex.intParam("limit", 10)));
        r.add("GET", "/api/benefit/v1/search/locations/byboundingbox", ClassicRoutes::locationsInBox);
        r.add("GET", "/api/benefit/v1/favorite", ex -> {
            Set<Long> ids = Data.ids(ex.user(), "favoriteBenefits");
            return page(ex, search(ex, b -> ids.contains(num(b, "id"))), 0, Integer.MAX_VALUE);
        });
        r.add("POST", "/api/benefit/v1/favorite", ClassicRoutes::addFavorite);
        r.add("POST", "/api/benefit/v1/favorite/batch", ClassicRoutes::favoritesBatch);
        r.add("DELETE", "/api/benefit/v1/favorite/{benefitId}", ex -> {
            JsonObject user = ex.user();
            Set<Long> ids = Data.ids(user, "favoriteBenefits");
            ids.remove(ex.pathId("benefitId"));
            Data.setIds(user, "favoriteBenefits", ids);
            return null;
        });
        r.add("GET", "/api/benefit/v1", ClassicRoutes::byProviderAndLocation);
        r.add("GET", "/api/benefit/v1/{benefitId}", ex -> discount(ex, ex.data.benefit(ex.pathId("benefitId")), ex.optionalUser()));
        r.add("GET", "/api/benefit/v1/{benefitId}/locations", ClassicRoutes::benefitLocations);
        // limited offers (coupons) and vouchers
        r.add("GET", "/api/offer/v1/countries", ClassicRoutes::couponCountries);
        r.add("GET", "/api/offer/v1/voucher/count", ClassicRoutes::voucherCount);
        r.add("POST", "/api/offer/v1/issue", ex -> {
            JsonObject voucher = ex.data.issueVoucher(ex.user(), ex.data.benefit(ex.number("benefitId")));
            return obj("voucherId", num(voucher, "voucherId"), "voucherCode", str(voucher, "code"));
        });
        r.add("GET", "/api/offer/v1/{voucherId}/code", ex -> ex.data.voucherImage(ex.data.voucher(ex.user(), ex.pathId("voucherId"))));
        r.add("GET", "/api/offer/v1", ClassicRoutes::coupons);
        r.add("GET", "/api/offer/v1/{couponId}", ex -> {
            JsonObject b = ex.data.benefit(ex.pathId("couponId"));
            if (!bool(b, "limitedOffer")) throw fail(404, 404, "notFound", "No limited offer " + num(b, "id"));
            return discount(ex, b, ex.optionalUser());
        });
        // messages and devices
        r.add("POST", "/api/email/v1/contact", ClassicRoutes::contact);
        r.add("POST", "/api/email/v1/benefit/feedback", ClassicRoutes::feedback);
        r.add("POST", "/api/device/v1", ex -> ex.data.registerDevice(ex));
        r.add("DELETE", "/api/device/v1", ex -> ex.data.unregisterDevice(ex));
        r.add("POST", "/api/v1/message", ex -> {
            ex.data.keepRequest("message-event", ex);
            return null;
        });
    }

    // ---- account ----

    /** POST api/oauth2/v1/user: a new account on a checked card; it waits for its activation e-mail. */
    private static Object register(Exchange ex) {
        Data data = ex.data;
        JsonObject verification = data.verifications.get(ex.param("verificationId", ""));
        if (verification == null) throw fail(400, -184, "verificationInvalid", "Check the card first");
        if (!str(verification, "accessKey").equals(ex.param("accessKey"))) throw fail(400, -185, "verificationInvalid", "Invalid access key");
        String email = ex.param("username", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, -101, "invalidEmail", "Invalid e-mail");
        if (data.user(email) != null) throw fail(400, -100, "emailTaken", "This e-mail already has an account");
        String password = ex.param("password", "");
        if (password.length() < 6) throw fail(400, 0, "invalidPassword", "The password is too short");
        data.checkCard(str(verification, "isicNumber"), str(verification, "cardholderName"), null, null);
        JsonObject user = new JsonObject();
        user.addProperty("id", data.nextId());
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("phone", "");
        user.addProperty("card", str(verification, "isicNumber"));
        user.addProperty("active", false);
        user.addProperty("activationToken", UUID.randomUUID().toString());
        user.add("favoriteBenefits", new com.google.gson.JsonArray());
        user.add("favoriteProviders", new com.google.gson.JsonArray());
        data.root.getAsJsonArray("users").add(user);
        data.verifications.remove(str(verification, "verificationId"));
        data.keep("mail", "type", "activation", "to", email, "token", str(user, "activationToken"));
        return null;
    }

    private static Object activate(Exchange ex) {
        String token = ex.param("activateAccountToken");
        for (JsonObject user : ex.data.all("users")) {
            if (token != null && token.equals(str(user, "activationToken"))) {
                user.addProperty("active", true);
                user.remove("activationToken");
                return null;
            }
        }
        // a link that does not validate: the login screen's validation error (a 4xx it does not read as a known server error)
        throw fail(422, 0, "invalidToken", "This activation link is not valid");
    }

    private static Object renewCard(Exchange ex) {
        JsonObject user = ex.user();
        JsonObject card = ex.data.cardOf(user);
        if (card == null || "VALID".equals(Data.cardStatus(card))) throw fail(422, 0, "renewalNotAllowed", "The card does not need renewing");
        ex.data.keep("mail", "type", "renew-card", "to", str(user, "email"), "card", str(card, "number"));
        return null;
    }

    private static Object cardImage(Exchange ex) {
        JsonObject card = ex.data.cardOf(ex.user());
        String side = ex.path("cardType");
        if (card == null || !List.of("front", "back").contains(side)) throw fail(404, 404, "notFound", "No card image " + side);
        return Exchange.png(856, 540, side + " " + str(card, "type") + " " + str(card, "number"));
    }

    // ---- texts and places ----

    private static Object terms(Exchange ex) {
        JsonObject texts = ex.data.root.getAsJsonObject("terms").getAsJsonObject(ex.param("term", ""));
        if (texts == null) throw fail(404, 404, "notFound", "No text " + ex.param("term"));
        String language = ex.param("language", "en");
        return str(texts, texts.has(language) ? language : "en");
    }

    private static Object topDestinations(Exchange ex) {
        List<Object> out = new ArrayList<>();
        for (JsonObject g : ex.data.all("geo")) {
            if (!bool(g, "top")) continue;
            List<JsonObject> chain = ex.data.geoChain(num(g, "geoId"));
            out.add(obj("title", str(g, "name"), "description", str(g, "description"),
                    "imageUrl", ex.base + str(g, "image") + "-720x480.png", "cityId", str(g, "geoId"),
                    "regionId", str(ex.data.geoOf(chain, "REGION"), "geoId"), "countryId", str(ex.data.geoOf(chain, "COUNTRY"), "geoId"),
                    "latitude", dbl(g, "latitude"), "longitude", dbl(g, "longitude")));
        }
        return out;
    }

    private static Object localPurchases(Exchange ex) {
        List<Object> items = new ArrayList<>();
        for (JsonObject c : ex.data.all("countries")) {
            items.add(obj("countryGeoId", num(c, "geoId"), "countryName", ex.data.countryName(num(c, "geoId")), "website", str(c, "purchaseUrl")));
        }
        return obj("defaultWebsite", str(ex.data.root, "purchaseDefault"), "items", items);
    }

    /** Vimeo's thumbnail list, for videos that the data's media or news name. */
    private static Object vimeo(Exchange ex) {
        String video = "video/" + ex.path("videoId");
        boolean known = ex.data.root.toString().contains("\"" + video + "\"");
        if (!known) throw fail(404, 404, "notFound", "No video " + ex.path("videoId"));
        // Vimeo's v2 video JSON gives an array holding one object with the title, description,
        // several thumbnail sizes and more, for any public video. This stub answers only for ids
        // whose "video/<id>" string appears somewhere in the loaded data, giving a 404 for others,
        // and its object holds thumbnail_large alone.
        return List.of(obj("thumbnail_large", ex.base + "media/vimeo-" + ex.path("videoId") + "-640x360.png"));
    }

    // ---- discounts ----

    /**
     * Live benefits matching the search options: queryString, categoryIds, cardTypes, onlineOffer, limitedOffer,
     * countryId/regionId/cityId and latitude/longitude/radius (km, default 50). Benefits without places
     * (online only) pass the place filters. With a point, the nearest come first.
     */
    static List<JsonObject> search(Exchange ex, java.util.function.Predicate<JsonObject> extra) {
        Data data = ex.data;
        List<Long> categories = ex.longs("categoryIds");
        List<String> cardTypes = ex.params("cardTypes");
        Boolean online = ex.flag("onlineOffer");
        Boolean limited = ex.flag("limitedOffer");
        List<Long> places = new ArrayList<>();
        for (String key : new String[]{"countryId", "regionId", "cityId"}) if (ex.number(key) != null) places.add(ex.number(key));
        Double lat = ex.decimal("latitude"), lng = ex.decimal("longitude");
        double radius = ex.intParam("radius", 50);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : data.benefits()) {
            if (!Data.live(b) || (extra != null && !extra.test(b))) continue;
            if (!data.textMatches(b, ex.param("queryString")) || !data.categoryMatches(b, categories)) continue;
            if (!Data.cardTypeMatches(b, cardTypes)) continue;
            if (online != null && Data.online(b) != online) continue;
            if (limited != null && bool(b, "limitedOffer") != limited) continue;
            List<JsonObject> locations = objects(data.providerOf(b), "locations");
            if (!locations.isEmpty()) {
                boolean inPlace = places.stream().allMatch(id -> locations.stream().anyMatch(l -> data.inGeo(l, id)));
                boolean near = lat == null || lng == null || Data.distance(data.providerOf(b), lat, lng) <= radius;
                if (!inPlace || !near) continue;
            }
            found.add(b);
        }
        if (lat != null && lng != null) found.sort(Comparator.comparingDouble(b -> Data.distance(data.providerOf(b), lat, lng)));
        return found;
    }

    /** DiscountResponse / CouponResponse: {count, items: {benefits: [...]}}. */
    private static Object page(Exchange ex, List<JsonObject> found, int offset, int limit) {
        JsonObject user = ex.optionalUser();
        List<Object> page = new ArrayList<>();
        int from = Math.min(offset, found.size());
        for (JsonObject b : found.subList(from, (int) Math.min(found.size(), (long) from + limit))) page.add(discount(ex, b, user));
        return obj("count", found.size(), "items", obj("benefits", page));
    }

    private static Object byProviderAndLocation(Exchange ex) {
        List<Long> providers = ex.longs("providerIds");
        List<Long> locations = ex.longs("locationIds");
        List<JsonObject> found = search(ex, b -> {
            JsonObject p = ex.data.providerOf(b);
            return (providers.isEmpty() || providers.contains(num(p, "id")))
                    && (locations.isEmpty() || objects(p, "locations").stream().anyMatch(l -> locations.contains(num(l, "id"))));
        });
        return page(ex, found, ex.intParam("offset", 0), ex.intParam("limit", 100));
    }

    /** A benefit as classic's Discount/Coupon reads it. */
    static Map<String, Object> discount(Exchange ex, JsonObject b, JsonObject user) {
        Data data = ex.data;
        JsonObject p = data.providerOf(b);
        List<JsonObject> mine = new ArrayList<>();
        if (user != null) for (JsonObject v : data.vouchersOf(user)) if (num(v, "benefitId") == num(b, "id")) mine.add(v);
        JsonObject last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        List<Object> media = new ArrayList<>();
        String image = null;
        for (String m : strings(b, "media")) {
            if (m.startsWith("video/")) {
                String id = m.substring(6);
                media.add(obj("name", "Video " + id, "type", "VIDEO_VIMEO", "url", ex.base + m,
                        "vimeoThumbnailUrl", ex.base + "media/vimeo-" + id + "-640x360.png"));
            } else {
                if (image == null) image = ex.base + m + "-720x480.png";
                media.add(obj("name", m.substring(m.lastIndexOf('/') + 1), "type", "IMAGE", "url", ex.base + m + "-1440x960.png",
                        "images", obj("images", Data.imageSizes(ex.base, m))));
            }
        }
        String offer = switch (String.valueOf(str(b, "offerType"))) {
            case "PERCENTAGE" -> num(b, "amount") + "%";
            case "CURRENCY" -> num(b, "amount") + " " + str(b, "currency");
            case "FREE" -> "FREE";
            default -> "SPECIAL OFFER";
        };
        Map<String, Object> json = new LinkedHashMap<>(obj(
                "benefitId", num(b, "id"), "externalId", num(b, "id"), "type", str(b, "type"), "status", Data.live(b) ? "ACTIVE" : "EXPIRED",
                "summary", str(b, "summary"), "benefitSummary", str(b, "summary"), "description", str(b, "description"),
                "availableOnline", Data.online(b), "webUrl", str(b, "webUrl"), "imageUrl", image != null ? image : ex.base + str(p, "logo") + "-240x240.png",
                "offerType", str(b, "offerType"), "offerValue", offer, "offerCurrencyCode", str(b, "currency"),
                "cardTypes", obj("cardType", strings(b, "cardTypes")), "createdOn", stamp(str(b, "createdOn")),
                "lastModifiedOn", stamp(str(b, "createdOn")), "validSince", stamp(str(b, "validSince")), "validUntil", stamp(str(b, "validUntil")),
                "primaryCategory", data.categoryJson(ex.base, data.category(num(b, "category"))),
                "provider", obj("providerId", num(p, "id"), "externalId", num(p, "id"), "name", str(p, "name"),
                        "description", str(p, "description"), "status", "ACTIVE"),
                "media", obj("items", media), "limitedOffer", bool(b, "limitedOffer"),
                "voucherRequired", bool(b, "voucherRequired"),
                "voucherSetting", bool(b, "voucherRequired") ? obj("usageLimit", b.has("usageLimit") ? num(b, "usageLimit") : null,
                        "displayMode", str(b, "displayMode")) : null,
                "voucher", last == null ? null : obj("voucherId", num(last, "voucherId"), "voucherCode", str(last, "code")),
                "usedVoucher", mine.stream().anyMatch(v -> bool(v, "used")), "totalIssuedVoucher", mine.size(),
                "favorite", user != null && Data.ids(user, "favoriteBenefits").contains(num(b, "id")),
                "shortLink", ex.base + "b/" + num(b, "id")));
        if (bool(b, "limitedOffer")) {
            json.put("oneUseOnly", num(b, "usageLimit") == 1);
            json.put("voucherType", str(b, "displayMode"));
            json.put("expired", !Data.live(b));
        }
        return json;
    }

    /** A provider's place as classic's DiscountLocation/CouponLocation reads it. */
    private static Map<String, Object> location(Exchange ex, JsonObject p, JsonObject l, List<Object> benefits) {
        List<JsonObject> chain = ex.data.geoChain(num(l, "city"));
        JsonObject region = ex.data.geoOf(chain, "REGION"), country = ex.data.geoOf(chain, "COUNTRY");
        return obj("locationId", num(l, "id"), "name", str(l, "name"), "type", "STORE", "status", "ACTIVE",
                "address1", str(l, "address1"), "postalCode", Long.parseLong(str(l, "postalCode")), "phone", str(l, "phone"),
                "latitude", dbl(l, "latitude"), "longitude", dbl(l, "longitude"),
                "city", obj("cityGeoId", num(l, "city"), "name", str(chain.get(0), "name"), "regionGeoId", num(region, "geoId"),
                        "regionName", str(region, "name"), "countryGeoId", num(country, "geoId"), "countryName", str(country, "name")),
                "provider", obj("providerId", num(p, "id"), "name", str(p, "name"), "description", str(p, "description")),
                "benefitsList", obj("benefits", benefits));
    }

    private static Object locationsInBox(Exchange ex) {
        double[] box = Data.box(ex.param("boundingBox"));
        List<JsonObject> found = search(ex, null);
        JsonObject user = ex.optionalUser();
        List<Object> out = new ArrayList<>();
        for (JsonObject p : ex.data.all("providers")) {
            List<Object> benefits = new ArrayList<>();
            for (JsonObject b : found) if (num(ex.data.providerOf(b), "id") == num(p, "id")) benefits.add(discount(ex, b, user));
            if (benefits.isEmpty()) continue;
            for (JsonObject l : objects(p, "locations")) if (Data.inBox(l, box)) out.add(location(ex, p, l, benefits));
        }
        return obj("count", out.size(), "items", obj("locations", out));
    }

    /** A benefit's places, narrowed by countryId/regionId/cityId and latitude/longitude/radius, up to limit. */
    private static Object benefitLocations(Exchange ex) {
        JsonObject b = ex.data.benefit(ex.pathId("benefitId"));
        JsonObject p = ex.data.providerOf(b);
        List<Object> benefits = List.of(discount(ex, b, ex.optionalUser()));
        Double lat = ex.decimal("latitude"), lng = ex.decimal("longitude");
        List<Object> out = new ArrayList<>();
        for (JsonObject l : objects(p, "locations")) {
            boolean inPlace = true;
            for (String key : new String[]{"countryId", "regionId", "cityId"}) {
                if (ex.number(key) != null) inPlace &= ex.data.inGeo(l, ex.number(key));
            }
            if (lat != null && lng != null && Data.km(lat, lng, dbl(l, "latitude"), dbl(l, "longitude")) > ex.intParam("radius", 50)) inPlace = false;
            if (inPlace && out.size() < ex.intParam("limit", 100)) out.add(location(ex, p, l, benefits));
        }
        return obj("count", out.size(), "items", obj("locations", out));
    }

    private static Object addFavorite(Exchange ex) {
        JsonObject user = ex.user();
        long id = num(ex.data.benefit(ex.number("benefitId")), "id");
        Set<Long> ids = Data.ids(user, "favoriteBenefits");
        ids.add(id);
        Data.setIds(user, "favoriteBenefits", ids);
        return obj("id", ex.data.nextId(), "entityId", id, "entityType", ex.number("entityType"), "state", 1,
                "updatedDate", Data.now(), "userId", num(user, "id"));
    }

    private static Object favoritesBatch(Exchange ex) {
        JsonObject user = ex.user();
        Set<Long> ids = Data.ids(user, "favoriteBenefits");
        for (Long id : ex.longs("idsToAdd")) ids.add(num(ex.data.benefit(id), "id"));
        ids.removeAll(ex.longs("idsToRemove"));
        Data.setIds(user, "favoriteBenefits", ids);
        return null;
    }

    // ---- limited offers ----

    private static List<Long> countriesOf(Exchange ex, JsonObject b) {
        List<Long> out = new ArrayList<>();
        for (JsonObject l : objects(ex.data.providerOf(b), "locations")) {
            long country = num(ex.data.geoOf(ex.data.geoChain(num(l, "city")), "COUNTRY"), "geoId");
            if (!out.contains(country)) out.add(country);
        }
        return out;
    }

    /** Countries with live limited offers and how many; with createdSince (a date), only offers created since. */
    private static Object couponCountries(Exchange ex) {
        java.time.LocalDate since = Data.date(ex.param("createdSince"));
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (JsonObject b : ex.data.benefits()) {
            if (!bool(b, "limitedOffer") || !Data.live(b)) continue;
            if (since != null && java.time.LocalDate.parse(str(b, "createdOn")).isBefore(since)) continue;
            for (Long country : countriesOf(ex, b)) counts.merge(country, 1, Integer::sum);
        }
        List<Object> items = new ArrayList<>();
        counts.forEach((country, count) -> items.add(obj("countryGeoId", country, "count", count)));
        return obj("items", items);
    }

    private static Object coupons(Exchange ex) {
        long country = ex.number("countryGeoId") == null ? 0 : ex.number("countryGeoId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : ex.data.benefits()) {
            if (bool(b, "limitedOffer") && Data.live(b) && countriesOf(ex, b).contains(country)) found.add(b);
        }
        return page(ex, found, ex.intParam("offset", 0), ex.intParam("limit", 20));
    }

    /** Vouchers of the benefit that the user holds (anyone's, when signed out). */
    private static Object voucherCount(Exchange ex) {
        long benefit = num(ex.data.benefit(ex.number("benefitId")), "id");
        JsonObject user = ex.optionalUser();
        int count = 0;
        for (JsonObject v : user == null ? ex.data.all("vouchers") : ex.data.vouchersOf(user)) if (num(v, "benefitId") == benefit) count++;
        return obj("totalIssuedVoucher", count);
    }

    // ---- messages ----

    private static Object contact(Exchange ex) {
        String email = ex.param("email"), message = ex.param("message");
        if (email == null || !email.contains("@") || message == null) throw fail(400, -101, "invalidContact", "E-mail and message are required");
        ex.data.keepRequest("contact", ex);
        return null;
    }

    private static Object feedback(Exchange ex) {
        if (ex.param("topic") == null) throw fail(400, 0, "invalidFeedback", "A topic is required");
        ex.data.keepRequest("feedback", ex);
        return null;
    }
}
