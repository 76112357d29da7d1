package com.brirolor.fitpray.server;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The dial catalogue of data/dials.json (categories, dials with their files under data/files), the dials each
 * account owns, orders and download counts. An order is answered unpaid (pay_fee = price) until a test calls
 * {@link #setPaid}; a free dial's order is paid at once. A dial with "custom" (a product's custom_code) and no
 * category is a customized dial: listed and detailed only for that product, got without an order.
 */
public class DialEndpoints {

    public static class Order {
        public String id;
        public String uid;
        public long dialId;
        public boolean paid;
    }

    private final BackendServer server;
    private final List<Map<String, Object>> categories;
    private final List<Map<String, Object>> dials;
    private final Map<String, Object> idPic;
    private final Map<String, Object> bgImg;
    // uid -> owned dials (each: id of the ownership, dial_id)
    private final Map<String, List<long[]>> owned = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Long, Integer> downloads = new HashMap<>();
    private long nextId = 1;

    DialEndpoints(BackendServer server) {
        this.server = server;
        Map<String, Object> data;
        try (Reader reader = new FileReader(new File(server.dataDir, "dials.json"))) {
            data = BackendServer.GSON.fromJson(reader, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        categories = asList(data.get("categories"));
        dials = asList(data.get("dials"));
        idPic = map(data.get("idPic"));
        bgImg = map(data.get("bgImg"));
        server.route("GET", "api/dial/category", this::category);
        server.route("GET", "api/dial/preview", this::preview);
        server.route("GET", "api/dial/detail", this::detail);
        server.route("GET", "api/dial/custom_detail", this::customDetail);
        server.route("GET", "api/dial/list", this::list);
        server.route("GET", "api/dial/owner_list", this::ownerList);
        server.route("GET", "api/dial/owner_detail", this::ownerDetail);
        server.route("GET", "api/dial/owner_delete", this::ownerDelete);
        server.route("GET", "api/dial/id_pic", c -> withUrl(idPic, c));
        server.route("GET", "api/dial/bg_img", c -> withUrl(bgImg, c));
        server.route("POST", "api/dial/down", this::down);
        server.route("POST", "api/dial/custom_down", this::down);
        server.route("POST", "api/order/create", this::createOrder);
        server.route("POST", "api/order/pay", this::payOrder);
    }

    /** Marks an order paid (there is no payment here); the next order of that dial is answered with pay_fee 0. */
    public void setPaid(String orderId) {
        synchronized (server) {
            orders.get(orderId).paid = true;
        }
    }

    /** How often postDialDown/postCustomDialDown reported this dial downloaded. */
    public int downloads(long dialId) {
        synchronized (server) {
            return downloads.getOrDefault(dialId, 0);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> asList(Object o) {
        return (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private Object withUrl(Map<String, Object> bean, Call call) throws Fail {
        call.account();
        Map<String, Object> copy = new LinkedHashMap<>(bean);
        copy.put("thumb", server.url((String) bean.get("thumb")));
        return copy;
    }

    private Map<String, Object> dial(long id) throws Fail {
        for (Map<String, Object> dial : dials) {
            if (((Number) dial.get("id")).longValue() == id) {
                return dial;
            }
        }
        throw new Fail("404", "no such dial");
    }

    private long id(Call call, String name) throws Fail {
        try {
            return Long.parseLong(call.require(name));
        } catch (NumberFormatException e) {
            throw new Fail("400", name + " is not a number");
        }
    }

    private long[] owns(String uid, long dialId) {
        for (long[] own : owned.getOrDefault(uid, new ArrayList<>())) {
            if (own[1] == dialId) {
                return own;
            }
        }
        return null;
    }

    // DialDetailBean
    private Map<String, Object> detail(Map<String, Object> dial, String uid) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", ((Number) dial.get("id")).longValue());
        for (String name : new String[]{"title", "alias", "alias_en", "market_price", "price"}) {
            bean.put(name, dial.get(name));
        }
        bean.put("thumb", server.url((String) dial.get("thumb")));
        bean.put("bin_file", server.url((String) dial.get("bin_file")));
        bean.put("bin_size", new File(server.dataDir, (String) dial.get("bin_file")).length());
        bean.put("is_onwer", owns(uid, ((Number) dial.get("id")).longValue()) != null ? 1 : 0);
        return bean;
    }

    // MyDialListBean.DataBean: the ownership id and the dial
    private Map<String, Object> ownedBean(long[] own, String uid) throws Fail {
        Map<String, Object> bean = detail(dial(own[1]), uid);
        bean.put("id", own[0]);
        bean.put("dial_id", own[1]);
        return bean;
    }

    // limit dials of each category
    private Object category(Call call) throws Fail {
        String uid = call.account().uid;
        int limit = call.intParam("limit", Integer.MAX_VALUE);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            List<Object> dialList = new ArrayList<>();
            for (Map<String, Object> dial : dials) {
                if (category.get("cid").equals(dial.get("cid")) && dialList.size() < limit) {
                    dialList.add(detail(dial, uid));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>(category);
            bean.put("dialList", dialList);
            list.add(bean);
        }
        return list;
    }

    private Object preview(Call call) throws Fail {
        call.account();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            List<Object> dialList = new ArrayList<>();
            for (Map<String, Object> dial : dials) {
                if (category.get("cid").equals(dial.get("cid"))) {
                    dialList.add(Map.of("thumb", server.url((String) dial.get("thumb"))));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("name", category.get("cName"));
            bean.put("nameEn", category.get("cNameEn"));
            bean.put("dialList", dialList);
            list.add(bean);
        }
        return list;
    }

    // by id, or by title (the dial code the watch reports)
    private Object detail(Call call) throws Fail {
        String uid = call.account().uid;
        if (!call.param("id").isEmpty()) {
            return detail(dial(id(call, "id")), uid);
        }
        for (Map<String, Object> dial : dials) {
            if (((String) dial.get("title")).equalsIgnoreCase(call.require("title"))) {
                return detail(dial, uid);
            }
        }
        throw new Fail("404", "no such dial");
    }

    // DialListBean: one page of a category's dials (all categories without cid), or of the customized dials of a
    // product (custom_code; they belong to no category)
    private Object list(Call call) throws Fail {
        call.account();
        String cid = call.param("cid");
        String custom = call.param("custom_code");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> dial : dials) {
            if (custom.isEmpty() ? dial.get("cid") != null && (cid.isEmpty() || cid.equals(dial.get("cid")))
                    : custom.equals(dial.get("custom"))) {
                found.add(dial);
            }
        }
        int limit = Math.max(1, call.intParam("limit", 10));
        int page = Math.max(1, call.intParam("page", 1));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", ((Number) found.get(i).get("id")).longValue());
            for (String name : new String[]{"title", "alias", "alias_en"}) {
                bean.put(name, found.get(i).get(name));
            }
            bean.put("thumb", server.url((String) found.get(i).get("thumb")));
            data.add(bean);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("last_page", Math.max(1, (found.size() + limit - 1) / limit));
        bean.put("data", data);
        return bean;
    }

    // a customized dial of the product custom_code (given without order); no other dial is answered here
    private Object customDetail(Call call) throws Fail {
        Map<String, Object> dial = dial(id(call, "id"));
        if (!call.param("custom_code").equals(dial.get("custom"))) {
            throw new Fail("404", "no such customized dial");
        }
        return detail(dial, call.account().uid);
    }

    private Object ownerList(Call call) throws Fail {
        String uid = call.account().uid;
        List<long[]> mine = owned.getOrDefault(uid, new ArrayList<>());
        int limit = Math.max(1, call.intParam("limit", 10));
        int page = Math.max(1, call.intParam("page", 1));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            data.add(ownedBean(mine.get(i), uid));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("last_page", Math.max(1, (mine.size() + limit - 1) / limit));
        bean.put("data", data);
        return bean;
    }

    // by od_id (the ownership), or by dail_id (the dial; spelled so by DialDetailActivity)
    private Object ownerDetail(Call call) throws Fail {
        String uid = call.account().uid;
        for (long[] own : owned.getOrDefault(uid, new ArrayList<>())) {
            if (call.param("od_id").equals(String.valueOf(own[0])) || call.param("dail_id").equals(String.valueOf(own[1]))) {
                return ownedBean(own, uid);
            }
        }
        throw new Fail("404", "the dial is not yours");
    }

    private Object ownerDelete(Call call) throws Fail {
        String odId = call.require("od_id");
        if (!owned.getOrDefault(call.account().uid, new ArrayList<>()).removeIf(own -> odId.equals(String.valueOf(own[0])))) {
            throw new Fail("404", "the dial is not yours");
        }
        return null;
    }

    private Object down(Call call) throws Fail {
        call.account();
        long dialId = id(call, "dial_id");
        dial(dialId);
        downloads.merge(dialId, 1, Integer::sum);
        return null;
    }

    // an owned dial answers code "error" (the app then fetches it through owner_detail)
    private Object createOrder(Call call) throws Fail {
        String uid = call.account().uid;
        long dialId = id(call, "dial_id");
        Map<String, Object> dial = dial(dialId);
        if (owns(uid, dialId) != null) {
            throw new Fail("error", "the dial is yours already");
        }
        Order order = null;
        for (Order o : orders.values()) {
            if (o.uid.equals(uid) && o.dialId == dialId) {
                order = o;
            }
        }
        double price = Double.parseDouble((String) dial.get("price"));
        if (order == null) {
            order = new Order();
            order.id = "O" + (nextId++);
            order.uid = uid;
            order.dialId = dialId;
            order.paid = price == 0;
            orders.put(order.id, order);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pay_fee", order.paid ? 0 : price);
        bean.put("order_id", order.id);
        return bean;
    }

    // a paid order gives the dial: the owned dial in a list, or an empty list while unpaid
    private Object payOrder(Call call) throws Fail {
        String uid = call.account().uid;
        Order order = orders.get(call.require("order_id"));
        if (order == null || !order.uid.equals(uid)) {
            throw new Fail("404", "no such order");
        }
        List<Object> data = new ArrayList<>();
        if (order.paid) {
            long[] own = owns(uid, order.dialId);
            if (own == null) {
                own = new long[]{nextId++, order.dialId};
                owned.computeIfAbsent(uid, k -> new ArrayList<>()).add(own);
            }
            data.add(ownedBean(own, uid));
        }
        return data;
    }
}
