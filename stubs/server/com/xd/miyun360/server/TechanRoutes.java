/*
 * Part of the backend stand-in (see StubServer): the local specialties, their categories, the home
 * page, goods lists with sorting and paging, details, the pages the home page links to, and orders
 * (placed unpaid: payment is not rebuilt).
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

final class TechanRoutes {

    private TechanRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/lp/category/main", p -> list(StubServer.where(s.list("techanCategories"), "parentId", "")));
        s.route("/api/lp/category/child", p -> list(StubServer.where(s.list("techanCategories"), "parentId",
                p.get("parentId") == null ? "-" : p.get("parentId"))));
        s.route("/api/lp/categoryGoods", p -> {
            JSONArray goods = StubServer.where(s.list("techanGoods"), "categoryId", p.get("categoryId") == null ? "-" : p.get("categoryId"));
            goods.sort(order(p.get("orderbyType")));
            return StubServer.page(goods, p, "list");
        });
        s.route("/api/lp/goods", p -> {
            JSONArray goods;
            if ("1".equals(p.get("type"))) {
                goods = StubServer.where(s.list("techanGoods"), "isqg", "1");
            } else {
                goods = new JSONArray(new java.util.ArrayList<Object>(s.list("techanGoods")));
                if ("2".equals(p.get("type"))) {
                    goods.sort(Comparator.comparingLong(g -> -((JSONObject) g).getLongValue("create_time")));
                }
            }
            return StubServer.page(goods, p, "list");
        });
        s.route("/api/lp/detail", p -> {
            JSONObject r = new JSONObject();
            r.put("resultSet", StubServer.find(s.list("techanGoods"), "id", p.get("goodsId")));
            return r;
        });
        s.route("/api/lp/index", p -> {
            JSONObject home = s.data.getJSONObject("techanHome");
            JSONObject r = new JSONObject(true);
            JSONArray ads = new JSONArray();
            for (Object o : home.getJSONArray("ads")) {
                JSONObject ad = new JSONObject(true);
                ad.put("adTitle", ((JSONObject) o).getString("adTitle"));
                ad.put("imgs", ((JSONObject) o).getString("imgs"));
                ad.put("adContent", article(s, ((JSONObject) o).getString("article")));
                ads.add(ad);
            }
            r.put("ads", ads);
            JSONArray data = new JSONArray();
            for (Object main : StubServer.where(s.list("techanCategories"), "parentId", "")) {
                JSONObject category = new JSONObject(true);
                category.put("categoryName", ((JSONObject) main).getString("name"));
                category.put("categoryDescr", "密云" + ((JSONObject) main).getString("name") + "精选");
                JSONArray goods = new JSONArray();
                for (Object child : StubServer.where(s.list("techanCategories"), "parentId", ((JSONObject) main).getString("id"))) {
                    goods.addAll(StubServer.where(s.list("techanGoods"), "categoryId", ((JSONObject) child).getString("id")));
                }
                category.put("list", goods.subList(0, Math.min(4, goods.size())));
                data.add(category);
            }
            r.put("data", data);
            r.put("command", home.getJSONArray("command"));
            JSONObject eat = new JSONObject(new java.util.LinkedHashMap<String, Object>(home.getJSONObject("oneEat")));
            eat.put("eatContent", article(s, eat.getString("article")));
            r.put("oneEat", eat);
            r.put("recommend", HomeRoutes.recommended(s));
            return r;
        });
        s.route("/api/lp/article", p -> {
            JSONObject article = StubServer.find(s.data.getJSONObject("techanHome").getJSONArray("articles"), "id", p.get("id"));
            return new StubServer.Page("<html><body><h1>" + article.getString("title") + "</h1>" + article.getString("content") + "</body></html>");
        });
        s.route("/api/lp/placeOrder", p -> {
            JSONObject user = s.accounts.user(p.get("userId"));
            JSONObject goods = StubServer.find(s.list("techanGoods"), "id", p.get("goodsId"));
            for (String field : new String[] {"address", "phone", "deliveryTime"}) {
                if (p.get(field) == null || p.get(field).trim().isEmpty()) {
                    throw new StubServer.Fail("请填写完整的订单信息");
                }
            }
            int count = Integer.parseInt(p.get("count") == null ? "1" : p.get("count"));
            if (count < 1 || count > goods.getIntValue("product_store")) {
                throw new StubServer.Fail("库存不足");
            }
            JSONObject order = new JSONObject(true);
            order.put("orderId", String.valueOf(s.list("techanOrders").size() + 1));
            order.put("userId", user.getString("userId"));
            order.put("goodsId", goods.getString("id"));
            order.put("count", count);
            order.put("total", String.valueOf(count * Integer.parseInt(goods.getString("product_now_price"))));
            for (String field : new String[] {"address", "phone", "deliveryTime"}) {
                order.put(field, p.get(field).trim());
            }
            order.put("state", "未支付");
            s.list("techanOrders").add(order);
            // Stock is taken only from the in-memory goods, so StubServer.reset() brings it back
            // to the seed's count.
            goods.put("product_store", goods.getIntValue("product_store") - count);
            return order;
        });
    }

    private static String article(StubServer s, String id) {
        return "http://127.0.0.1:" + s.port() + "/api/lp/article?id=" + id;
    }

    private static JSONObject list(JSONArray items) {
        JSONObject r = new JSONObject();
        r.put("list", items);
        return r;
    }

    /** 1 sales, 2 price up, 3 comments, 4 price down; otherwise as listed. */
    private static Comparator<Object> order(String orderbyType) {
        if ("1".equals(orderbyType)) {
            return Comparator.comparingInt(g -> -((JSONObject) g).getIntValue("product_sales"));
        }
        if ("2".equals(orderbyType) || "4".equals(orderbyType)) {
            Comparator<Object> up = Comparator.comparingInt(g -> ((JSONObject) g).getIntValue("product_now_price"));
            return "2".equals(orderbyType) ? up : up.reversed();
        }
        if ("3".equals(orderbyType)) {
            return Comparator.comparingInt(g -> -((JSONObject) g).getIntValue("discuss"));
        }
        return Comparator.comparingInt(g -> ((JSONObject) g).getIntValue("id"));
    }
}
