// Stand-in of the app's backend: the auth service (accounts, SMS login, tokens, consents,
// account removal, profile photo, update policy, stores), state kept in memory.
package backend;

import static backend.Backend.RND;
import static backend.Backend.arr;
import static backend.Backend.cfg;
import static backend.Backend.d;
import static backend.Backend.data;
import static backend.Backend.find;
import static backend.Backend.iso;
import static backend.Backend.list;
import static backend.Backend.o;
import static backend.Backend.on;
import static backend.Backend.s;
import static backend.Backend.urls;

import backend.Backend.Call;
import backend.Backend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class AuthApi {

    /** A customer: the stored account fields plus what the user has done since. */
    static final class Account {
        final JsonObject a = new JsonObject();
        final LocalDateTime created;
        final Map<String, JsonObject> consents = new HashMap<>();
        final Map<String, Set<String>> survey = new HashMap<>();
        int logins;
        byte[] image;
        JsonObject removal, experience;

        Account(LocalDateTime created) { this.created = created; }

        String id() { return s(a, "customerId"); }

        int cdh() { return a.get("cdhCode").getAsInt(); }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Object[]> sms = new HashMap<>(), access = new HashMap<>(), refresh = new HashMap<>();
    private static final String[] FORM = {"name", "surname", "gender", "email", "birthDate", "emailPermission",
            "smsPermission", "callPermission", "membershipPermission", "tomPermission"};

    static void routes() {
        accounts.clear();
        sms.clear();
        access.clear();
        refresh.clear();
        on("POST", "auth", "account/register-sms", AuthApi::registerSms);
        on("POST", "auth", "account/confirm-sms-token", AuthApi::confirmSms);
        on("POST", "auth", "account/refresh-token", AuthApi::refresh);
        on("GET", "auth", "account", c -> account(c, c.user()));
        on("PUT", "auth", "account", AuthApi::putAccount);
        on("GET", "auth", "account/check-user-login-count", c -> {
            Account u = c.user();
            JsonObject p = data.getAsJsonObject("loginPopup").deepCopy();
            p.addProperty("showPopup", u.logins >= cfg().get("loginPopupAfter").getAsInt() && u.experience == null);
            urls(c, p, "answerOneImageUrl", "answerTwoImageUrl", "answerThreeImageUrl");
            return p;
        });
        on("POST", "auth", "public/checkandgetupdate", c -> {
            int v = update(c);
            c.status = v == 2 ? "MajorUpdate" : v == 1 ? "MinorUpdate" : "Success";
            return data.get("update");
        });
        on("POST", "auth", "public/checkUpdateForSettings", c -> {
            JsonObject p = data.getAsJsonObject("update").deepCopy();
            p.addProperty("isUpdate", update(c) > 0);
            return p;
        });
        on("GET", "auth", "store", c -> {
            double lat = c.dbl("latitude"), lon = c.dbl("longitude");
            List<JsonObject> stores = list(arr("stores"));
            stores.sort(Comparator.comparingDouble(st -> distance(lat, lon, d(st, "latitude"), d(st, "longitude"))));
            return stores;
        });
        on("GET", "auth", "consent/{id}", c -> {
            JsonObject def = consent(c.path.get("id"));
            return o("id", s(def, "id"), "title", s(def, "title"), "text", s(def, "text"), "startDate", s(def, "startDate"), "endDate", null);
        });
        on("GET", "auth", "account/check-user-consent-versions", c -> {
            Account u = c.user();
            JsonArray pending = new JsonArray();
            for (JsonObject def : list(arr("consents")))
                if (def.has("popup") && !u.consents.containsKey(s(def, "id")))
                    pending.add(o("id", s(def, "id"), "title", s(def, "title"), "isApproved", false, "required", def.get("required")));
            return pending.isEmpty() ? null : o("title", cfg().get("consentPopupTitle"), "consentDefinitions", pending);
        });
        on("GET", "auth", "account/user-consent-definition", c -> {
            Account u = c.user();
            JsonArray out = new JsonArray();
            for (JsonObject def : list(arr("consents"))) {
                if (!def.has("field")) continue;
                JsonObject given = u.consents.get(s(def, "id"));
                out.add(o("consentType", s(def, "type"), "consentDefinitionId", s(def, "id"),
                        "isApproved", given != null && given.get("isApproved").getAsBoolean(),
                        "approvedTime", given == null ? null : given.get("time")));
            }
            return out;
        });
        on("POST", "auth", "account/user-consent-definition", c -> {
            give(c.user(), c.body);
            return null;
        });
        on("POST", "auth", "account/save-customer-consent-definitions", c -> {
            Account u = c.user();
            JsonArray given = c.body.getAsJsonArray("consents");
            if (given == null) throw new Fail("BadRequest", "BadRequest");
            for (JsonElement e : given) give(u, e.getAsJsonObject());
            for (JsonObject def : list(arr("consents"))) {
                JsonObject g = u.consents.get(s(def, "id"));
                if (def.get("required").getAsBoolean() && g != null && !g.get("isApproved").getAsBoolean())
                    throw new Fail("CheckContract", "CheckContract");
            }
            return null;
        });
        on("GET", "auth", "account/get-removing-account-details", c -> {
            c.user();
            return o("options", arr("removalOptions"));
        });
        on("GET", "auth", "account/check-removed-account-exist", c -> {
            if (c.user().removal != null) throw new Fail("RemovedAccountAlreadyExistException", "RemovedAccountAlreadyExistException");
            return false;
        });
        on("POST", "auth", "account/save-removed-account", c -> {
            Account u = c.user();
            if (u.removal != null) throw new Fail("RemovedAccountAlreadyExistException", "RemovedAccountAlreadyExistException");
            String reason = c.str("removingReasonText");
            if (reason == null || reason.isBlank()) throw new Fail("BadRequest", "BadRequest");
            u.removal = o("reason", reason, "description", c.str("removingReasonDescriptionText"), "time", iso(LocalDateTime.now()));
            Backend.log("removal requested by " + u.id() + ": " + reason);
            return true;
        });
        on("POST", "auth", "account/upload-profile-image", c -> {
            Account u = c.user();
            try {
                u.image = Base64.getMimeDecoder().decode(c.str("imageData"));
            } catch (RuntimeException e) {
                u.image = null;
            }
            if (u.image == null || u.image.length == 0) throw new Fail("BadRequest", "BadRequest");
            u.a.addProperty("imageVersion", RND.nextInt(1_000_000));
            return imageUrl(c, u);
        });
        on("POST", "auth", "account/remove-profile-image", c -> {
            Account u = c.user();
            boolean had = u.image != null;
            u.image = null;
            return had;
        });
    }

    private static Object registerSms(Call c) {
        String phone = phone(c.str("phoneNumber"));
        int secs = cfg().get("smsSeconds").getAsInt();
        String code = String.format("%06d", RND.nextInt(1_000_000));
        LocalDateTime until = LocalDateTime.now().plusSeconds(secs);
        sms.put(phone, new Object[]{code, until});
        Backend.log("SMS to " + phone + ": " + code);
        return o("expirationTime", iso(until), "timeSecond", secs);
    }

    private static Object confirmSms(Call c) {
        String phone = phone(c.str("phoneNumber"));
        Object[] sent = sms.get(phone);
        if (sent == null) throw new Fail("UserNotFound", "UserNotFound");
        if (LocalDateTime.now().isAfter((LocalDateTime) sent[1])) {
            sms.remove(phone);
            throw new Fail("WrongAnswer", "expiredCode");
        }
        if (!sent[0].equals(c.str("smsCode"))) throw new Fail("WrongAnswer", "WrongAnswer");
        sms.remove(phone);
        Account u = accounts.computeIfAbsent(phone, AuthApi::newAccount);
        u.logins++;
        return tokens(u);
    }

    /** Needs the old access token (expired or not) and the live refresh token issued with it. */
    private static Object refresh(Call c) {
        String old = bare(c.auth);
        Object[] r = refresh.get(c.str("refreshToken"));
        if (r == null || !r[2].equals(old) || LocalDateTime.now().isAfter((LocalDateTime) r[1]))
            throw new Fail("Unauthorized", "Unauthorized", 401);
        refresh.remove(c.str("refreshToken"));
        access.remove(old);
        return tokens((Account) r[0]);
    }

    private static Object putAccount(Call c) {
        Account u = c.user();
        String email = c.str("email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("BadRequest", "badEmail");
        for (String f : FORM) {
            JsonElement v = c.body.get(f);
            if (v != null && !v.isJsonNull()) u.a.add(f, v);
        }
        u.a.addProperty("isRegistered", false);
        return account(c, u);
    }

    private static Account newAccount(String phone) {
        for (JsonObject known : list(arr("customers"))) {
            if (!phone.equals(s(known, "phone"))) continue;
            Account u = new Account(LocalDateTime.now().minusDays(known.get("createdDaysAgo").getAsLong()));
            known.entrySet().forEach(e -> u.a.add(e.getKey(), e.getValue()));
            u.a.remove("createdDaysAgo");
            u.a.addProperty("isRegistered", false);
            u.a.addProperty("customerId", UUID.randomUUID().toString());
            return u;
        }
        Account u = new Account(LocalDateTime.now());
        int cdh = cfg().get("firstCdhCode").getAsInt() + accounts.size();
        u.a.addProperty("phone", phone);
        u.a.addProperty("cdhCode", cdh);
        u.a.addProperty("isRegistered", true);
        u.a.addProperty("customerId", UUID.randomUUID().toString());
        return u;
    }

    private static JsonObject tokens(Account u) {
        String at = UUID.randomUUID().toString().replace("-", ""), rt = UUID.randomUUID().toString().replace("-", "");
        LocalDateTime exp = LocalDateTime.now().plusSeconds(cfg().get("accessSeconds").getAsLong());
        LocalDateTime rexp = LocalDateTime.now().plusDays(cfg().get("refreshDays").getAsLong());
        access.put(at, new Object[]{u, exp});
        refresh.put(rt, new Object[]{u, rexp, at});
        return o("expirationTime", iso(exp), "role", "Customer", "accessToken", at, "refreshToken", rt,
                "refreshTokenExpirationTime", iso(rexp));
    }

    private static String bare(String auth) {
        return auth == null ? null : auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
    }

    /** The account of a live access token, or null. */
    static Account byToken(String auth) {
        Object[] t = access.get(bare(auth));
        return t == null || LocalDateTime.now().isAfter((LocalDateTime) t[1]) ? null : (Account) t[0];
    }

    static Account byCdh(int cdh) {
        for (Account u : accounts.values()) if (u.cdh() == cdh) return u;
        return null;
    }

    private static JsonObject account(Call c, Account u) {
        JsonObject p = u.a.deepCopy();
        p.remove("imageVersion");
        p.addProperty("profileImageUrl", u.image == null ? null : imageUrl(c, u));
        for (JsonObject def : list(arr("consents"))) {
            JsonObject given = u.consents.get(s(def, "id"));
            if (def.has("field")) p.addProperty(s(def, "field"), given != null && given.get("isApproved").getAsBoolean());
        }
        return p;
    }

    private static String imageUrl(Call c, Account u) {
        return c.url("profile/" + u.id() + ".jpg") + "?v=" + u.a.get("imageVersion").getAsInt();
    }

    static byte[] image(String customerId) {
        for (Account u : accounts.values()) if (u.id().equals(customerId)) return u.image;
        return null;
    }

    /** Digits of a Turkish mobile number, as 5XXXXXXXXX. */
    private static String phone(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("\\D", "");
        if (digits.length() > 10) digits = digits.substring(digits.length() - 10);
        if (!digits.matches("5\\d{9}")) throw new Fail("BadRequest", "badPhone");
        return digits;
    }

    private static JsonObject consent(String idOrType) {
        for (JsonObject def : list(arr("consents")))
            if (idOrType.equalsIgnoreCase(s(def, "id")) || idOrType.equalsIgnoreCase(s(def, "type"))) return def;
        throw new Fail("NotFound", "NotFound");
    }

    private static void give(Account u, JsonObject body) {
        String id = s(body, "consentDefinitionId");
        JsonObject def = find(arr("consents"), "id", id);
        JsonElement ok = body.get("isApproved");
        u.consents.put(s(def, "id"), o("isApproved", ok != null && !ok.isJsonNull() && ok.getAsBoolean(), "time", iso(LocalDateTime.now())));
    }

    /** 2 = below the minimum version (MajorUpdate), 1 = below the latest (MinorUpdate), 0 = current. */
    private static int update(Call c) {
        String v = c.str("version");
        if (v == null) throw new Fail("BadRequest", "BadRequest");
        JsonObject u = data.getAsJsonObject("update");
        return compare(v, s(u, "minimumVersion")) < 0 ? 2 : compare(v, s(u, "latestVersion")) < 0 ? 1 : 0;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dl = Math.toRadians(lat2 - lat1), dn = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dl / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dn / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
