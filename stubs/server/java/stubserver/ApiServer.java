/*
 * Serves the app's HTTP API from an in-memory Gson tree loaded from seed.json, so every answer
 * comes from that tree and from the changes earlier calls made to it. handle routes each request:
 * file downloads and article pages first, then /Home/ApiPublic/<name>, whose query, form and
 * multipart fields are merged into one map, checked for a token unless the name is in PUBLIC, and
 * passed to call. handle and reset are both synchronized on the server, so requests and resets
 * touch the tree one at a time. Nothing is written back to disk; reset returns to the seed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the ApiPublic interface behind HttpMethods.BASE + "Home/").
 * Answers every call of RetrofitService on 127.0.0.1 in the BaseEntity shape
 * {"code":200,"detail":"...","data":...}, computed from seed.json and from what earlier calls changed.
 * Also serves GET /download/<name> (seed files and uploaded heads) and GET /article/<id> (news page).
 */
public class ApiServer {
    /** 不需要token的接口 */
    private static final String PUBLIC = ",login,getVerifyCode,passwdForget,updateVersion,getBanner,noticeList,newsList,";
    private static final String[] WEEK = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private final HttpServer server;
    private JsonObject db;
    /** 下载文件: 种子里的文件和上传的头像 */
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** 接口的错误回答: code 和 detail(中文提示) */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String detail) {
            super(detail);
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        // The seed is loaded before the HTTP server is created, so no request can ever see db as
        // null.
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** 回到种子数据(测试之间用) */
    public synchronized void reset() throws IOException {
        String seed = System.getProperty("stub.seed", "stubs/server/seed.json");
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
        files.clear();
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        // 轮播图的图片放在 seed.json 旁边
        for (JsonElement b : db.getAsJsonArray("banners")) {
            String file = s(b.getAsJsonObject(), "file");
            files.put(file, Files.readAllBytes(Paths.get(seed).resolveSibling(file)));
        }
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBase() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** 服务器当前持有的数据(测试断言用) */
    public JsonObject data() {
        return db;
    }

    public static void main(String[] args) throws IOException {
        // Port 0 lets the system pick a free port; getBase reports the port actually bound.
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server stand-in on " + s.getBase());
    }

    // ============================== HTTP ==============================

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("/download/") && files.containsKey(path.substring(10))) {
                send(ex, 200, "application/octet-stream", files.get(path.substring(10)));
                return;
            }
            JsonObject news = path.startsWith("/article/") ? find("news", "article_id", path.substring(9)) : null;
            if (news != null) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>" + s(news, "title") + "</h3><p>"
                        + s(news, "content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!path.startsWith("/Home/ApiPublic/")) throw new ApiError(404, "接口不存在");
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/form-data")) {
                multipart(type, body, p);
            }
            String name = path.substring(16);
            JsonObject me = null;
            if (!PUBLIC.contains("," + name + ",")) {
                me = find("users", "token", p.get("token"));
                // Errors other than 404 keep HTTP status 200 and carry their code in the JSON
                // body, so a missing or unknown token answers 200 with code 401.
                if (me == null || p.get("token").isEmpty()) throw new ApiError(401, "登录已失效，请重新登录");
                if (p.containsKey("user_id") && !p.get("user_id").equals(s(me, "user_id"))) {
                    throw new ApiError(400, "用户信息不匹配");
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 200);
            out.addProperty("detail", "请求成功");
            out.add("data", call(name, p, me));
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // 参数不全或格式不对时回答 400
            int code = e instanceof ApiError ? ((ApiError) e).code : 400;
            JsonObject out = new JsonObject();
            out.addProperty("code", code);
            out.addProperty("detail", e instanceof ApiError ? e.getMessage() : "参数错误");
            send(ex, code == 404 ? 404 : 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ============================== 接口 ==============================

    private JsonElement call(String name, Map<String, String> p, JsonObject me) {
        switch (name) {
            case "login": {
                JsonObject u = find("users", "tel", p.get("tel"));
                if (u == null) throw new ApiError(400, "该手机号未注册");
                if (!s(u, "password").equals(p.get("password"))) throw new ApiError(400, "密码错误");
                // Each login replaces the user's token with a fresh random 32-hex-digit one, so a
                // token from an earlier login no longer matches any user.
                u.addProperty("token", hex(16));
                return pub(u);
            }
            case "getVerifyCode": {
                String tel = p.get("tel");
                if (tel == null || !tel.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
                boolean exists = find("users", "tel", tel) != null;
                if ("1".equals(p.get("is_register")) && exists) throw new ApiError(400, "该手机号已注册");
                if (!"1".equals(p.get("is_register")) && !exists) throw new ApiError(400, "该手机号未注册");
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 6; i++) code.append(random.nextInt(10));
                // The six-digit code is only stored under the phone number in codes; nothing sends
                // it anywhere, and it can be read back through data(). A second request for the
                // same number overwrites the first code.
                db.getAsJsonObject("codes").addProperty(tel, code.toString());
                return str("验证码已发送");
            }
            case "passwdForget": {
                JsonObject u = find("users", "tel", p.get("tel"));
                if (u == null) throw new ApiError(400, "该手机号未注册");
                JsonElement code = db.getAsJsonObject("codes").get(p.get("tel"));
                if (code == null || !code.getAsString().equals(p.get("code"))) throw new ApiError(400, "验证码错误");
                if (empty(p.get("passwd"))) throw new ApiError(400, "新密码不能为空");
                db.getAsJsonObject("codes").remove(p.get("tel"));
                u.addProperty("password", p.get("passwd"));
                return pub(u);
            }
            case "passwdUpdate":
                if (!s(me, "password").equals(p.get("passwd"))) throw new ApiError(400, "原密码错误");
                if (empty(p.get("new_passwd"))) throw new ApiError(400, "新密码不能为空");
                me.addProperty("password", p.get("new_passwd"));
                return str("密码修改成功");
            case "nickNameUpdate":
                if (empty(p.get("nickname"))) throw new ApiError(400, "昵称不能为空");
                if (p.get("nickname").length() > 10) throw new ApiError(400, "昵称不能超过10个字");
                me.addProperty("nickname", p.get("nickname"));
                return str("修改成功");
            case "setHead": {
                if (!p.containsKey("head_img")) throw new ApiError(400, "请选择头像图片");
                String file = "head_" + s(me, "user_id") + "_" + hex(4) + ext(p.get("head_img.filename"));
                files.put(file, p.get("head_img").getBytes(StandardCharsets.ISO_8859_1));
                me.addProperty("head_img", getBase() + "download/" + file);
                return me.get("head_img");
            }
            case "feedback": {
                if (empty(p.get("user_name")) || empty(p.get("tel")) || empty(p.get("content"))) {
                    throw new ApiError(400, "请填写完整的反馈信息");
                }
                JsonObject f = new JsonObject();
                for (String k : new String[]{"user_id", "user_name", "tel", "content"}) f.addProperty(k, p.get(k));
                db.getAsJsonArray("feedback").add(f);
                return str("提交成功，感谢您的反馈");
            }
            case "getBanner": {
                JsonArray banners = new JsonArray();
                for (JsonElement b : db.getAsJsonArray("banners")) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("pic", getBase() + "download/" + s(b.getAsJsonObject(), "file"));
                    banners.add(banner);
                }
                return banners;
            }
            case "noticeList":
                return db.get("notices");
            case "newsList":
                return page(db.getAsJsonArray("news"), p.get("page"), p.get("pageSize"));
            case "article": {
                JsonObject n = find("news", "article_id", p.get("article_id"));
                if (n == null) throw new ApiError(400, "文章不存在");
                JsonObject share = new JsonObject();
                share.addProperty("title", s(n, "title"));
                share.addProperty("content", s(n, "content"));
                share.addProperty("url", getBase() + "article/" + s(n, "article_id"));
                share.addProperty("thumbnails", s(n, "thumbnails"));
                JsonObject a = new JsonObject();
                a.add("share", share);
                return a;
            }
            case "shareQuestionnaire": {
                JsonObject q = db.getAsJsonObject("questionnaire").deepCopy();
                q.addProperty("url", getBase() + "download/" + s(q, "file"));
                q.remove("file");
                return q;
            }
            case "updateVersion": {
                JsonObject v = db.getAsJsonObject("version").deepCopy();
                v.addProperty("url", getBase() + "download/" + s(v, "file"));
                v.remove("file");
                return v;
            }
            case "getTeacherList":
                return db.get("teachers");
            case "getTokenByRongCloud": {
                JsonObject t = new JsonObject();
                t.addProperty("token", "rc." + s(me, "user_id") + "." + hex(8));
                db.getAsJsonObject("rong_tokens").add(s(me, "user_id"), t.get("token"));
                return t;
            }
            case "setJPushRid":
                if (empty(p.get("rid"))) throw new ApiError(400, "rid不能为空");
                db.getAsJsonObject("rids").addProperty(s(child(me, p), "child_id"), p.get("rid"));
                return str("设置成功");
            case "todayWork": {
                // 今天: 服务器当天日期, 可用系统属性 stub.today (yyyy-MM-dd) 指定
                String today = System.getProperty("stub.today", LocalDate.now().toString());
                int[] n = new int[4];
                for (JsonElement c : me.getAsJsonArray("children")) {
                    for (JsonObject a : list("attendance")) {
                        if (s(a, "child_id").equals(s((JsonObject) c, "child_id")) && s(a, "date").equals(today)) {
                            n[Integer.parseInt(s(a, "work_type"))]++;
                        }
                    }
                }
                JsonObject t = new JsonObject();
                t.addProperty("hour_out_count", "" + n[1]);
                t.addProperty("leave_count", "" + n[2]);
                t.addProperty("skip_count", "" + n[3]);
                return t;
            }
            case "classRemind": {
                // 没有选中孩子(child_id 为空)时回答没有 data
                if (empty(p.get("child_id"))) return null;
                // 剩余课时不超过5节的课程需要续费
                JsonObject child = child(me, p);
                int count = 0;
                for (JsonObject e : enrolments(child)) {
                    if (Integer.parseInt(s(e, "hour_in")) - used(child, s(e, "class_id")) <= 5) count++;
                }
                JsonObject r = new JsonObject();
                r.addProperty("count", "" + count);
                return r;
            }
            case "getMessageList": {
                String childId = s(child(me, p), "child_id");
                JsonArray a = new JsonArray();
                for (JsonObject m : list("messages")) {
                    if (s(m, "child_id").equals(childId)) a.add(m);
                }
                return page(a, p.get("page"), p.get("page_size"));
            }
            case "setRead": {
                JsonObject m = find("messages", "id", p.get("message_id"));
                if (m == null) throw new ApiError(400, "消息不存在");
                m.addProperty("isRead", "1");
                return str("已读");
            }
            case "unreadMessage": {
                // 没有选中孩子(child_id 为空)时没有未读消息
                String childId = empty(p.get("child_id")) ? "" : s(child(me, p), "child_id");
                String unread = "0";
                for (JsonObject m : list("messages")) {
                    if (s(m, "child_id").equals(childId) && "0".equals(s(m, "isRead"))) unread = "1";
                }
                JsonObject r = new JsonObject();
                r.addProperty("is_not_read_message", unread);
                return r;
            }
            case "getMessageStatus":
                return db.getAsJsonObject("children_status").get(s(child(me, p), "child_id"));
            case "setMessageStatus": {
                JsonObject st = db.getAsJsonObject("children_status").getAsJsonObject(s(child(me, p), "child_id"));
                if (p.get("system_message") != null) st.addProperty("system_message", p.get("system_message"));
                if (p.get("kao_message") != null) st.addProperty("kao_message", p.get("kao_message"));
                return str("设置成功");
            }
            case "getChildClassList": {
                JsonArray a = new JsonArray();
                for (JsonObject e : enrolments(child(me, p))) {
                    JsonObject c = clazz(s(e, "class_id"));
                    JsonObject r = new JsonObject();
                    r.addProperty("class_id", s(c, "class_id"));
                    r.addProperty("class_name", s(c, "class_name"));
                    a.add(r);
                }
                return a;
            }
            case "getClassTeacher":
                return teachers(clazz(p.get("class_id")));
            case "getClassTeacherTime": {
                JsonObject c = clazz(p.get("class_id"));
                JsonObject r = new JsonObject();
                r.add("date", c.get("leave_times"));
                r.add("teacher", teachers(c));
                return r;
            }
            case "leave": {
                JsonObject child = child(me, p);
                JsonObject c = clazz(p.get("class_id"));
                if (enrolment(child, s(c, "class_id")) == null) throw new ApiError(400, "宝贝不在该班级");
                JsonObject teacher = null;
                for (JsonElement t : teachers(c)) {
                    if (s((JsonObject) t, "teacher_id").equals(p.get("teacher_id"))) teacher = (JsonObject) t;
                }
                if (teacher == null) throw new ApiError(400, "请选择提醒老师");
                String slot = String.valueOf(p.get("start_time"));
                if (!c.getAsJsonArray("leave_times").contains(new JsonPrimitive(slot))) {
                    throw new ApiError(400, "请假时间无效");
                }
                String day = slot.substring(0, 10);
                String[] hm = slot.substring(11).split("-");
                int id = 6001;
                for (JsonObject l : list("leaves")) {
                    id = Math.max(id, Integer.parseInt(s(l, "leave_id")) + 1);
                    if (s(l, "child_id").equals(s(child, "child_id")) && s(l, "start_time").equals(day + " " + hm[0])) {
                        throw new ApiError(400, "该时段已请过假");
                    }
                }
                JsonObject l = new JsonObject();
                l.addProperty("leave_id", "" + id);
                l.addProperty("child_id", s(child, "child_id"));
                l.addProperty("class_id", s(c, "class_id"));
                l.addProperty("teacher_id", s(teacher, "teacher_id"));
                l.addProperty("child_name", s(child, "child_name"));
                l.addProperty("leave_type", "请假");
                l.addProperty("leave_class", s(c, "class_name"));
                l.addProperty("start_time", day + " " + hm[0]);
                l.addProperty("end_time", day + " " + hm[1]);
                l.addProperty("leave_resson", String.valueOf(p.get("leave_reason")));
                l.addProperty("remind_people", s(teacher, "teacher_name"));
                l.addProperty("leave_data", day);
                db.getAsJsonArray("leaves").add(l);
                return str("" + id);
            }
            case "leaveRecord": {
                // 新的在前
                String childId = s(child(me, p), "child_id");
                JsonArray a = new JsonArray();
                List<JsonObject> all = list("leaves");
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (s(all.get(i), "child_id").equals(childId)) a.add(all.get(i));
                }
                return page(a, p.get("page"), p.get("pageSize"));
            }
            case "groupList": {
                JsonArray a = new JsonArray();
                for (JsonObject e : enrolments(child(me, p))) {
                    JsonObject c = clazz(s(e, "class_id"));
                    JsonObject g = new JsonObject();
                    for (String k : new String[]{"group_id", "group_name", "group_img", "group_count"}) g.add(k, c.get(k));
                    a.add(g);
                }
                return a;
            }
            case "classList": {
                JsonObject child = child(me, p);
                JsonArray a = new JsonArray();
                for (JsonObject e : enrolments(child)) {
                    JsonObject c = clazz(s(e, "class_id"));
                    int used = used(child, s(c, "class_id"));
                    JsonObject r = new JsonObject();
                    r.addProperty("class_id", s(c, "class_id"));
                    r.addProperty("class_name", s(c, "class_name"));
                    r.addProperty("thumbnails", s(c, "thumbnails"));
                    r.addProperty("hour_in", s(e, "hour_in"));
                    r.addProperty("hour_out", "" + used);
                    r.addProperty("surplus_hour", "" + (Integer.parseInt(s(e, "hour_in")) - used));
                    r.addProperty("start_time", s(e, "start_time"));
                    r.addProperty("amount", s(e, "amount"));
                    a.add(r);
                }
                return page(a, p.get("page"), p.get("pageSize"));
            }
            case "getClassInfo": {
                JsonObject child = child(me, p);
                JsonObject c = clazz(p.get("class_id"));
                JsonObject e = enrolment(child, s(c, "class_id"));
                if (e == null) throw new ApiError(400, "宝贝不在该班级");
                JsonArray months = new JsonArray();
                for (JsonObject a : attendance(child, s(c, "class_id"))) {
                    JsonObject t = new JsonObject();
                    t.addProperty("work_type", s(a, "work_type"));
                    t.addProperty("start_time", s(a, "date") + " " + s(a, "start_time"));
                    months.add(t);
                }
                JsonObject r = new JsonObject();
                r.addProperty("class_name", s(c, "class_name"));
                r.addProperty("class_total", s(e, "hour_in"));
                r.addProperty("class_surplus", "" + (Integer.parseInt(s(e, "hour_in")) - used(child, s(c, "class_id"))));
                r.add("months", months);
                return r;
            }
            case "classSchedule": {
                JsonObject r = new JsonObject();
                for (String w : WEEK) r.add(w, new JsonArray());
                for (JsonObject e : enrolments(child(me, p))) {
                    if (!empty(p.get("class_id")) && !p.get("class_id").equals(s(e, "class_id"))) continue;
                    JsonObject c = clazz(s(e, "class_id"));
                    for (JsonElement le : c.getAsJsonArray("lessons")) {
                        JsonObject info = new JsonObject();
                        info.addProperty("start_time", s((JsonObject) le, "start_time"));
                        info.addProperty("classroom", s(c, "classroom"));
                        info.addProperty("class_name", s(c, "class_name"));
                        r.getAsJsonArray(s((JsonObject) le, "weekday")).add(info);
                    }
                }
                return r;
            }
            case "getWorkInfo": {
                // 按 孩子/班级(空为全部)/年月(日可选) 过滤, 按日期分组
                String ym = p.get("year") + "-" + two(p.get("month"));
                String prefix = empty(p.get("day")) ? ym : ym + "-" + two(p.get("day"));
                Map<String, JsonObject> days = new TreeMap<>();
                for (JsonObject a : attendance(child(me, p), p.get("class_id"))) {
                    if (!s(a, "date").startsWith(prefix)) continue;
                    JsonObject day = days.get(s(a, "date"));
                    if (day == null) {
                        day = new JsonObject();
                        day.addProperty("date", s(a, "date"));
                        day.addProperty("type", "1");
                        day.add("content", new JsonArray());
                        days.put(s(a, "date"), day);
                    }
                    // 当天有一条不是正常上课, 就标成那一类
                    if ("1".equals(s(day, "type"))) day.addProperty("type", s(a, "work_type"));
                    JsonObject c = clazz(s(a, "class_id"));
                    JsonObject rec = new JsonObject();
                    rec.addProperty("class_name", s(c, "class_name"));
                    rec.addProperty("class_pic", s(c, "thumbnails"));
                    for (String k : new String[]{"start_time", "end_time", "start_status", "end_status"}) rec.add(k, a.get(k));
                    day.getAsJsonArray("content").add(rec);
                }
                JsonArray out = new JsonArray();
                for (JsonObject day : days.values()) out.add(day);
                return out;
            }
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    // ============================== 数据 ==============================

    private List<JsonObject> list(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : list(table)) {
            if (s(o, key).equals(value)) return o;
        }
        return null;
    }

    /** 用户返回给 app 时不带密码 */
    private static JsonObject pub(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        return u;
    }

    /** 参数 child_id 的孩子, 必须属于当前登录用户 */
    private static JsonObject child(JsonObject me, Map<String, String> p) {
        for (JsonElement c : me.getAsJsonArray("children")) {
            if (s((JsonObject) c, "child_id").equals(p.get("child_id"))) return (JsonObject) c;
        }
        throw new ApiError(400, "宝贝信息不存在");
    }

    private JsonObject clazz(String classId) {
        JsonObject c = find("classes", "class_id", classId);
        if (c == null) throw new ApiError(400, "班级不存在");
        return c;
    }

    private List<JsonObject> enrolments(JsonObject child) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : list("enrolments")) {
            if (s(e, "child_id").equals(s(child, "child_id"))) l.add(e);
        }
        return l;
    }

    private JsonObject enrolment(JsonObject child, String classId) {
        for (JsonObject e : enrolments(child)) {
            if (s(e, "class_id").equals(classId)) return e;
        }
        return null;
    }

    /** 孩子的考勤记录, classId 为空时是全部班级 */
    private List<JsonObject> attendance(JsonObject child, String classId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list("attendance")) {
            if (s(a, "child_id").equals(s(child, "child_id")) && (empty(classId) || s(a, "class_id").equals(classId))) l.add(a);
        }
        return l;
    }

    /** 已消课时: 上课和旷课都算, 请假不算 */
    private int used(JsonObject child, String classId) {
        int n = 0;
        for (JsonObject a : attendance(child, classId)) {
            if (!"2".equals(s(a, "work_type"))) n++;
        }
        return n;
    }

    private JsonArray teachers(JsonObject clazz) {
        JsonArray a = new JsonArray();
        for (JsonElement id : clazz.getAsJsonArray("teacher_ids")) {
            JsonObject t = find("teachers", "teacher_id", id.getAsString());
            JsonObject r = new JsonObject();
            r.add("teacher_id", t.get("teacher_id"));
            r.add("teacher_name", t.get("teacher_name"));
            a.add(r);
        }
        return a;
    }

    /** 分页: page 从1开始, 默认每页10条 */
    private static JsonArray page(JsonArray all, String page, String size) {
        int p = empty(page) ? 1 : Math.max(1, Integer.parseInt(page));
        int n = empty(size) ? 10 : Integer.parseInt(size);
        JsonArray a = new JsonArray();
        for (int i = (p - 1) * n; i < Math.min(all.size(), p * n); i++) a.add(all.get(i));
        return a;
    }

    // ============================== 工具 ==============================

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonElement str(String s) {
        return new JsonPrimitive(s);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String two(String n) {
        return n != null && n.length() == 1 ? "0" + n : String.valueOf(n);
    }

    private static String ext(String fileName) {
        return fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (query == null || query.isEmpty()) return m;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** multipart/form-data: 文本字段按 UTF-8, 文件字段保留字节(ISO-8859-1) 并记下 name.filename */
    private static void multipart(String type, byte[] body, Map<String, String> p) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                p.put(name.group(1), value);
                p.put(name.group(1) + ".filename", file.group(1));
            } else {
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
