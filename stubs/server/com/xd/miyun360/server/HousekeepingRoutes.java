/*
 * Part of the backend stand-in (see StubServer): the door services, their aunts (nearest first),
 * orders (the time comes in seconds, as the app's time picker gives it, and goes back in
 * milliseconds; payment is not rebuilt), cancelling, and coupons (valid from and to days around
 * today).
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.LinkedHashMap;

final class HousekeepingRoutes {

    private static final String BASE = "/api/doorservice/service";
    private static final long DAY = 86400000L;

    private HousekeepingRoutes() {
    }

    static void register(StubServer s) {
        s.route(BASE + "/index", p -> {
            JSONObject r = new JSONObject(true);
            r.put("banners", s.list("doorBanners"));
            r.put("services", s.list("doorServices"));
            return r;
        });
        s.route(BASE + "/getMore", p -> {
            JSONObject r = new JSONObject();
            r.put("services", s.list("doorServices"));
            return r;
        });
        s.route(BASE + "/aunt/getAunt", p -> {
            String serviceId = StubServer.find(s.list("doorServices"), "serviceId", p.get("serviceId")).getString("serviceId");
            double lat = Double.parseDouble(p.get("latitude"));
            double lon = Double.parseDouble(p.get("longitude"));
            JSONArray aunts = new JSONArray();
            for (Object o : s.list("aunts")) {
                JSONObject aunt = new JSONObject(new LinkedHashMap<String, Object>((JSONObject) o));
                if (java.util.Arrays.asList(aunt.getString("services").split(",")).contains(serviceId)) {
                    double dy = (aunt.getDoubleValue("latitude") - lat) * 111000;
                    double dx = (aunt.getDoubleValue("longitude") - lon) * 111000 * Math.cos(Math.toRadians(lat));
                    aunt.put("distance", String.valueOf(Math.round(Math.hypot(dx, dy))));
                    aunts.add(aunt);
                }
            }
            aunts.sort(Comparator.comparingLong(a -> ((JSONObject) a).getLongValue("distance")));
            JSONObject r = new JSONObject();
            r.put("list", aunts);
            return r;
        });
        s.route(BASE + "/placeOrder", p -> {
            JSONObject user = s.accounts.user(p.get("userId"));
            JSONObject service = StubServer.find(s.list("doorServices"), "serviceId", p.get("serviceId"));
            StubServer.find(s.list("aunts"), "auntId", p.get("auntId"));
            if (p.get("location") == null || p.get("serviceTime") == null) {
                throw new StubServer.Fail("请选择服务地址和时间");
            }
            JSONObject order = new JSONObject(true);
            order.put("orderId", String.valueOf(s.list("doorOrders").size() + 1));
            order.put("userId", user.getString("userId"));
            order.put("auntId", p.get("auntId"));
            order.put("serviceName", service.getString("serviceName"));
            order.put("location", p.get("location"));
            order.put("serviceTime", String.valueOf(Long.parseLong(p.get("serviceTime")) * 1000));
            order.put("status", 0);
            order.put("payState", "未支付");
            s.list("doorOrders").add(order);
            return order;
        });
        s.route(BASE + "/myOrders", p -> orders(s, p.get("userId"), false));
        s.route(BASE + "/ordersHistory", p -> orders(s, p.get("userId"), true));
        s.route(BASE + "/cancelOrders", p -> {
            JSONObject order = StubServer.find(StubServer.where(s.list("doorOrders"), "userId",
                    s.accounts.user(p.get("userId")).getString("userId")), "orderId", p.get("orderId"));
            if (order.getIntValue("status") >= 2) {
                throw new StubServer.Fail("订单已结束");
            }
            order.put("status", 2);
            return new JSONObject();
        });
        s.route(BASE + "/youhuiquan/findYouhuiquanByUserId", p -> coupons(s, p.get("userId"), true));
        s.route(BASE + "/yhqList", p -> coupons(s, p.get("userId"), false));
    }

    /** The user's current orders (state 0 or 1), or the ended ones (2 cancelled, 3 done). */
    private static JSONObject orders(StubServer s, String userId, boolean ended) {
        JSONArray out = new JSONArray();
        for (Object o : StubServer.where(s.list("doorOrders"), "userId", s.accounts.user(userId).getString("userId"))) {
            if ((((JSONObject) o).getIntValue("status") >= 2) == ended) {
                out.add(o);
            }
        }
        JSONObject r = new JSONObject();
        r.put("list", out);
        return r;
    }

    /** The user's coupons, valid from and to in milliseconds, or as yyyy-MM-dd dates. */
    private static JSONObject coupons(StubServer s, String userId, boolean millis) {
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("yyyy-MM-dd");
        long today = StubServer.now();
        JSONArray out = new JSONArray();
        for (Object o : StubServer.where(s.list("coupons"), "userId", s.accounts.user(userId).getString("userId"))) {
            JSONObject coupon = new JSONObject(new LinkedHashMap<String, Object>((JSONObject) o));
            long start = today + coupon.getLongValue("start") * DAY;
            long end = today + coupon.getLongValue("end") * DAY;
            coupon.put("startTime", millis ? String.valueOf(start) : date.format(new java.util.Date(start)));
            coupon.put("endTime", millis ? String.valueOf(end) : date.format(new java.util.Date(end)));
            out.add(coupon);
        }
        JSONObject r = new JSONObject();
        r.put("list", out);
        return r;
    }
}
