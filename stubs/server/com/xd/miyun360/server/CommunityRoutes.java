/*
 * Part of the backend stand-in (see StubServer): the community's topics and replies, users' pages,
 * nearby users (by the distance between their positions), phone change, the points mall, and the
 * messages and friend requests of a user.
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/luntan/topic/list", p -> {
            String node = p.get("topicNodeName");
            JSONArray topics = node == null || node.isEmpty() || "所有分类".equals(node)
                    ? s.list("topics") : StubServer.where(s.list("topics"), "topicNodeName", node);
            return StubServer.page(withAvatars(s, StubServer.newestFirst(topics)), p, "list");
        });
        s.route("/api/luntan/topic/detail", p -> {
            JSONObject topic = StubServer.find(s.list("topics"), "id", p.get("id"));
            topic.put("readNum", String.valueOf(topic.getIntValue("readNum") + 1));
            JSONObject author = s.accounts.user(topic.getString("userId"));
            JSONObject r = new JSONObject(true);
            r.put("topic", withAvatars(s, new JSONArray(java.util.List.of(topic))).get(0));
            JSONObject info = new JSONObject(true);
            for (String field : new String[] {"userId", "userName", "img"}) {
                info.put(field, author.getString(field));
            }
            r.put("userInfo", info);
            r.put("likeState", "N");
            r.put("focusState", "N");
            r.put("isFriend", "N");
            return r;
        });
        s.route("/api/luntan/topic/replyList", p -> {
            JSONArray out = new JSONArray();
            for (Object o : StubServer.where(s.list("topicReplies"), "topicId", p.get("topicId") == null ? "" : p.get("topicId"))) {
                JSONObject reply = copy((JSONObject) o);
                JSONObject user = s.accounts.user(reply.getString("userId"));
                reply.put("createBy", user.getString("userName"));
                reply.put("userImg", user.getString("img"));
                reply.put("createTime", reply.getString("createTime"));
                out.add(reply);
            }
            return StubServer.page(out, p, "list");
        });
        s.route("/api/luntan/topic/reply", p -> {
            JSONObject user = s.accounts.user(p.get("userId"));
            JSONObject topic = StubServer.find(s.list("topics"), "id", p.get("topicId"));
            String text = p.get("replyContent") == null ? "" : p.get("replyContent").trim();
            if (text.isEmpty()) {
                throw new StubServer.Fail("请输入回复内容");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("id", String.valueOf(s.list("topicReplies").size() + 1));
            reply.put("topicId", topic.getString("id"));
            reply.put("userId", user.getString("userId"));
            reply.put("replyContent", text);
            reply.put("createTime", StubServer.now());
            reply.put("replyToUserName", "");
            s.list("topicReplies").add(reply);
            topic.put("replyCount", topic.getIntValue("replyCount") + 1);
            if (!topic.getString("userId").equals(user.getString("userId"))) {
                JSONObject notice = new JSONObject(true);
                notice.put("id", String.valueOf(s.list("notices").size() + 1));
                notice.put("userId", topic.getString("userId"));
                notice.put("type", 0);
                notice.put("content", user.getString("userName") + "评论了你的帖子《" + topic.getString("topicTitle") + "》");
                notice.put("createTime", StubServer.now());
                s.list("notices").add(notice);
            }
            return new JSONObject();
        });
        s.route("/api/luntan/topic/user", p -> {
            JSONObject user = s.accounts.user(p.get("userId"));
            JSONObject r = new JSONObject(true);
            r.put("userName", user.getString("userName"));
            r.put("list", withAvatars(s, StubServer.newestFirst(StubServer.where(s.list("topics"), "userId", user.getString("userId")))));
            return r;
        });
        s.route("/api/luntan/sy", p -> {
            JSONObject user = s.accounts.user(p.get("userId"));
            JSONArray topics = StubServer.where(s.list("topics"), "userId", user.getString("userId"));
            JSONArray photos = StubServer.where(topics, "topicNodeName", "密云摄影");
            JSONObject r = new JSONObject(true);
            r.put("isFocus", "N");
            r.put("focusCount", user.getString("focusCount"));
            r.put("fansCount", user.getString("fansCount"));
            r.put("sheyingCount", String.valueOf(photos.size()));
            r.put("miyouquanCount", String.valueOf(topics.size() - photos.size()));
            JSONObject info = new JSONObject(true);
            for (String field : new String[] {"userId", "userName", "img", "qianming"}) {
                info.put(field, user.getString(field));
            }
            r.put("userInfo", info);
            r.put("list", StubServer.newestFirst(photos));
            return r;
        });
        s.route("/api/circum/friends", p -> {
            JSONObject me = s.accounts.user(p.get("userId"));
            JSONArray near = new JSONArray();
            for (Object o : s.list("users")) {
                JSONObject user = (JSONObject) o;
                if (user == me) {
                    continue;
                }
                JSONObject friend = new JSONObject(true);
                friend.put("userId", user.getString("userId"));
                friend.put("userName", user.getString("userName"));
                friend.put("qianming", user.getString("qianming"));
                friend.put("img", user.getString("img"));
                friend.put("time", user.getString("lastSeen"));
                friend.put("distance", String.valueOf(Math.round(metres(me, user))));
                near.add(friend);
            }
            near.sort(Comparator.comparingLong(f -> ((JSONObject) f).getLongValue("distance")));
            return StubServer.page(near, p, "resultSet");
        });
        s.route("/api/circum/changePhone", p -> {
            JSONObject user = s.accounts.user(p.get("userId"));
            s.accounts.check(p.get("phone"), p.get("code"));
            user.put("phone", p.get("phone"));
            return AccountRoutes.shown(user);
        });
        s.route("/api/shop/list", p -> StubServer.page(s.list("shopItems"), p, "resultSet"));
        s.route("/api/appMy/sysNotice", p -> {
            JSONObject user = s.accounts.user(p.get("userId"));
            JSONArray notices = StubServer.where(s.list("notices"), "userId", user.getString("userId"));
            JSONArray counts = new JSONArray();
            counts.add(count("mention", StubServer.where(notices, "type", "1").size()));
            counts.add(count("comment", StubServer.where(notices, "type", "0").size()));
            counts.add(count("request", StubServer.where(requests(s, user), "status", "0").size()));
            JSONObject r = new JSONObject(true);
            r.put("list", notices);
            r.put("counts", counts);
            return r;
        });
        s.route("/api/eam/addFriendNotice", p -> {
            JSONObject r = new JSONObject();
            r.put("list", requests(s, s.accounts.user(p.get("userId"))));
            return r;
        });
    }

    private static JSONArray requests(StubServer s, JSONObject user) {
        return StubServer.where(s.list("friendRequests"), "userid", user.getString("userId"));
    }

    private static JSONObject count(String type, int count) {
        JSONObject c = new JSONObject(true);
        c.put("type", type);
        c.put("count", count);
        return c;
    }

    private static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<String, Object>(o));
    }

    /** The topics, each with its author's avatar. */
    private static JSONArray withAvatars(StubServer s, JSONArray topics) {
        JSONArray out = new JSONArray();
        for (Object o : topics) {
            JSONObject topic = copy((JSONObject) o);
            topic.put("userImg", s.accounts.user(topic.getString("userId")).getString("img"));
            out.add(topic);
        }
        return out;
    }

    /** The distance between two users' positions over the earth's surface, in metres. */
    private static double metres(Map<String, Object> a, Map<String, Object> b) {
        double lat1 = Math.toRadians(((Number) a.get("latitude")).doubleValue());
        double lat2 = Math.toRadians(((Number) b.get("latitude")).doubleValue());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(((Number) b.get("longitude")).doubleValue() - ((Number) a.get("longitude")).doubleValue());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
