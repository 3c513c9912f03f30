/*
 * Part of the backend stand-in (see StubServer): what the home pages recommend (goods and news), the
 * home page's sections (each item from the goods, tours, merchants or houses it names), and the
 * news with its channels and comments.
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class HomeRoutes {

    private HomeRoutes() {
    }

    /** Goods on offer and the newest news, as the home pages recommend them. */
    static JSONArray recommended(StubServer s) {
        JSONArray out = new JSONArray();
        out.addAll(StubServer.where(s.list("techanGoods"), "isqg", "1").subList(0, 2));
        JSONArray news = StubServer.where(s.list("news"), "news_type", "新闻");
        news.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("create_time"), ((JSONObject) a).getLongValue("create_time")));
        out.add(news.get(0));
        return out;
    }

    static void register(StubServer s) {
        s.route("/api/appIndexNode", p -> {
            JSONArray sections = new JSONArray();
            for (Object o : s.list("homeNodes")) {
                JSONObject node = (JSONObject) o;
                JSONObject section = new JSONObject(true);
                section.put("id", node.getString("id"));
                section.put("name", node.getString("name"));
                section.put("type", node.getString("type"));
                JSONArray items = new JSONArray();
                for (Object id : node.getJSONArray("items")) {
                    items.add(item(s, node.getString("type"), (String) id));
                }
                section.put("list", items);
                sections.add(section);
            }
            JSONObject r = new JSONObject();
            r.put("list", sections);
            return r;
        });
        s.route("/api/news/nodes", p -> list(s.list("newsNodes")));
        s.route("/api/news/list", p -> list(StubServer.where(s.list("news"), "nodeName", p.get("nodeName"))));
        s.route("/api/news/detail", p -> {
            JSONObject r = new JSONObject(true);
            r.put("news", StubServer.find(s.list("news"), "id", p.get("newsId")));
            r.put("collectState", "N");
            return r;
        });
        s.route("/api/news/replyList", p -> list(StubServer.where(s.list("newsComments"), "newsid", p.get("newsId") == null ? "" : p.get("newsId"))));
    }

    /** An item of a home section, in the shape of the section's type. */
    private static JSONObject item(StubServer s, String type, String id) {
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("type", type);
        JSONObject from;
        switch (type) {
        case "localproduct":
            from = StubServer.find(s.list("techanGoods"), "id", id);
            item.put("title", from.getString("product_name"));
            item.put("img", from.getString("imgs"));
            item.put("buttomLeft", from.getString("product_now_price"));
            item.put("buttomRight", from.getString("product_old_price"));
            break;
        case "travel":
            from = StubServer.find(s.list("travels"), "id", id);
            item.put("title", from.getString("scenicName"));
            item.put("img", from.getString("imgs").split(",")[0]);
            item.put("buttomLeft", from.getString("address"));
            item.put("buttomRight", from.getString("price"));
            break;
        case "merchant":
            from = StubServer.find(s.list("merchants"), "id", id);
            item.put("title", from.getString("merchantName"));
            item.put("img", from.getString("imgs"));
            item.put("buttomLeft", from.getString("address"));
            item.put("buttomRight", from.getString("perConsume"));
            break;
        default:
            from = StubServer.find(s.list("houses"), "id", id);
            item.put("title", from.getString("house_title"));
            item.put("img", from.getString("house_image"));
            item.put("buttomLeft", from.getString("house_area"));
            item.put("buttomRight", from.getString("house_price"));
            item.put("houseType", from.getString("house_type"));
            break;
        }
        return item;
    }

    private static JSONObject list(Object items) {
        JSONObject r = new JSONObject();
        r.put("list", items);
        return r;
    }
}
