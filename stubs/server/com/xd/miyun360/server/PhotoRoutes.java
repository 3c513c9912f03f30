/*
 * Part of the backend stand-in (see StubServer): image uploads (kept as paths; every image path is
 * answered with the placeholder), new posts, and the places near a position.
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

final class PhotoRoutes {

    private PhotoRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/luntan/topic/uploadImg", p -> {
            // The file value is the upload's size in bytes, as StubServer's multipart parsing
            // gives it, so "0" is an empty file; the image's bytes are never kept.
            if (p.get("file") == null || "0".equals(p.get("file"))) {
                throw new StubServer.Fail("请选择图片");
            }
            s.uploads++;
            JSONObject r = new JSONObject();
            r.put("imgUrl", "/upload/topic/up" + s.uploads + ".jpg");
            return r;
        });
        s.route("/api/luntan/topic/add", p -> {
            JSONObject user = s.accounts.user(p.get("userId"));
            if (p.get("topicTitle") == null || p.get("topicTitle").trim().isEmpty()) {
                throw new StubServer.Fail("请输入标题");
            }
            JSONObject topic = new JSONObject(true);
            topic.put("id", String.valueOf(s.list("topics").size() + 1));
            topic.put("userId", user.getString("userId"));
            topic.put("createUser", user.getString("userName"));
            topic.put("topicNodeName", p.get("topicNodeName") == null ? "生活" : p.get("topicNodeName"));
            topic.put("topicTitle", p.get("topicTitle").trim());
            topic.put("topicContent", p.get("topicContent") == null ? "" : p.get("topicContent"));
            topic.put("imgs", p.get("imgs") == null ? "" : p.get("imgs"));
            topic.put("pushAddress", p.get("pushAddress") == null ? "" : p.get("pushAddress"));
            topic.put("readNum", "0");
            topic.put("createTime", StubServer.now());
            topic.put("likeCount", 0);
            topic.put("replyCount", 0);
            s.list("topics").add(topic);
            return new JSONObject();
        });
        s.route("/api/uploadPosition", p -> {
            double lat = Double.parseDouble(p.get("latitude"));
            double lon = Double.parseDouble(p.get("longitude"));
            JSONArray places = new JSONArray(new java.util.ArrayList<Object>(s.list("places")));
            places.sort(Comparator.comparingDouble(o -> Math.hypot(((JSONObject) o).getDoubleValue("latitude") - lat,
                    ((JSONObject) o).getDoubleValue("longitude") - lon)));
            JSONObject r = new JSONObject();
            r.put("list", places);
            return r;
        });
    }
}
