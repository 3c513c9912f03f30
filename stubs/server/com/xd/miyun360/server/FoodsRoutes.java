/*
 * Part of the backend stand-in (see StubServer): the merchants of the foods module, their
 * categories, filters, sorting, details, reviews, search and the users' collections.
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.Map;

final class FoodsRoutes {

    private FoodsRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/merchantNode/classify", p -> result(s.data.getJSONObject("merchantNodes")));
        s.route("/api/merchant/list", p -> StubServer.page(filtered(s, p), p, "resultSet"));
        s.route("/api/merchant/commond", p -> result(StubServer.where(s.list("merchants"), "recommend", "true")));
        s.route("/api/merchant/search", p -> {
            JSONArray found = new JSONArray();
            for (Object o : s.list("merchants")) {
                String keyword = p.get("keyword");
                if (keyword != null && !keyword.isEmpty() && ((JSONObject) o).getString("merchantName").contains(keyword)) {
                    found.add(o);
                }
            }
            return result(found);
        });
        s.route("/api/merchant/detail", p -> {
            JSONObject merchant = new JSONObject(new java.util.LinkedHashMap<String, Object>(merchant(s, p)));
            merchant.put("collectState", collect(s, p) == null ? "N" : "Y");
            return result(merchant);
        });
        s.route("/api/merchant/replyList", p -> {
            JSONArray out = new JSONArray();
            for (Object o : StubServer.newestFirst(StubServer.where(s.list("merchantReplies"), "merchantId", merchant(s, p).getString("id")))) {
                JSONObject reply = new JSONObject(new java.util.LinkedHashMap<String, Object>((JSONObject) o));
                reply.put("userName", s.accounts.user(reply.getString("userId")).getString("userName"));
                out.add(reply);
            }
            return StubServer.page(out, p, "resultSet");
        });
        s.route("/api/merchant/reply2", p -> {
            JSONObject user = s.accounts.user(p.get("userId"));
            if (p.get("content") == null || p.get("content").trim().isEmpty()) {
                throw new StubServer.Fail("请输入点评内容");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("id", String.valueOf(s.list("merchantReplies").size() + 1));
            reply.put("merchantId", merchant(s, p).getString("id"));
            reply.put("userId", user.getString("userId"));
            reply.put("content", p.get("content").trim());
            reply.put("createTime", StubServer.now());
            s.list("merchantReplies").add(reply);
            return new JSONObject();
        });
        s.route("/api/merchant/collect", p -> {
            if (collect(s, p) == null) {
                JSONObject c = new JSONObject(true);
                c.put("userId", s.accounts.user(p.get("userId")).getString("userId"));
                c.put("merchantId", merchant(s, p).getString("id"));
                s.list("merchantCollects").add(c);
            }
            return new JSONObject();
        });
        s.route("/api/merchant/cancelCollect", p -> {
            s.list("merchantCollects").remove(collect(s, p));
            return new JSONObject();
        });
        s.route("/api/merchant/myCollect", p -> {
            JSONArray out = new JSONArray();
            for (Object c : StubServer.where(s.list("merchantCollects"), "userId", s.accounts.user(p.get("userId")).getString("userId"))) {
                out.add(StubServer.find(s.list("merchants"), "id", ((JSONObject) c).getString("merchantId")));
            }
            return result(out);
        });
        s.route("/api/merchant/myReply", p -> {
            JSONArray out = new JSONArray();
            for (Object o : StubServer.newestFirst(StubServer.where(s.list("merchantReplies"), "userId",
                    s.accounts.user(p.get("userId")).getString("userId")))) {
                JSONObject reply = new JSONObject(new java.util.LinkedHashMap<String, Object>((JSONObject) o));
                reply.put("merchantName", StubServer.find(s.list("merchants"), "id", reply.getString("merchantId")).getString("merchantName"));
                out.add(reply);
            }
            return result(out);
        });
    }

    private static JSONObject result(Object resultSet) {
        JSONObject r = new JSONObject();
        r.put("resultSet", resultSet);
        return r;
    }

    private static JSONObject merchant(StubServer s, Map<String, String> p) {
        return StubServer.find(s.list("merchants"), "id", p.get("merchantId"));
    }

    /** The user's collect record of the merchant, or null; a Fail when nobody is logged in. */
    private static JSONObject collect(StubServer s, Map<String, String> p) {
        String userId = p.get("userId");
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        s.accounts.user(userId);
        for (Object o : StubServer.where(s.list("merchantCollects"), "userId", userId)) {
            if (((JSONObject) o).getString("merchantId").equals(p.get("merchantId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The merchants that pass the request's filters, in the order it asks for. */
    private static JSONArray filtered(StubServer s, Map<String, String> p) {
        JSONArray out = new JSONArray();
        for (Object o : s.list("merchants")) {
            JSONObject m = (JSONObject) o;
            if (given(p, "district") && !"全部地区".equals(p.get("district")) && !p.get("district").equals(m.getString("district"))) {
                continue;
            }
            if (given(p, "nodeName") && !m.getString("nodeName").equals(p.get("nodeName"))
                    && !m.getString("nodeName").startsWith(p.get("nodeName"))) {
                continue;
            }
            if ("1".equals(p.get("isIdentify")) && !"1".equals(m.getString("isIdentify"))) {
                continue;
            }
            if ("1".equals(p.get("isOneCart")) && !"1".equals(m.getString("isOneCart"))) {
                continue;
            }
            out.add(m);
        }
        Comparator<Object> order;
        String orderBy = p.get("orderBy");
        if ("1".equals(orderBy)) {
            order = Comparator.comparingInt(m -> ((JSONObject) m).getIntValue("perConsume"));
        } else if ("2".equals(orderBy)) {
            order = Comparator.comparingLong(m -> -((JSONObject) m).getLongValue("createTime"));
        } else if ("3".equals(orderBy)) {
            order = Comparator.comparingInt(m -> -StubServer.where(s.list("merchantReplies"), "merchantId", ((JSONObject) m).getString("id")).size());
        } else {
            order = Comparator.comparingInt(m -> ((JSONObject) m).getIntValue("id"));
        }
        out.sort(order);
        return out;
    }

    private static boolean given(Map<String, String> p, String key) {
        return p.get(key) != null && !p.get(key).isEmpty();
    }
}
