/*
 * Part of the backend stand-in (see StubServer): tourism, jobs and houses (with the filters of the
 * house list: layout and region by name, price and size by range such as "100-1000", "100以下" or
 * "1000以上").
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class ModulesRoutes {

    private ModulesRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/travel/list", p -> list(s.list("travels")));
        s.route("/api/travel/detail", p -> resultSet(StubServer.find(s.list("travels"), "id", p.get("travelId"))));
        s.route("/api/job/list", p -> list(s.list("jobs")));
        s.route("/api/house/condition", p -> resultSet(s.data.getJSONObject("houseCondition")));
        s.route("/api/house/detail", p -> resultSet(StubServer.find(s.list("houses"), "id", p.get("houseId"))));
        s.route("/api/house/list", p -> {
            JSONArray out = new JSONArray();
            for (Object o : s.list("houses")) {
                JSONObject house = (JSONObject) o;
                if (matches(p, "houseStyle", house.getString("house_style")) && matches(p, "address", house.getString("region"))
                        && inRange(p.get("price"), house.getDoubleValue("house_price"))
                        && inRange(p.get("area"), house.getDoubleValue("house_area"))) {
                    out.add(house);
                }
            }
            return list(out);
        });
    }

    private static boolean matches(Map<String, String> p, String key, String value) {
        return p.get(key) == null || p.get(key).equals(value);
    }

    private static boolean inRange(String range, double value) {
        if (range == null) {
            return true;
        }
        if (range.endsWith("以下")) {
            return value < Double.parseDouble(range.replace("以下", ""));
        }
        if (range.endsWith("以上")) {
            return value >= Double.parseDouble(range.replace("以上", ""));
        }
        String[] bounds = range.split("-");
        return value >= Double.parseDouble(bounds[0]) && value < Double.parseDouble(bounds[1]);
    }

    private static JSONObject list(Object items) {
        JSONObject r = new JSONObject();
        r.put("list", items);
        return r;
    }

    private static JSONObject resultSet(Object item) {
        JSONObject r = new JSONObject();
        r.put("resultSet", item);
        return r;
    }
}
