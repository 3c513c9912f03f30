/*
 * Part of the backend stand-in (see StubServer): the home page's search, counting the matches of a
 * keyword in topics, goods, merchants and news, and listing the matches of one kind.
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SearchRoutes {

    /** The kinds: name shown, type asked for, the data list and the fields searched. */
    private static final String[][] KINDS = {
            {"密友圈", "topic", "topics", "topicTitle", "topicContent"},
            {"密云特产", "goods", "techanGoods", "product_name", "product_sketch"},
            {"商家", "merchant", "merchants", "merchantName", "merchantName"},
            {"新闻资讯", "news", "news", "news_title", "news_title"}};

    private SearchRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/index/search", p -> {
            JSONArray kinds = new JSONArray();
            for (String[] kind : KINDS) {
                JSONObject row = new JSONObject(true);
                row.put("name", kind[0]);
                row.put("count", String.valueOf(matches(s, kind, p.get("keyword")).size()));
                row.put("type", kind[1]);
                kinds.add(row);
            }
            JSONObject r = new JSONObject();
            r.put("resultSet", kinds);
            return r;
        });
        s.route("/api/index/sarchDetail", p -> {
            for (String[] kind : KINDS) {
                if (kind[1].equals(p.get("type"))) {
                    JSONObject r = new JSONObject();
                    r.put("list", matches(s, kind, p.get("keyword")));
                    return r;
                }
            }
            throw new StubServer.Fail("没有这种搜索");
        });
    }

    private static JSONArray matches(StubServer s, String[] kind, String keyword) {
        JSONArray out = new JSONArray();
        if (keyword == null || keyword.trim().isEmpty()) {
            return out;
        }
        for (Object o : s.list(kind[2])) {
            JSONObject item = (JSONObject) o;
            String a = item.getString(kind[3]);
            String b = item.getString(kind[4]);
            if ((a != null && a.contains(keyword.trim())) || (b != null && b.contains(keyword.trim()))) {
                out.add(item);
            }
        }
        return out;
    }
}
