package com.brirolor.fitpray.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Daily steps (24 hourly counts a day) and the step history and charts made from them, levels, bound devices,
 * positions, friends and their daily data. Distance is 0.7 m and 40 cal a step, as the app shows m/1000 and cal/1000.
 */
public class HealthEndpoints {

    private final BackendServer server;
    // uid -> date (yyyy-MM-dd) -> steps of each hour
    private final Map<String, TreeMap<String, int[]>> steps = new HashMap<>();
    public final Map<String, Map<String, String>> levels = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> devices = new HashMap<>();
    private final Map<String, Map<String, String>> positions = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> friends = new HashMap<>();
    private int nextRelation = 1;
    // uid + " " + date -> the day's heart rate, sleep, blood pressure, oxygen (none of them is uploaded by the app)
    private final Map<String, Map<String, Object>> dailyHealth = new HashMap<>();
    // owner uid + " " + friend uid -> what of the owner's daily data the friend may see (item -> 1 shared, 0 not)
    private final Map<String, Map<String, Integer>> access = new HashMap<>();
    private static final String[] ACCESS_ITEMS = {"healthStep", "healthHeartrate", "healthSomnus", "healthPressure", "healthOxigraph", "guardLocus"};

    HealthEndpoints(BackendServer server) {
        this.server = server;
        server.route("POST", "api/step/daily", this::dailyStep);
        server.route("POST", "api/step/level", this::level);
        server.route("POST", "api/health/devices", c -> devices.getOrDefault(c.account().uid, new ArrayList<>()));
        server.route("GET", "api/health/step/history", this::history);
        server.route("GET", "api/health/step/chart", this::chart);
        server.route("GET", "api/health/step/general", c -> general(days(c)));
        // blood oxygen is not uploaded anywhere, so there is nothing to answer with
        server.route("GET", "api/health/bo/history", c -> empty(c));
        server.route("GET", "api/health/bo/chart", c -> empty(c));
        server.route("GET", "api/health/bo/general", c -> empty(c));
        server.route("POST", "api/friend/position", this::position);
        server.route("GET", "api/friend/list", c -> friends.getOrDefault(c.account().uid, new ArrayList<>()));
        server.route("GET", "api/friend/daily", this::friendDaily);
        server.route("POST", "api/friend/remark", this::remark);
        server.route("POST", "api/friend/invite", this::invite);
        server.route("POST", "api/friend/agree", this::agree);
        server.route("POST", "api/friend/delete", this::deleteFriend);
        server.route("GET", "api/friend/access", c -> access(c.account().uid, friendOf(c).get("friendUid").toString()));
        server.route("POST", "api/friend/access", this::setAccess);
    }

    /** Binds a device to the account (there is no endpoint for it in the app). */
    public void addDevice(String uid, String name, String mac) {
        synchronized (server) {
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("name", name);
            device.put("mac", mac);
            devices.computeIfAbsent(uid, k -> new ArrayList<>()).add(device);
        }
    }

    /** Makes friendUid a friend of uid (status 1, accepted) at once, without the invite and agree steps. */
    public void addFriend(String uid, String friendUid, String remark) {
        synchronized (server) {
            Map<String, Object> friend = new LinkedHashMap<>();
            friend.put("id", nextRelation++);
            friend.put("friendUid", friendUid);
            friend.put("friendPic", "");
            friend.put("friendRemark", remark);
            friend.put("buildDay", 1);
            friend.put("friendStatus", 1);
            friends.computeIfAbsent(uid, k -> new ArrayList<>()).add(friend);
        }
    }

    /**
     * Sets one of an account's daily items for a day as friend/daily answers it: healthHeartrate, healthSomnus,
     * healthPressure, healthOxigraph (the app uploads none of them), or guardLocus (a position the account reports replaces it).
     */
    public void putDailyHealth(String uid, String date, String item, Map<String, Object> values) {
        synchronized (server) {
            dailyHealth.computeIfAbsent(uid + " " + date, k -> new LinkedHashMap<>()).put(item, values);
        }
    }

    /** Sets the hourly steps of an account's day as if it had uploaded them (e.g. other users in a ranking). */
    public void putSteps(String uid, String date, int[] hours) {
        synchronized (server) {
            steps.computeIfAbsent(uid, k -> new TreeMap<>()).put(date, hours);
        }
    }

    /** Every account's hourly steps uploaded for this day (uid -> hours). */
    public Map<String, int[]> stepsOn(String date) {
        synchronized (server) {
            Map<String, int[]> day = new LinkedHashMap<>();
            for (Map.Entry<String, TreeMap<String, int[]>> e : steps.entrySet()) {
                if (e.getValue().containsKey(date)) {
                    day.put(e.getKey(), e.getValue().get(date));
                }
            }
            return day;
        }
    }

    /** The hourly steps uploaded for this day, or null. */
    public int[] steps(String uid, String date) {
        synchronized (server) {
            return steps.getOrDefault(uid, new TreeMap<>()).get(date);
        }
    }

    // level_id, level_name, step_total
    private Object level(Call call) throws Fail {
        levels.put(call.account().uid, new LinkedHashMap<>(call.params));
        return null;
    }

    private Object empty(Call call) throws Fail {
        call.account();
        return null;
    }

    // step_hour is "[n0, n1, ... n23]"
    private Object dailyStep(Call call) throws Fail {
        String uid = call.account().uid;
        String[] parts = call.require("step_hour").replaceAll("[\\[\\]\\s]", "").split(",");
        if (parts.length != 24) {
            throw new Fail("400", "step_hour must hold 24 numbers");
        }
        int[] hours = new int[24];
        for (int i = 0; i < 24; i++) {
            hours[i] = Integer.parseInt(parts[i]);
        }
        LocalDate.parse(call.require("day_date"));
        steps.computeIfAbsent(uid, k -> new TreeMap<>()).put(call.param("day_date"), hours);
        return null;
    }

    // the days of [start_time, end_time] (epoch seconds) that have steps
    private TreeMap<String, int[]> days(Call call) throws Fail {
        String uid = call.account().uid;
        String from = date(call.intParam("start_time", 0));
        String to = date(call.intParam("end_time", 0));
        return new TreeMap<>(steps.getOrDefault(uid, new TreeMap<>()).subMap(from, true, to, true));
    }

    private static String date(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static Map<String, Object> record(int steps) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("step", steps);
        record.put("calorie", steps * 40);
        record.put("distance", String.valueOf(steps * 7 / 10));
        return record;
    }

    // one record an hour with steps
    private Object history(Call call) throws Fail {
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, int[]> day : days(call).entrySet()) {
            long start = LocalDate.parse(day.getKey()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            for (int hour = 0; hour < 24; hour++) {
                if (day.getValue()[hour] > 0) {
                    Map<String, Object> record = record(day.getValue()[hour]);
                    record.put("insertTime", start + hour * 3600L);
                    data.add(record);
                }
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("data", data);
        return bean;
    }

    // group_type 1: hours ("HH:00"), 2: days (yyyy-MM-dd), 3: months (yyyy-MM)
    private Object chart(Call call) throws Fail {
        int group = call.intParam("group_type", 2);
        TreeMap<String, int[]> days = days(call);
        Map<String, int[]> groups = new TreeMap<>();
        for (Map.Entry<String, int[]> day : days.entrySet()) {
            for (int hour = 0; hour < 24; hour++) {
                String key = group == 1 ? String.format("%02d:00", hour) : group == 3 ? day.getKey().substring(0, 7) : day.getKey();
                int[] sum = groups.computeIfAbsent(key, k -> new int[2]);
                sum[0] += day.getValue()[hour];
                if (hour == 0) {
                    sum[1]++;
                }
            }
        }
        List<Object> chart = new ArrayList<>();
        for (Map.Entry<String, int[]> g : groups.entrySet()) {
            Map<String, Object> record = record(g.getValue()[0]);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("categories", g.getKey());
            item.put("stepTotal", String.valueOf(g.getValue()[0]));
            item.put("calorieTotal", String.valueOf(record.get("calorie")));
            item.put("distanceTotal", record.get("distance"));
            item.put("stepAvg", group == 1 ? g.getValue()[0] : g.getValue()[0] / Math.max(1, g.getValue()[1]));
            chart.add(item);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("chart", chart);
        bean.put("general", general(days));
        return bean;
    }

    private Object general(TreeMap<String, int[]> days) {
        int total = 0;
        for (int[] hours : days.values()) {
            for (int n : hours) {
                total += n;
            }
        }
        Map<String, Object> record = record(total);
        Map<String, Object> general = new LinkedHashMap<>();
        general.put("stepTotal", total);
        general.put("distanceTotal", record.get("distance"));
        general.put("calorieTotal", record.get("calorie"));
        general.put("stepAvg", total / Math.max(1, days.size()));
        general.put("stepCount", days.size());
        return general;
    }

    private Object position(Call call) throws Fail {
        Map<String, String> position = new LinkedHashMap<>();
        for (String name : new String[]{"insert_time", "lat", "lon"}) {
            position.put(name, call.require(name));
        }
        // the address is empty when the phone found none for the fix
        position.put("position", call.param("position"));
        positions.put(call.account().uid, position);
        return null;
    }

    // the account's own data, or a friend's
    private Object friendDaily(Call call) throws Fail {
        String uid = call.account().uid;
        String friendUid = call.require("friend_uid");
        if (!friendUid.equals(uid) && (relation(uid, friendUid, "") == null || !Integer.valueOf(1).equals(relation(uid, friendUid, "").get("friendStatus")))) {
            throw new Fail("403", "not a friend");
        }
        Map<String, Object> bean = new LinkedHashMap<>(dailyHealth.getOrDefault(friendUid + " " + call.param("day_date"), new HashMap<>()));
        int[] hours = steps(friendUid, call.require("day_date"));
        if (hours != null) {
            int total = 0;
            for (int n : hours) {
                total += n;
            }
            Map<String, Object> record = record(total);
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("stepTotal", total);
            step.put("calorieTotal", record.get("calorie"));
            step.put("distanceTotal", total * 7 / 10);
            bean.put("healthStep", step);
        }
        Map<String, String> position = positions.get(friendUid);
        if (position != null) {
            Map<String, Object> locus = new LinkedHashMap<>();
            locus.put("lat", Double.parseDouble(position.get("lat")));
            locus.put("lon", Double.parseDouble(position.get("lon")));
            locus.put("position", position.get("position"));
            locus.put("timeAgo", System.currentTimeMillis() / 1000 - Long.parseLong(position.get("insert_time")));
            bean.put("guardLocus", locus);
        }
        if (!friendUid.equals(uid)) {
            access(friendUid, uid).forEach((item, shared) -> {
                if (shared == 0) {
                    bean.remove(item);
                }
            });
        }
        return bean;
    }

    // friend_uid invites uid's account: 0 on the inviter's side (waiting), 2 on the invited side (to agree)
    private Object invite(Call call) throws Fail {
        AccountEndpoints.Account me = call.account();
        AccountEndpoints.Account other = server.accounts().byUid(call.require("friend_uid"));
        if (other == null || other == me) {
            throw new Fail("404", "no such account");
        }
        if (relation(me.uid, other.uid, "") != null) {
            throw new Fail("400", "already invited");
        }
        int id = nextRelation++;
        friends.computeIfAbsent(me.uid, k -> new ArrayList<>()).add(relationOf(id, other, 0));
        friends.computeIfAbsent(other.uid, k -> new ArrayList<>()).add(relationOf(id, me, 2));
        return null;
    }

    private static Map<String, Object> relationOf(int id, AccountEndpoints.Account friend, int status) {
        Map<String, Object> relation = new LinkedHashMap<>();
        relation.put("id", id);
        relation.put("friendUid", friend.uid);
        relation.put("friendPic", "");
        relation.put("friendRemark", friend.info.get("nickname") != null ? friend.info.get("nickname") : friend.account);
        relation.put("buildDay", 1);
        relation.put("friendStatus", status);
        return relation;
    }

    // the invited side agrees: both sides become friends (1)
    private Object agree(Call call) throws Fail {
        Map<String, Object> friend = friendOf(call);
        if (!Integer.valueOf(2).equals(friend.get("friendStatus"))) {
            throw new Fail("400", "no invitation to agree to");
        }
        friend.put("friendStatus", 1);
        relation(friend.get("friendUid").toString(), call.account().uid, "").put("friendStatus", 1);
        return null;
    }

    private Object deleteFriend(Call call) throws Fail {
        String uid = call.account().uid;
        Map<String, Object> friend = friendOf(call);
        String friendUid = friend.get("friendUid").toString();
        friends.get(uid).remove(friend);
        friends.getOrDefault(friendUid, new ArrayList<>()).remove(relation(friendUid, uid, ""));
        return null;
    }

    private Object setAccess(Call call) throws Fail {
        Map<String, Integer> shared = access(call.account().uid, friendOf(call).get("friendUid").toString());
        for (String item : ACCESS_ITEMS) {
            if (!call.param(item).isEmpty()) {
                shared.put(item, call.intParam(item, 1));
            }
        }
        return null;
    }

    private Map<String, Integer> access(String ownerUid, String friendUid) {
        Map<String, Integer> shared = access.computeIfAbsent(ownerUid + " " + friendUid, k -> new LinkedHashMap<>());
        for (String item : ACCESS_ITEMS) {
            shared.putIfAbsent(item, 1);
        }
        return shared;
    }

    // the relation of the caller with friend_uid (and relation_id when given)
    private Map<String, Object> friendOf(Call call) throws Fail {
        Map<String, Object> friend = relation(call.account().uid, call.require("friend_uid"), call.param("relation_id"));
        if (friend == null) {
            throw new Fail("403", "not a friend");
        }
        return friend;
    }

    private Object remark(Call call) throws Fail {
        Map<String, Object> friend = relation(call.account().uid, call.require("friend_uid"), call.param("relation_id"));
        if (friend == null) {
            throw new Fail("403", "not a friend");
        }
        friend.put("friendRemark", call.require("friend_remark"));
        return null;
    }

    private Map<String, Object> relation(String uid, String friendUid, String relationId) {
        for (Map<String, Object> friend : friends.getOrDefault(uid, new ArrayList<>())) {
            if (friend.get("friendUid").equals(friendUid) && (relationId.isEmpty() || relationId.equals(String.valueOf(friend.get("id"))))) {
                return friend;
            }
        }
        return null;
    }
}
