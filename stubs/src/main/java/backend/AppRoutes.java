// Stand-in for the programs' back end: the routes of app (api/*.kt, news/NewsApi, app/registration/RegistrationApi, and the missing service.* callers).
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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Paths under /api/ that come from api/*.kt, news/NewsApi.kt and RegistrationApi.kt are the code's own. The
 * discount, voucher and feedback services are missing from the code; their paths here are this stand-in's
 * choice (provider/v1/..., voucher/v1/..., cms/v1/feedback, benefit/v1/{id}) and may be changed to what the
 * app's service interfaces settle on.
 */
final class AppRoutes {

    /** Default base URLs in app's code; the program reads each from url.<host>. */
    static final String[] BASE_URLS = {"https://production-m.service.example/api/", "https://api.voucher-service.example/",
            "https://stub.backend.example/baseApp/"};

    private AppRoutes() {}

    static void add(StubServer.Routes r) {
        // session
        r.add("POST", "/api/oauth2/token", ex -> ex.data.token(ex));
        r.add("GET", "/api/oauth2/token/refresh", ex -> ex.data.refresh(ex));
        r.add("GET", "/api/oauth2/v1/user/logout", ex -> ex.data.logout(ex));
        // the app reads a refused password change as 422 (app/changepassword/ChangePasswordViewModel)
        r.add("POST", "/api/oauth2/v1/user/password", ex -> {
            try {
                return ex.data.changePassword(ex);
            } catch (Exchange.Fail refused) {
                throw refused.status == 400 ? new Exchange.Fail(422, refused.body) : refused;
            }
        });
        r.add("POST", "/api/oauth2/v1/user/resetpassword", ex -> ex.data.resetPassword(ex));
        // api/*.kt
        r.add("GET", "/api/user/v1/profile", ex -> ex.data.profile(ex, ex.user()));
        r.add("PUT", "/api/user/v1/profile", ex -> ex.data.updatePhone(ex));
        r.add("GET", "/api/user/v1/photo", ex -> ex.data.photo(ex));
        r.add("POST", "/api/user/v1/verify/card", ex -> ex.data.verifyCard(ex));
        r.add("POST", "/api/card/v1/newcard", ex -> ex.data.profile(ex, ex.data.newCard(ex)));
        r.add("GET", "/api/revalidationSettings/v1/resolved", ex -> {
            JsonObject card = ex.data.cardOf(ex.user());
            return obj("externalRedirectUrl", card == null ? str(ex.data.root, "purchaseDefault")
                    : str(ex.data.byId("countries", "geoId", num(card, "country")), "renewUrl"));
        });
        r.add("GET", "/api/geolocation/v2/suggestions", ex -> ex.data.geoSuggestions(ex));
        r.add("GET", "/api/geolocation/v1/countries", ex -> {
            List<Object> countries = new ArrayList<>();
            for (JsonObject g : ex.data.all("geo")) {
                if ("COUNTRY".equals(str(g, "level"))) countries.add(obj("countryGeoId", num(g, "geoId"), "name", str(g, "name")));
            }
            return obj("countries", countries);
        });
        r.add("POST", "/api/device/v1", ex -> ex.data.registerDevice(ex));
        r.add("DELETE", "/api/device/v1", ex -> ex.data.unregisterDevice(ex));
        r.add("POST", "/api/events/v1", ex -> {
            if (ex.param("type") == null) throw fail(400, 0, "invalidEvent", "An event needs a type");
            ex.data.keepRequest("event", ex);
            return null;
        });
        // news/NewsApi.kt
        r.add("GET", "/api/news/v1", ex -> ex.data.news(ex));
        r.add("GET", "/api/news/v1/{newsId}", ex -> ex.data.newsJson(ex, ex.data.newsItem(ex.pathId("newsId"))));
        // app/registration/RegistrationApi.kt
        r.add("POST", "/api/registrations/v2/verification", AppRoutes::verifyRegistration);
        r.add("GET", "/api/registrations/v1/{id}/context", AppRoutes::registrationContext);
        // the app asks the parent with consent {email} and verifies the parent's code with consent/verification {code}
        r.add("POST", "/api/registrations/v1/{id}/consent", AppRoutes::requestParentalConsent);
        r.add("POST", "/api/registrations/v1/{id}/consent/verification", AppRoutes::giveConsent);
        r.add("POST", "/api/registrations/v1/{id}/profile", AppRoutes::createProfile);
        // discounts (service interfaces missing from the code)
        r.add("GET", "/api/benefit/v1/categories", ex -> ex.data.categories(ex));
        r.add("GET", "/api/benefit/v1/suggestions", ex -> ex.data.suggestions(ex));
        r.add("GET", "/api/provider/v1/search", ex -> {
            List<JsonObject> providers = providers(ex);
            List<Object> page = new ArrayList<>();
            for (JsonObject p : page(ex, providers)) page.add(provider(ex, p, matching(ex, p)));
            return obj("providers", page, "count", providers.size());
        });
        r.add("GET", "/api/provider/v1/search/count", ex -> obj("count", providers(ex).size()));
        r.add("GET", "/api/provider/v1/search/locations", AppRoutes::locations);
        r.add("GET", "/api/provider/v1/favorite", ex -> {
            List<Object> items = new ArrayList<>();
            for (Long id : Data.ids(ex.user(), "favoriteProviders")) {
                JsonObject p = ex.data.provider(id);
                items.add(provider(ex, p, objects(p, "benefits").stream().filter(Data::live).toList()));
            }
            return obj("items", items, "total", items.size());
        });
        r.add("POST", "/api/provider/v1/favorite", ex -> favorite(ex, ex.number("providerId"), true));
        r.add("DELETE", "/api/provider/v1/favorite/{providerId}", ex -> favorite(ex, ex.pathId("providerId"), false));
        r.add("POST", "/api/cms/v1/feedback", ex -> {
            String email = ex.param("email");
            if (email == null || !email.contains("@")) throw fail(400, 0, "invalidFeedback", "An e-mail is required");
            ex.data.keepRequest("feedback", ex);
            return null;
        });
        r.add("GET", "/api/benefit/v1/{benefitId}", ex -> simplifiedBenefit(ex, ex.data.benefit(ex.pathId("benefitId"))));
        r.add("GET", "/api/benefit/v1/{benefitId}/redirect", ex -> {
            JsonObject b = ex.data.benefit(ex.pathId("benefitId"));
            JsonObject card = ex.data.cardOf(ex.user());
            if (card == null || "EXPIRED".equals(Data.cardStatus(card)) || "VOIDED".equals(Data.cardStatus(card))) {
                throw fail(422, -180, "cardExpired", "A valid card is needed");
            }
            String url = str(b, "webUrl") != null ? str(b, "webUrl") : str(ex.data.providerOf(b), "website");
            if (url == null) throw fail(404, 404, "notFound", "This discount has no web page");
            return obj("externalRedirectUrl", url);
        });
        // vouchers (service interface missing from the code)
        r.add("GET", "/api/voucher/v1", AppRoutes::vouchers);
        r.add("POST", "/api/voucher/v1/issue", ex -> {
            ex.data.keepRequest("issue", ex);
            return voucher(ex.data.issueVoucher(ex.user(), ex.data.benefit(ex.number("benefitId"))), ex.data);
        });
        r.add("GET", "/api/voucher/v1/{voucherId}", ex -> voucher(ex.data.voucher(ex.user(), ex.pathId("voucherId")), ex.data));
        r.add("POST", "/api/voucher/v1/{voucherId}/redeem", ex -> {
            JsonObject v = ex.data.voucher(ex.user(), ex.pathId("voucherId"));
            if (bool(v, "used")) throw fail(422, -181, "voucherAlreadyUsed", "This voucher was used already");
            v.addProperty("used", true);
            v.addProperty("usedOn", Data.now());
            return voucher(v, ex.data);
        });
        r.add("POST", "/api/voucher/v1/{voucherId}/refresh", ex -> voucher(ex.data.voucher(ex.user(), ex.pathId("voucherId")), ex.data));
        // the code picture at VoucherCodeUrl's address (loaded as an image, without the session's token)
        r.add("GET", "/api/voucher/v1/{voucherId}/code", ex -> {
            for (JsonObject v : ex.data.all("vouchers")) if (num(v, "voucherId") == ex.pathId("voucherId")) return ex.data.voucherImage(v);
            throw fail(404, 404, "notFound", "No voucher " + ex.path("voucherId"));
        });
    }

    // ---- registration ----

    private static JsonObject registration(Exchange ex) {
        JsonObject reg = ex.data.verifications.get(ex.path("id"));
        if (reg == null) throw fail(404, 404, "notFound", "No registration " + ex.path("id"));
        if (!str(reg, "registrationAccessKey").equals(ex.header("ISIC-Access-Key"))) throw fail(401, 0, "unauthorized", "Wrong access key");
        return reg;
    }

    /** Checks the card (number, name, birth date); a card that may register gets a registration id and access key. */
    private static Object verifyRegistration(Exchange ex) {
        String number = ex.param("isicNumber"), name = ex.param("personName"), born = ex.param("dateOfBirth");
        Map<String, Object> answer = new LinkedHashMap<>(obj("isicNumber", number, "personName", name, "dateOfBirth", born));
        JsonObject card;
        try {
            card = ex.data.checkCard(number, name, null, null);
            if (born != null && !LocalDate.parse(str(card, "dateOfBirth")).equals(Data.date(born))) {
                throw fail(422, -156, "verificationInvalid", "The date of birth does not match the card");
            }
        } catch (Exchange.Fail f) {
            Object code = ((Map<?, ?>) f.body).get("errorCode");
            if (List.of(-148, -149).contains(code)) throw f;
            answer.put("result", "INVALID");
            answer.put("reason", code.equals(-155) ? "UNMATCHED_NAME" : code.equals(-158) ? "EXPIRED" : code.equals(-153) ? "VALID_IN_FUTURE" : "INVALID");
            return answer;
        }
        JsonObject reg = new JsonObject();
        reg.addProperty("registrationId", UUID.randomUUID().toString());
        reg.addProperty("registrationAccessKey", UUID.randomUUID().toString());
        reg.addProperty("card", str(card, "number"));
        boolean minor = Period.between(LocalDate.parse(str(card, "dateOfBirth")), Data.today()).getYears() < 18;
        reg.addProperty("parentalConsentStatus", minor ? "REQUIRED" : "NOT_REQUIRED");
        ex.data.verifications.put(str(reg, "registrationId"), reg);
        answer.put("result", "VALID");
        answer.put("registrationId", str(reg, "registrationId"));
        answer.put("registrationAccessKey", str(reg, "registrationAccessKey"));
        return answer;
    }

    private static Object registrationContext(Exchange ex) {
        JsonObject reg = registration(ex);
        List<Object> consents = new ArrayList<>();
        String[][] kinds = {{"MANDATORY", "TERMS_OF_USE", "https://www.app-service.example/terms-of-use/"},
                {"ISSUER_MANDATORY", "PRIVACY_POLICY", "https://www.app-service.example/privacy-policy/"},
                {"ISSUER_MARKETING", "NEWSLETTER", "https://www.app-service.example/privacy-policy/"}};
        for (String[] k : kinds) consents.add(obj("type", k[0], "code", k[1], "links", List.of(obj("language", "en", "link", k[2]))));
        return obj("registrationId", str(reg, "registrationId"), "parentalConsentStatus", str(reg, "parentalConsentStatus"), "consents", consents);
    }

    /** Sends the parent a consent e-mail holding a four-digit code. */
    private static Object requestParentalConsent(Exchange ex) {
        JsonObject reg = registration(ex);
        String parent = ex.param("email");
        if (parent == null || !parent.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, -101, "invalidEmail", "Invalid e-mail");
        String code = String.format("%04d", Math.abs(UUID.randomUUID().hashCode()) % 10_000);
        reg.addProperty("parentalCode", code);
        reg.addProperty("parentalConsentStatus", "REQUESTED");
        ex.data.keep("mail", "type", "parental-consent", "to", parent, "code", code, "registrationId", str(reg, "registrationId"));
        return null;
    }

    /** A consent: the parent's code (verifies parental consent) or a consent type the user accepts. */
    private static Object giveConsent(Exchange ex) {
        JsonObject reg = registration(ex);
        String code = ex.param("code");
        if (reg.has("parentalCode") && code != null && !code.equals(str(reg, "parentalCode")) && ex.param("type") == null) {
            throw fail(400, 0, "verificationInvalid", "Wrong consent code");
        }
        if (code != null && code.equals(str(reg, "parentalCode"))) reg.addProperty("parentalConsentStatus", "VERIFIED");
        if (ex.param("type") != null) reg.addProperty("consent." + ex.param("type"), true);
        return null;
    }

    /** Creates the account; it waits for its activation e-mail, the answer's token signs the user in meanwhile. */
    private static Object createProfile(Exchange ex) {
        JsonObject reg = registration(ex);
        Data data = ex.data;
        List<String> consents = new ArrayList<>();
        JsonElement given = ex.json == null ? null : ex.json.get("consents");
        if (given != null && given.isJsonArray()) for (JsonElement c : given.getAsJsonArray()) consents.add(c.getAsString());
        if (!consents.containsAll(List.of("MANDATORY", "ISSUER_MANDATORY"))) throw fail(422, 0, "consentsMissing", "The mandatory consents are needed");
        if ("REQUIRED".equals(str(reg, "parentalConsentStatus")) || "REQUESTED".equals(str(reg, "parentalConsentStatus"))) {
            throw fail(422, 0, "parentalConsentMissing", "A parent has to agree first");
        }
        String email = ex.param("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, -101, "invalidEmail", "Invalid e-mail");
        if (data.user(email) != null) throw fail(422, -100, "emailTaken", "This e-mail already has an account");
        if (ex.param("password", "").length() < 6) throw fail(400, 0, "invalidPassword", "The password is too short");
        JsonObject user = new JsonObject();
        user.addProperty("id", data.nextId());
        user.addProperty("email", email);
        user.addProperty("password", ex.param("password"));
        user.addProperty("phone", "");
        user.addProperty("card", str(reg, "card"));
        user.addProperty("active", false);
        user.addProperty("activationToken", UUID.randomUUID().toString());
        user.addProperty("marketing", consents.contains("ISSUER_MARKETING"));
        user.add("favoriteBenefits", new com.google.gson.JsonArray());
        user.add("favoriteProviders", new com.google.gson.JsonArray());
        data.root.getAsJsonArray("users").add(user);
        data.verifications.remove(str(reg, "registrationId"));
        data.keep("mail", "type", "activation", "to", email, "token", str(user, "activationToken"));
        return data.userToken(user);
    }

    // ---- providers ----

    /**
     * Live benefits of one provider that match the filters: text, categories, cardTypes, onlineOffer,
     * limitedOffer, providerIds and geoPaths ("country[:region[:city]]", comma separated; places without
     * a location, online only, pass).
     */
    private static List<JsonObject> matching(Exchange ex, JsonObject p) {
        Data data = ex.data;
        List<Long> categories = ex.longs("categories");
        List<String> cardTypes = ex.params("cardTypes");
        List<Long> providerIds = ex.longs("providerIds");
        Boolean online = ex.flag("onlineOffer"), limited = ex.flag("limitedOffer");
        List<Long> places = new ArrayList<>();
        for (String path : ex.params("geoPaths")) {
            String[] ids = path.split(":");
            places.add(Long.parseLong(ids[ids.length - 1].trim()));
        }
        List<JsonObject> out = new ArrayList<>();
        if (!providerIds.isEmpty() && !providerIds.contains(num(p, "id"))) return out;
        List<JsonObject> locations = objects(p, "locations");
        if (!places.isEmpty() && !locations.isEmpty()
                && places.stream().noneMatch(id -> locations.stream().anyMatch(l -> data.inGeo(l, id)))) return out;
        for (JsonObject b : objects(p, "benefits")) {
            if (!Data.live(b) || !data.textMatches(b, ex.param("text")) || !data.categoryMatches(b, categories)) continue;
            if (!Data.cardTypeMatches(b, cardTypes)) continue;
            if (online != null && Data.online(b) != online) continue;
            if (limited != null && bool(b, "limitedOffer") != limited) continue;
            out.add(b);
        }
        return out;
    }

    /** Providers with a matching benefit, sorted by sortKey (NEAREST to location "lat,lng", NEWEST, LAST_CHANCE). */
    private static List<JsonObject> providers(Exchange ex) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : ex.data.all("providers")) if (!matching(ex, p).isEmpty()) found.add(p);
        String sort = ex.param("sortKey", "").toUpperCase(Locale.ROOT);
        double[] point = point(ex.param("location"));
        if (sort.equals("NEAREST") && point != null) {
            found.sort(Comparator.comparingDouble(p -> Data.distance(p, point[0], point[1])));
        } else if (sort.equals("NEWEST")) {
            found.sort(Comparator.comparing((JsonObject p) -> objects(p, "benefits").stream().map(b -> str(b, "createdOn"))
                    .max(String::compareTo).orElse("")).reversed());
        } else if (sort.equals("LAST_CHANCE")) {
            found.sort(Comparator.comparing(p -> objects(p, "benefits").stream().filter(Data::live).map(b -> str(b, "validUntil"))
                    .min(String::compareTo).orElse("9999")));
        }
        return found;
    }

    private static double[] point(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
    }

    private static <T> List<T> page(Exchange ex, List<T> all) {
        int offset = Math.min(ex.intParam("offset", 0), all.size());
        int limit = ex.intParam("limit", all.size());
        return all.subList(offset, Math.min(all.size(), offset + limit));
    }

    /** Map places inside coordinates ("lat,lng:lat,lng"), each with its provider's matching benefits. */
    private static Object locations(Exchange ex) {
        double[] box = ex.param("coordinates") == null ? null : Data.box(ex.param("coordinates"));
        List<Object> found = new ArrayList<>();
        for (JsonObject p : ex.data.all("providers")) {
            List<JsonObject> benefits = matching(ex, p);
            if (benefits.isEmpty()) continue;
            List<Object> short_ = new ArrayList<>();
            for (JsonObject b : benefits) {
                Map<String, Object> full = benefit(ex, b);
                short_.add(obj("benefitId", full.get("benefitId"), "benefitSummary", full.get("benefitSummary"),
                        "cardTypes", full.get("cardTypes"), "description", full.get("description"), "limitedOffer", full.get("limitedOffer"),
                        "media", full.get("media"), "offerValue", full.get("offerValue"), "primaryCategory", full.get("primaryCategory")));
            }
            for (JsonObject l : objects(p, "locations")) {
                if (box != null && !Data.inBox(l, box)) continue;
                Map<String, Object> json = location(ex, l);
                json.put("provider", obj("providerId", num(p, "id"), "name", str(p, "name"), "logoUrl", ex.base + str(p, "logo") + "-240x240.png"));
                json.put("benefits", short_);
                found.add(json);
            }
        }
        return obj("items", page(ex, found), "count", found.size());
    }

    private static Object favorite(Exchange ex, Long providerId, boolean add) {
        JsonObject user = ex.user();
        if (providerId == null) throw fail(400, 0, "missingProviderId", "providerId is required");
        long id = num(ex.data.provider(providerId), "id");
        Set<Long> ids = Data.ids(user, "favoriteProviders");
        if (add) ids.add(id);
        else ids.remove(id);
        Data.setIds(user, "favoriteProviders", ids);
        return null;
    }

    /** A provider as app's discounts Provider entity reads it. */
    private static Map<String, Object> provider(Exchange ex, JsonObject p, List<JsonObject> benefits) {
        List<Object> benefitJson = new ArrayList<>();
        for (JsonObject b : benefits) benefitJson.add(benefit(ex, b));
        List<Object> locations = new ArrayList<>();
        for (JsonObject l : objects(p, "locations")) locations.add(location(ex, l));
        return obj("providerId", num(p, "id"), "name", str(p, "name"), "description", str(p, "description"),
                "logo", ex.base + str(p, "logo") + "-240x240.png", "websiteUrl", str(p, "website"), "phone", str(p, "phone"),
                "email", str(p, "email"), "providerL10ns", List.of(obj("languageCode", "en", "name", str(p, "name"), "description", str(p, "description"))),
                "benefits", benefitJson, "locations", locations);
    }

    private static Map<String, Object> location(Exchange ex, JsonObject l) {
        return new LinkedHashMap<>(obj("locationId", num(l, "id"), "name", str(l, "name"), "address1", str(l, "address1"),
                "postalCode", str(l, "postalCode"), "phone", str(l, "phone"), "latitude", dbl(l, "latitude"), "longitude", dbl(l, "longitude"),
                "imageUrl", ex.base + "media/location-" + num(l, "id") + "-720x480.png"));
    }

    /** A benefit as app's discounts Benefit entity reads it. */
    private static Map<String, Object> benefit(Exchange ex, JsonObject b) {
        List<Object> media = new ArrayList<>();
        int index = 0;
        for (String m : strings(b, "media")) {
            boolean video = m.startsWith("video/");
            media.add(obj("mediaId", num(b, "id") * 10 + index, "sortOrder", index++, "name", m.substring(m.lastIndexOf('/') + 1),
                    "type", video ? "VIDEO_VIMEO" : "IMAGE", "url", ex.base + m + (video ? "" : "-1440x960.png"),
                    "images", video ? null : Data.imageSizes(ex.base, m)));
        }
        List<Object> tags = new ArrayList<>();
        for (String t : strings(b, "tags")) tags.add(obj("tagId", (long) t.hashCode() & 0xffff, "name", t, "languageCode", "en"));
        return obj("benefitId", num(b, "id"), "benefitSummary", str(b, "summary"), "description", str(b, "description"),
                "benefitL10ns", List.of(obj("languageCode", "en", "summary", str(b, "summary"), "description", str(b, "description"),
                        "voucherInfo", str(b, "voucherInfo"))),
                "type", str(b, "type"), "status", Data.live(b) ? "ACTIVE" : "EXPIRED", "availableOnline", Data.online(b),
                "cardTypes", strings(b, "cardTypes"), "limitedOffer", bool(b, "limitedOffer"), "voucherRequired", bool(b, "voucherRequired"),
                "verificationRequired", false, "webUrl", str(b, "webUrl"), "imageUrl", media.isEmpty() ? null : ex.base + strings(b, "media").get(0) + "-720x480.png",
                "offerValue", obj("type", str(b, "offerType"), "amount", b.has("amount") ? dbl(b, "amount") : null, "currency", str(b, "currency")),
                "primaryCategory", ex.data.categoryJson(ex.base, ex.data.category(num(b, "category"))),
                "tags", tags, "media", media, "validSince", stamp(str(b, "validSince")), "validUntil", stamp(str(b, "validUntil")));
    }

    /** A benefit as app's vouchers SimplifiedBenefit reads it. */
    private static Object simplifiedBenefit(Exchange ex, JsonObject b) {
        return obj("benefitId", num(b, "id"), "benefitSummary", str(b, "summary"), "webUrl", str(b, "webUrl"),
                "voucherInfo", str(b, "voucherInfo"),
                "benefitL10ns", obj("l10ns", List.of(obj("languageCode", "en", "summary", str(b, "summary"),
                        "description", str(b, "description"), "voucherInfo", str(b, "voucherInfo")))),
                "voucherSetting", obj("displayMode", str(b, "displayMode"), "usageLimit", b.has("usageLimit") ? num(b, "usageLimit") : null),
                "provider", obj("providerId", num(ex.data.providerOf(b), "id")));
    }

    // ---- vouchers ----

    /** VoucherTo. */
    private static Object voucher(JsonObject v, Data data) {
        String mode = str(data.benefit(num(v, "benefitId")), "displayMode");
        return obj("voucherId", num(v, "voucherId"), "voucherCode", str(v, "code"), "displayMode", mode == null ? "STRING" : mode,
                "issuedOn", stamp(str(v, "issuedOn")));
    }

    /** The user's vouchers not used yet, newest first: {count, vouchers: [...]}, paged by offset/limit. */
    private static Object vouchers(Exchange ex) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject v : ex.data.vouchersOf(ex.user())) if (!bool(v, "used")) mine.add(0, v);
        List<Object> page = new ArrayList<>();
        for (JsonObject v : page(ex, mine)) {
            JsonObject b = ex.data.benefit(num(v, "benefitId"));
            JsonObject p = ex.data.providerOf(b);
            page.add(obj("voucherId", num(v, "voucherId"), "validTo", stamp(str(v, "validTo")),
                    "benefit", obj("benefitId", num(b, "id"), "benefitSummary", str(b, "summary"), "availableOnline", Data.online(b),
                            "type", str(b, "type"), "benefitL10ns", List.of(obj("languageCode", "en", "summary", str(b, "summary")))),
                    "provider", obj("providerId", num(p, "id"), "name", str(p, "name"), "logoUrl", ex.base + str(p, "logo") + "-240x240.png",
                            "providerL10ns", List.of(obj("languageCode", "en", "name", str(p, "name"))))));
        }
        return obj("count", mine.size(), "vouchers", page);
    }
}
