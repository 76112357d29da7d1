package com.brirolor.fitpray.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home tab's endpoints: the weather at a place (a made-up forecast, the same for the same place and day) and
 * the day's step ranking of every account that uploaded its steps (api/step/daily), with likes.
 */
public class HomeEndpoints {

    static final int RANKING_PAGE = 20;

    private final BackendServer server;
    // date -> uid of the ranked account -> uids that liked it
    private final Map<String, Map<String, Set<String>>> likes = new HashMap<>();

    HomeEndpoints(BackendServer server) {
        this.server = server;
        server.route("GET", "api/weather", this::weather);
        server.route("GET", "api/step/ranking", this::ranking);
        server.route("POST", "api/step/ranking_like", this::like);
    }

    // today and the next six days: {list: [{date, weatherCode, temperature, tempMax, tempMin, humidity, ...}]}
    private Object weather(Call call) throws Fail {
        double lat;
        try {
            lat = Double.parseDouble(call.require("lat"));
            Double.parseDouble(call.require("lon"));
        } catch (NumberFormatException e) {
            throw new Fail("400", "lat and lon must be numbers");
        }
        // The forecast is made up from the latitude alone, unlike a real weather service: lat 50
        // gives base 30 - 20 = 10, so day 0 reads 10 with max 14.5 and min 4.5, day 1 reads 11,
        // and lon is parsed only to reject a value that is not a number.
        int base = (int) Math.round(30 - Math.abs(lat) * 0.4);
        List<Object> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", today.plusDays(i).toString());
            day.put("weatherCode", i % 4);
            Map<String, Object> air = new LinkedHashMap<>();
            air.put("air", 1);
            day.put("airPollution", air);
            day.put("temperature", base + i % 3);
            day.put("tempMax", base + 4.5 + i % 3);
            day.put("tempMin", base - 5.5 + i % 3);
            day.put("grndLevel", 1012);
            day.put("humidity", 40 + 5 * i);
            day.put("windSpeed", 3.5);
            day.put("windDeg", 90);
            day.put("visibility", 10000);
            day.put("rainPop", 0.1);
            list.add(day);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", list);
        return bean;
    }

    // the accounts with steps on the day, most steps first
    private List<String> ranked(String date) {
        Map<String, int[]> day = server.health().stepsOn(date);
        Map<String, Integer> totals = new HashMap<>();
        for (Map.Entry<String, int[]> e : day.entrySet()) {
            int total = 0;
            for (int n : e.getValue()) {
                total += n;
            }
            totals.put(e.getKey(), total);
        }
        List<String> uids = new ArrayList<>(totals.keySet());
        uids.sort((a, b) -> totals.get(a).equals(totals.get(b)) ? a.compareTo(b) : totals.get(b) - totals.get(a));
        return uids;
    }

    // page (from 1) of [{nickname, level_name, step_total, get_good, give_good}]
    private Object ranking(Call call) throws Fail {
        String uid = call.account().uid;
        String date = call.require("day_date");
        int page = Math.max(1, call.intParam("page", 1));
        List<String> uids = ranked(date);
        Map<String, int[]> day = server.health().stepsOn(date);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * RANKING_PAGE; i < Math.min(uids.size(), page * RANKING_PAGE); i++) {
            String ranked = uids.get(i);
            AccountEndpoints.Account account = server.accounts().byUid(ranked);
            Map<String, String> level = server.health().levels.get(ranked);
            Set<String> liked = likes.getOrDefault(date, new HashMap<>()).getOrDefault(ranked, new HashSet<>());
            int total = 0;
            for (int n : day.get(ranked)) {
                total += n;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("nickname", account != null && account.info.get("nickname") != null ? account.info.get("nickname") : ranked);
            item.put("level_name", level != null ? level.get("level_name") : "");
            item.put("step_total", total);
            item.put("get_good", liked.size());
            item.put("give_good", liked.contains(uid) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    // rank: the index in the day's ranking
    private Object like(Call call) throws Fail {
        String uid = call.account().uid;
        String date = call.require("day_date");
        List<String> uids = ranked(date);
        int rank = call.intParam("rank", -1);
        if (rank < 0 || rank >= uids.size()) {
            throw new Fail("400", "no such rank");
        }
        likes.computeIfAbsent(date, k -> new HashMap<>()).computeIfAbsent(uids.get(rank), k -> new HashSet<>()).add(uid);
        return null;
    }

    /** The uids that liked this account's steps on the day. */
    public Set<String> likes(String date, String uid) {
        synchronized (server) {
            return new HashSet<>(likes.getOrDefault(date, new HashMap<>()).getOrDefault(uid, new HashSet<>()));
        }
    }
}
