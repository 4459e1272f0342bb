// Stand-in of the app's backend: the campaign service (campaigns, stories, products, punch cards,
// recipes, FAQ, QR, surveys, shopping and balance history, usage statistics), computed from the
// data file and the customers' orders in it.
package backend;

import static backend.Backend.RND;
import static backend.Backend.TR;
import static backend.Backend.arr;
import static backend.Backend.cents;
import static backend.Backend.cfg;
import static backend.Backend.d;
import static backend.Backend.data;
import static backend.Backend.find;
import static backend.Backend.iso;
import static backend.Backend.list;
import static backend.Backend.money;
import static backend.Backend.o;
import static backend.Backend.on;
import static backend.Backend.page;
import static backend.Backend.s;
import static backend.Backend.urls;

import backend.AuthApi.Account;
import backend.Backend.Call;
import backend.Backend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

final class CampaignApi {

    private static final Map<String, Set<String>> shown = new HashMap<>();

    static void routes() {
        shown.clear();
        on("GET", "campaign", "setting/get-settings", c -> arr("settings"));
        on("GET", "campaign", "campaign", c -> page(c, campaigns(c, -1, k -> k.equals("general"), true)));
        on("GET", "campaign", "campaign/{campaignId}/{cdhCode}", c -> {
            opt(c);
            JsonObject def = find(arr("campaigns"), "id", c.path.get("campaignId"));
            return campaign(c, def, c.intPath("cdhCode"));
        });
        on("GET", "campaign", "homepage/customer-campaigns/{cdhCode}", CampaignApi::customerCampaigns);
        on("GET", "campaign", "homepage/home-page-campaigns", c -> o("campaigns", campaigns(c, -1, k -> k.equals("home"), true)));
        on("GET", "campaign", "homepage/punch-cards/{cdhCode}", CampaignApi::punchCards);
        on("GET", "campaign", "story", CampaignApi::stories);
        on("GET", "campaign", "shoppinghistory/shopping-histories/{cdhCode}", c -> {
            opt(c);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject ord : orders(c.intPath("cdhCode"), false)) items.add(shopping(c, ord));
            return page(c, items, cfg().get("historyPageSize").getAsInt());
        });
        on("GET", "campaign", "transactionhistory/histories/{cdhCode}", c -> page(c, movements(c.intPath("cdhCode")), cfg().get("historyPageSize").getAsInt()));
        on("GET", "campaign", "recipe/get-recipe-categories", c -> {
            List<JsonObject> cats = new ArrayList<>();
            for (JsonObject cat : list(arr("recipeCategories"))) cats.add(o("id", s(cat, "id"), "name", s(cat, "name"), "recipeMedias", medias(c, m -> m.get("categoryId").getAsString().equals(s(cat, "id")))));
            return page(c, cats);
        });
        on("GET", "campaign", "recipe/get-highlights-recipes", c -> o("id", "highlights", "name", cfg().get("highlightsTitle"), "recipeMedias", medias(c, m -> m.has("highlight"))));
        on("GET", "campaign", "recipe/get-recipe-media-by-id/{recipeMediaId}", c -> {
            List<JsonObject> one = medias(c, m -> m.get("id").getAsString().equals(c.path.get("recipeMediaId")));
            if (one.isEmpty()) throw new Fail("NotFound", "NotFound");
            return one.get(0);
        });
        on("GET", "campaign", "recipe/{recipeCategoryId}", c -> {
            String id = s(find(arr("recipeCategories"), "id", c.path.get("recipeCategoryId")), "id");
            return page(c, medias(c, m -> m.get("categoryId").getAsString().equals(id)));
        });
        on("GET", "campaign", "product", c -> {
            int cdh = c.query.containsKey("cdhCode") ? c.num(c.query.get("cdhCode")) : -1;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : list(arr("products"))) items.add(product(c, p, cdh));
            return page(c, items);
        });
        on("GET", "campaign", "product/{productId}", c -> product(c, find(arr("products"), "id", c.path.get("productId")), -1));
        on("GET", "campaign", "faq/get-all-faq", c -> {
            JsonArray popular = new JsonArray();
            for (JsonObject f : list(arr("faq")))
                for (JsonObject q : list(f.getAsJsonArray("questions"))) if (q.get("isPopular").getAsBoolean()) popular.add(q);
            return o("faqList", arr("faq"), "popularQuestions", popular);
        });
        on("GET", "campaign", "faq/get-balance-earnings-faq", c -> find(arr("faq"), "type", "BalanceAndEarnings"));
        on("GET", "campaign", "qrproduct", c -> {
            List<JsonObject> items = list(arr("qrProducts"));
            for (JsonObject p : items) urls(c, p, "imageUrl", "smallImageUrl");
            return o("items", items);
        });
        on("GET", "campaign", "qrcode", c -> {
            Account u = c.user();
            String code = String.format("%08d%08d", u.cdh(), RND.nextInt(100_000_000));
            Backend.log("QR code for " + u.cdh() + ": " + code);
            return o("code", code, "remainingSeconds", cfg().get("qrSeconds").getAsLong());
        });
        on("GET", "campaign", "survey/customer-survey", c -> survey(c.user()));
        on("POST", "campaign", "survey/customer-survey", c -> {
            Account u = c.user();
            JsonObject posted = c.body.getAsJsonObject("survey");
            if (posted == null) throw new Fail("BadRequest", "BadRequest");
            collect(posted.getAsJsonArray("questions"), u.survey);
            return survey(u);
        });
        on("GET", "campaign", "survey/customer-survey-rate", c -> {
            Account u = c.user();
            JsonObject sv = survey(u).getAsJsonObject("survey");
            return o("customerId", u.id(), "rate", sv.get("answeredCount").getAsInt() * 100 / sv.get("questionCount").getAsInt());
        });
        on("POST", "campaign", "survey/save-customer-experience-survey", c -> {
            Account u = c.user();
            if (c.str("answerText") == null) throw new Fail("BadRequest", "BadRequest");
            u.experience = c.body;
            Backend.log("experience of " + u.id() + ": " + c.body);
            return data.get("experienceThanks");
        });
        on("GET", "campaign", "usagedetail/usage-details/{cdhCode}", CampaignApi::usage);
        on("POST", "campaign", "campaign/campaign-shown", c -> {
            Account u = opt(c);
            JsonArray ids = c.body.getAsJsonArray("campaignIds");
            if (ids == null) throw new Fail("BadRequest", "BadRequest");
            Set<String> seen = shown.computeIfAbsent(u == null ? "guest" : u.id(), k -> new HashSet<>());
            ids.forEach(e -> seen.add(e.getAsString()));
            return seen.size();
        });
    }

    /** The user when a token is sent (401 if it is not valid), null for a guest call. */
    private static Account opt(Call c) { return c.auth == null || c.auth.isBlank() ? null : c.user(); }

    private static LocalDateTime day(JsonObject def, String key, LocalTime at) {
        return LocalDate.now().plusDays(def.get(key).getAsLong()).atTime(at);
    }

    private static boolean active(JsonObject def) {
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(day(def, "startInDays", LocalTime.MIN)) && !now.isAfter(day(def, "endInDays", LocalTime.of(23, 59, 59)));
    }

    private static List<JsonObject> campaigns(Call c, int cdh, Predicate<String> kind, boolean activeOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject def : list(arr("campaigns")))
            if (kind.test(s(def, "kind")) && (!activeOnly || active(def)) && offeredTo(def, cdh)) out.add(campaign(c, def, cdh));
        return out;
    }

    /** Own and special campaigns are members' only, and those that name customers (cdhCodes) only theirs; a guest (-1) gets none. */
    private static boolean offeredTo(JsonObject def, int cdh) {
        if (!"own".equals(s(def, "kind")) && !"special".equals(s(def, "kind"))) return true;
        return cdh > 0 && (!def.has("cdhCodes") || def.getAsJsonArray("cdhCodes").contains(new JsonPrimitive(cdh)));
    }

    private static JsonObject campaign(Call c, JsonObject def, int cdh) {
        JsonObject j = def.deepCopy();
        for (String k : new String[]{"kind", "startInDays", "endInDays", "weekday", "cdhCodes"}) j.remove(k);
        j.addProperty("startDate", iso(day(def, "startInDays", LocalTime.MIN)));
        j.addProperty("endDate", iso(day(def, "endInDays", LocalTime.of(23, 59, 59))));
        urls(c, j, "imageUrl", "smallImageUrl");
        if (j.has("medias")) for (JsonObject m : list(j.getAsJsonArray("medias"))) urls(c, m, "thumbnailUrl", "videoUrl");
        String id = s(def, "id");
        j.addProperty("usedValue", orders(cdh, true).stream().anyMatch(ord -> ord.getAsJsonArray("campaigns").toString().contains("\"" + id + "\"")));
        j.addProperty("isEventSentBefore", false);
        if (!j.has("frequencyType")) j.addProperty("frequencyType", false);
        if (j.has("needToEarn")) j.addProperty("needToEarnText", money(d(j, "needToEarn")));
        if (j.has("balanceTotalValue")) j.addProperty("balanceTotalValueText", money(d(j, "balanceTotalValue")));
        j.addProperty("randomId", RND.nextLong());
        return j;
    }

    private static Object customerCampaigns(Call c) {
        opt(c);
        int cdh = c.intPath("cdhCode");
        JsonObject today = null;
        for (JsonObject def : list(arr("campaigns")))
            if ("comeToday".equals(s(def, "kind")) && def.get("weekday").getAsInt() == LocalDate.now().getDayOfWeek().getValue())
                today = campaign(c, def, cdh);
        JsonObject fixed = data.getAsJsonObject("staticComeToday").deepCopy();
        fixed.addProperty("isShowStatic", today == null);
        urls(c, fixed, "staticImageUrl");
        double balance = 0;
        for (JsonObject m : movements(cdh)) balance += d(m, "amount");
        // The campaigns tab lists the general pages itself; allCampaigns are the customer's own ones that follow them.
        return o("campaigns", campaigns(c, cdh, k -> k.equals("own"), true), "allCampaigns", campaigns(c, cdh, k -> k.equals("own"), false),
                "specialCampaigns", campaigns(c, cdh, k -> k.equals("special"), true),
                "allSpecialCampaigns", campaigns(c, cdh, k -> k.equals("special"), false), "comeToday", today,
                "staticComeToday", fixed, "balance", (int) Math.round(balance), "balanceText", money(balance));
    }

    /** A card's stamps are the pieces of its products the customer bought; each full card is a reward. */
    private static Object punchCards(Call c) {
        c.user();
        int cdh = c.intPath("cdhCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject card : list(arr("punchCards"))) {
            String code = s(card, "campaignCode");
            int stamps = 0, target = card.get("target").getAsInt();
            for (JsonObject ord : orders(cdh, true))
                for (JsonElement it : ord.getAsJsonArray("items"))
                    if (code.equals(s(find(arr("products"), "id", it.getAsJsonArray().get(0).getAsString()), "campaignCode")))
                        stamps += it.getAsJsonArray().get(1).getAsInt();
            JsonObject j = card.deepCopy();
            j.remove("target");
            urls(c, j, "emojiImageUrl");
            int reward = stamps / target, value = stamps % target;
            j.addProperty("balance", value + "/" + target);
            j.addProperty("reward", reward);
            j.addProperty("used", reward * target);
            j.addProperty("balanceValue", value);
            j.addProperty("needToEarn", (double) target);
            j.addProperty("isTorn", stamps > 0 && value == 0);
            out.add(j);
        }
        return out;
    }

    private static Object stories(Call c) {
        List<JsonObject> out = list(arr("stories"));
        for (JsonObject st : out) {
            if (st.has("endInHours"))
                st.addProperty("endDate", LocalDateTime.now().plusHours(st.remove("endInHours").getAsLong()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
            urls(c, st, "thumbnail");
            for (JsonObject snap : list(st.getAsJsonArray("snaps"))) urls(c, snap, "mediaUrl");
        }
        out.sort(Comparator.comparingInt(st -> st.get("priority").getAsInt()));
        return out;
    }

    private static List<JsonObject> medias(Call c, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cat : list(arr("recipeCategories")))
            for (JsonObject m : list(cat.getAsJsonArray("medias"))) {
                JsonObject j = m.deepCopy();
                j.addProperty("categoryId", s(cat, "id"));
                if (!which.test(j)) continue;
                j.remove("categoryId");
                j.remove("highlight");
                j.addProperty("categoryName", s(cat, "name"));
                urls(c, j, "coverImageUrl", "videoUrl");
                out.add(j);
            }
        return out;
    }

    private static JsonObject product(Call c, JsonObject p, int cdh) {
        JsonObject j = p.deepCopy();
        j.remove("vat");
        j.remove("unit");
        j.addProperty("priceText", money(d(p, "price")));
        urls(c, j, "imageUrl", "smallImageUrl");
        String id = s(p, "id");
        j.addProperty("usedValue", orders(cdh, true).stream().anyMatch(ord -> ord.getAsJsonArray("items").toString().contains("[\"" + id + "\"")));
        return j;
    }

    // Orders: the customers' shopping in the data file, dated daysAgo before today.

    private static LocalDateTime when(JsonObject ord) {
        return LocalDate.now().minusDays(ord.get("daysAgo").getAsLong()).atTime(LocalTime.parse(s(ord, "time")));
    }

    private static boolean isReturn(JsonObject ord) { return ord.has("isReturn") && ord.get("isReturn").getAsBoolean(); }

    private static List<JsonObject> orders(int cdh, boolean salesOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ord : list(arr("orders")))
            if (ord.get("cdhCode").getAsInt() == cdh && !(salesOnly && isReturn(ord))) out.add(ord);
        out.sort(Comparator.comparing(CampaignApi::when).reversed());
        return out;
    }

    private static JsonObject amount(String label, double v) { return o("amountLabelText", label, "amount", cents(v), "amountText", money(v)); }

    private static JsonObject type(String t) { return data.getAsJsonObject("earningTypes").getAsJsonObject(t); }

    private static double sum(JsonObject ord, String key, int at) {
        double total = 0;
        for (JsonElement e : ord.getAsJsonArray(key)) total += e.getAsJsonArray().get(at).getAsDouble();
        return total;
    }

    private static JsonObject shopping(Call c, JsonObject ord) {
        LocalDateTime t = when(ord);
        boolean ret = isReturn(ord);
        JsonArray lines = new JsonArray(), promos = new JsonArray(), earned = new JsonArray(), used = new JsonArray();
        double total = 0, vat = 0;
        for (JsonElement e : ord.getAsJsonArray("items")) {
            JsonObject p = find(arr("products"), "id", e.getAsJsonArray().get(0).getAsString());
            double q = e.getAsJsonArray().get(1).getAsDouble(), price = d(p, "price"), rate = d(p, "vat"), line = price * q;
            total += line;
            vat += line * rate / (100 + rate);
            String unit = s(p, "unit");
            lines.add(o("name", s(p, "name"), "amount", amount(s(p, "name"), line), "isReturn", ret, "vat", rate, "vatText", "%" + (int) rate,
                    "transactionType", ret ? 2 : 1, "transactionText", ret ? "İade" : "Satış", "quantity", q, "saleMeasureUnit", unit,
                    "quantityText", (q == Math.floor(q) ? String.valueOf((int) q) : String.format(TR, "%.3f", q)) + " " + unit,
                    "unitAmount", amount(null, price), "informationText", p.has("campaignCode") ? "Kampanyalı ürün" : null));
        }
        for (JsonElement e : ord.getAsJsonArray("promotions")) promos.add(amount(e.getAsJsonArray().get(0).getAsString(), -e.getAsJsonArray().get(1).getAsDouble()));
        for (JsonElement e : ord.getAsJsonArray("earnings")) {
            String ty = e.getAsJsonArray().get(0).getAsString();
            double v = e.getAsJsonArray().get(1).getAsDouble();
            earned.add(o("iconUnicode", s(type(ty), "icon"), "amount", amount(null, v), "currencyType", "TL", "transactionType", Integer.parseInt(ty),
                    "isReturn", ret, "transactionText", s(type(ty), "text"), "amountFullText", (ret ? "-" : "+") + money(v)));
        }
        for (JsonElement e : ord.getAsJsonArray("campaigns")) {
            JsonObject def = find(arr("campaigns"), "id", e.getAsString());
            used.add(o("name", s(def, "name"), "description", s(def, "description"), "imageUrl", c.url(s(def, "smallImageUrl"))));
        }
        double paid = total - sum(ord, "promotions", 1) - d(ord, "usedBalance");
        return o("storeName", s(find(arr("stores"), "id", s(ord, "store")), "name"), "orderDate", iso(t),
                "time", t.format(DateTimeFormatter.ofPattern("HH:mm")), "date", t.format(DateTimeFormatter.ofPattern("dd.MM.yy")),
                "isReturn", ret, "orderAmount", amount("Toplam", paid),
                "receiptDetail", o("receiptLabelText", "Fiş Detayı", "products", lines),
                "paymentDetail", o("paymentDetailLabelText", "Ödeme Detayı", "totalAmount", amount("Ara Toplam", total),
                        "promotions", promos, "totalVATAmount", amount("KDV", vat), "totalPaymentAmount", amount("Ödenen Tutar", paid),
                        "totalReturnAmount", amount("İade Tutarı", ret ? paid : 0)),
                "earnings", o("earningLabelText", "Kazançlar", "earningTransactions", earned),
                "barcode", o("barcodeLabelText", "Fiş Barkodu", "barcodeDescription", "Kasada okutarak iade işlemi yapabilirsin.",
                        "barcode", String.format("%06d%s", ord.get("cdhCode").getAsInt() % 1_000_000, t.format(DateTimeFormatter.ofPattern("yyMMddHHmm")))),
                "usedCampaigns", o("usedCampaignLabelText", "Kullanılan Kampanyalar", "campaigns", used));
    }

    /** Balance movements: each earning (taken back on a return), and the balance spent on an order. */
    private static List<JsonObject> movements(int cdh) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ord : orders(cdh, false)) {
            List<JsonArray> moves = new ArrayList<>();
            ord.getAsJsonArray("earnings").forEach(e -> moves.add(e.getAsJsonArray()));
            if (d(ord, "usedBalance") > 0) {
                JsonArray spent = new JsonArray();
                spent.add("9");
                spent.add(-d(ord, "usedBalance"));
                moves.add(spent);
            }
            LocalDateTime t = when(ord);
            for (JsonArray m : moves) {
                double v = cents(m.get(1).getAsDouble() * (isReturn(ord) ? -1 : 1));
                JsonObject ty = type(m.get(0).getAsString());
                out.add(o("iconUnicode", s(ty, "icon"), "storeName", s(find(arr("stores"), "id", s(ord, "store")), "name"), "amount", v,
                        "amountText", (v < 0 ? "-" : "+") + money(Math.abs(v)), "plusMinus", v < 0 ? "-" : "+", "transactionDate", iso(t),
                        "transactionType", m.get(0).getAsInt(), "title", s(ty, "text"),
                        "time", t.format(DateTimeFormatter.ofPattern("HH:mm")), "date", t.format(DateTimeFormatter.ofPattern("dd.MM.yy"))));
            }
        }
        return out;
    }

    /** Savings of an order by kind: type 1 for its promotions, then each earning type. */
    private static Map<String, Double> savings(JsonObject ord) {
        Map<String, Double> parts = new TreeMap<>();
        parts.merge("1", sum(ord, "promotions", 1), Double::sum);
        for (JsonElement e : ord.getAsJsonArray("earnings")) parts.merge(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsDouble(), Double::sum);
        return parts;
    }

    private static JsonObject stats(List<JsonObject> ords) {
        Map<String, Double> parts = new TreeMap<>();
        for (JsonObject ord : ords) savings(ord).forEach((k, v) -> parts.merge(k, v, Double::sum));
        double total = parts.values().stream().mapToDouble(Double::doubleValue).sum(), avg = ords.isEmpty() ? 0 : total / ords.size();
        JsonArray tx = new JsonArray();
        parts.forEach((k, v) -> {
            double ratio = total == 0 ? 0 : v * 100 / total;
            tx.add(o("transactionType", Integer.parseInt(k), "transactionText", s(type(k), "text"), "transactionColor", s(type(k), "color"),
                    "transactionAmount", cents(v), "transactionAmountText", money(v), "ratioToTotalSavings", cents(ratio), "ratioToTotalSavingsText", String.format(TR, "%%%.0f", ratio)));
        });
        return o("totalSavingsAmount", cents(total), "totalSavingsAmountText", money(total), "shoppingAvrProfit", cents(avg),
                "shoppingAvrProfitText", money(avg), "transactions", tx);
    }

    private static String best(Map<String, Double> by) {
        return by.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }

    private static Object usage(Call c) {
        opt(c);
        int cdh = c.intPath("cdhCode");
        List<JsonObject> ords = orders(cdh, true);
        LocalDate today = LocalDate.now();
        Map<String, Double> month = new TreeMap<>(), day = new TreeMap<>(), week = new TreeMap<>();
        for (JsonObject ord : ords) {
            double v = savings(ord).values().stream().mapToDouble(Double::doubleValue).sum();
            LocalDate t = when(ord).toLocalDate();
            month.merge(t.withDayOfMonth(1).toString(), v, Double::sum);
            day.merge(t.toString(), v, Double::sum);
            week.merge(String.valueOf(t.getDayOfWeek().getValue()), v, Double::sum);
        }
        JsonObject all = stats(ords);
        LocalDateTime created = null;
        Account u = AuthApi.byCdh(cdh);
        if (u != null) created = u.created;
        else for (JsonObject known : list(arr("customers")))
            if (known.get("cdhCode").getAsInt() == cdh) created = LocalDateTime.now().minusDays(known.get("createdDaysAgo").getAsLong());
        String m = best(month), dy = best(day), w = best(week);
        double total = all.get("totalSavingsAmount").getAsDouble(), per = all.get("shoppingAvrProfit").getAsDouble();
        return o("savingsAchievedText", "Şimdiye kadar toplam " + money(total) + " tasarruf ettin.",
                "accountCreatedDate", created == null ? null : iso(created),
                "accountCreatedDateText", created == null ? null : created.format(DateTimeFormatter.ofPattern("d MMMM yyyy", TR)),
                "mostProfitableMonth", m, "mostProfitableMonthText", m == null ? null : LocalDate.parse(m).format(DateTimeFormatter.ofPattern("MMMM yyyy", TR)),
                "mostProfitableDayOfYear", dy, "mostProfitableDayOfYearText", dy == null ? null : LocalDate.parse(dy).format(DateTimeFormatter.ofPattern("d MMMM", TR)),
                "mostProfitableDayOfWeek", w, "mostProfitableDayOfWeekText", w == null ? null : java.time.DayOfWeek.of(Integer.parseInt(w)).getDisplayName(java.time.format.TextStyle.FULL, TR),
                "savingsPerPurchase", cents(per), "savingsPerPurchaseText", money(per), "savingsPerPurchaseLabelText", "Alışveriş başına tasarruf",
                "allTimeStatistics", all,
                "thisYearStatistics", stats(ords.stream().filter(o -> when(o).getYear() == today.getYear()).toList()),
                "thisMonthStatistics", stats(ords.stream().filter(o -> when(o).toLocalDate().withDayOfMonth(1).equals(today.withDayOfMonth(1))).toList()));
    }

    // Survey: the data file's survey marked with the user's answers; the rate is the share answered.

    private static JsonObject survey(Account u) {
        JsonObject sv = data.getAsJsonObject("survey").deepCopy();
        JsonArray qs = sv.getAsJsonArray("questions");
        int answered = mark(qs, u.survey);
        sv.addProperty("isActive", true);
        sv.addProperty("questionCount", qs.size());
        sv.addProperty("answeredCount", answered);
        sv.addProperty("isCompleted", answered == qs.size());
        sv.addProperty("creationTime", iso(u.created));
        return o("id", "CS-" + u.cdh(), "customerId", u.id(), "surveyId", s(sv, "id"), "name", s(sv, "name"), "survey", sv);
    }

    private static int mark(JsonArray qs, Map<String, Set<String>> chosen) {
        int answered = 0;
        for (JsonObject q : list(qs)) {
            Set<String> picks = chosen.getOrDefault(s(q, "questionKey"), Set.of());
            for (JsonObject a : list(q.getAsJsonArray("answers"))) {
                a.addProperty("isSelected", picks.contains(s(a, "answerKey")));
                if (a.has("question")) {
                    JsonArray follow = new JsonArray();
                    follow.add(a.get("question"));
                    mark(follow, chosen);
                }
            }
            q.addProperty("isAnswered", !picks.isEmpty());
            if (!picks.isEmpty()) answered++;
        }
        return answered;
    }

    /** Takes the selected answers of every posted question, follow-up questions included. */
    private static void collect(JsonArray qs, Map<String, Set<String>> chosen) {
        if (qs == null) return;
        for (JsonElement qe : qs) {
            if (!qe.isJsonObject() || s(qe.getAsJsonObject(), "questionKey") == null) continue;
            Set<String> picks = new HashSet<>();
            JsonArray answers = qe.getAsJsonObject().getAsJsonArray("answers");
            if (answers != null) for (JsonElement ae : answers) {
                if (!ae.isJsonObject()) continue;
                JsonObject a = ae.getAsJsonObject();
                JsonElement sel = a.get("isSelected");
                if (sel != null && !sel.isJsonNull() && sel.getAsBoolean() && s(a, "answerKey") != null) picks.add(s(a, "answerKey"));
                if (a.has("question") && a.get("question").isJsonObject()) {
                    JsonArray follow = new JsonArray();
                    follow.add(a.get("question"));
                    collect(follow, chosen);
                }
            }
            if (picks.isEmpty()) chosen.remove(s(qe.getAsJsonObject(), "questionKey"));
            else chosen.put(s(qe.getAsJsonObject(), "questionKey"), picks);
        }
    }
}
