/*
 * Part of the backend stand-in (see StubServer): log in, SMS codes (made here and printed on the log,
 * standing in for the SMS gateway), password change, phone binding, the user's posts and profile.
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class AccountRoutes {

    private final StubServer server;
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Set<String> verified = new HashSet<String>();
    private final Random random = new Random();

    private AccountRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        AccountRoutes a = new AccountRoutes(server);
        server.accounts = a;
        server.route("/api/common/login", p -> {
            JSONObject user = a.userBy("phone", p.get("phone"));
            if (user == null || !user.getString("password").equals(p.get("password"))) {
                throw new StubServer.Fail("手机号或密码错误");
            }
            return shown(user);
        });
        server.route("/api/common/sendPwdMsg", p -> {
            if (a.userBy("phone", p.get("phone")) == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            a.send(p.get("phone"));
            return new JSONObject();
        });
        server.route("/api/common/sendMsg", p -> {
            a.send(p.get("phone"));
            return new JSONObject();
        });
        server.route("/api/common/checkCode", p -> {
            a.check(p.get("phone"), p.get("code"));
            a.verified.add(p.get("phone"));
            return new JSONObject();
        });
        server.route("/api/common/savePwd", p -> {
            JSONObject user = a.userBy("phone", p.get("phone"));
            if (user == null || !a.verified.remove(p.get("phone"))) {
                throw new StubServer.Fail("请先验证手机号");
            }
            if (p.get("password") == null || p.get("password").isEmpty()) {
                throw new StubServer.Fail("请输入新密码");
            }
            user.put("password", p.get("password"));
            return new JSONObject();
        });
        server.route("/api/common/bindPhone", p -> {
            JSONObject user = a.user(p.get("userId"));
            a.check(p.get("phone"), p.get("code"));
            JSONObject holder = a.userBy("phone", p.get("phone"));
            if (holder != null && holder != user) {
                throw new StubServer.Fail("该手机号已被绑定");
            }
            user.put("phone", p.get("phone"));
            return shown(user);
        });
        server.route("/api/appMy/pushList", p -> StubServer.page(
                StubServer.newestFirst(StubServer.where(server.list("topics"), "userId", a.user(p.get("userId")).getString("userId"))),
                p, "list"));
        server.route("/api/common/saveUserInfo", p -> {
            JSONObject user = a.user(p.get("userId"));
            for (String field : new String[] {"userName", "sex"}) {
                if (p.get(field) != null) {
                    user.put(field, p.get(field));
                }
            }
            return shown(user);
        });
    }

    /** The user of this id, or a Fail asking to log in. */
    JSONObject user(String userId) {
        JSONObject user = userBy("userId", userId);
        if (user == null) {
            throw new StubServer.Fail("请先登录");
        }
        return user;
    }

    private JSONObject userBy(String field, String value) {
        JSONArray found = StubServer.where(server.list("users"), field, value == null ? "" : value);
        return found.isEmpty() ? null : found.getJSONObject(0);
    }

    /** The user as the app sees it: all but the password. */
    static JSONObject shown(JSONObject user) {
        JSONObject copy = new JSONObject(new LinkedHashMap<String, Object>(user));
        copy.remove("password");
        return copy;
    }

    private void send(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new StubServer.Fail("手机号码不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": 验证码 " + code);
    }

    void check(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new StubServer.Fail("验证码错误");
        }
        codes.remove(phone);
    }

    /** The last code sent to the phone (what the SMS would have carried). */
    String lastCode(String phone) {
        return codes.get(phone);
    }
}
