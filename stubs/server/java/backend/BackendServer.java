/*
 * Stand-in for the vendor's back-end servers, which are not to be had: the lock server
 * (UidtApis "…appinterfaceAction!X.do" and the SDK's UidtUrlHttp), the account service
 * (UidtCztApis "app/v1/…"), the SDK sign check (UidtSDKApis "app/v1/validateSign"), the rental
 * service (LHNApis "api/…") and the lock-history service (HttpHelperEx "/login",
 * "/api/lockHistory/add"). One HTTP server on loopback with in-memory State; each reply is
 * computed from that state and what the app sends. Endpoints are matched by path suffix, so any
 * base-URL prefix is accepted.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {

    private static final Gson GSON = new Gson();
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** Endpoints that need no (or ignore a stale) bearer token. */
    private static final List<String> OPEN = java.util.Arrays.asList("v1/newSmsVerify", "v1/applogin",
            "v1/accesstoken", "v1/validateSign", "loginAppByToken", "loginApp_returnToken",
            "loginApp_returnState", "loginAppSmsCode", "sendSmsCodeSign", "userloginValidation");
    /** Key of the emergency-password cipher (mirrors stubs/native/crypt_tools.c). */
    private static final byte[] CRYPT_KEY = "openlock".getBytes(StandardCharsets.US_ASCII);
    private static final int HEAD_PICTURES = 6;

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state = new State();
    private final String url;

    /** A refusal: a nonzero state (lock server) or a non-200 status (account services). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: the endpoint name, its fields (form, query or JSON) and the session account. */
    static class Req {
        String name;
        final Map<String, String> p = new HashMap<>();
        JsonObject json;
        String body = "";
        String account;
        HttpExchange ex;

        String get(String k) {
            String v = p.get(k);
            if (v == null && json != null && json.has(k) && json.get(k).isJsonPrimitive()) v = json.get(k).getAsString();
            return v == null ? "" : v.trim();
        }

        int getInt(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String k) {
            String v = get(k);
            if (v.isEmpty()) throw new Fail(1, "缺少参数" + k);
            return v;
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        state.addAd("0", 3, "").picurl = url + "/files/ad/0.png";
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String url() {
        return url;
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + s.url());
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            if (path.startsWith("/files/") || path.equals("/m/home")) {
                serveFile(ex, path);
                return;
            }
            Req r = parse(ex, path);
            boolean czt = r.name.startsWith("v1/") || r.name.startsWith("lhn/");
            synchronized (state) {
                if (r.name.startsWith("history/")) {
                    history(r);
                    return;
                }
                int auth = checkBearer(r);
                if (auth != 0) {
                    send(ex, auth, obj("status", auth, "msg", auth == 999 ? "令牌已过期" : "令牌无效").toString());
                    return;
                }
                JsonObject reply;
                try {
                    Object data = dispatch(r);
                    reply = czt ? obj("status", 200, "msg", "success") : obj("state", 0, "message", "成功");
                    reply.add("data", GSON.toJsonTree(data));
                } catch (Fail f) {
                    reply = czt ? obj("status", f.code, "msg", f.getMessage()) : obj("state", f.code, "message", f.getMessage());
                    if (f instanceof FailWith) reply.add("data", GSON.toJsonTree(((FailWith) f).data));
                }
                send(ex, 200, reply + "\n");
            }
        } catch (RuntimeException e) {
            send(ex, 500, obj("state", 500, "message", String.valueOf(e)).toString());
        }
    }

    /** A refusal that still carries data (the rules whetherCanLogoff failed on). */
    static class FailWith extends Fail {
        final Object data;

        FailWith(int code, String msg, Object data) {
            super(code, msg);
            this.data = data;
        }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.ex = ex;
        int bang = path.lastIndexOf('!');
        if (bang >= 0) {
            r.name = path.substring(bang + 1).replace(".do", "").trim();
        } else if (path.contains("/app/v1/")) {
            r.name = "v1/" + path.substring(path.lastIndexOf('/') + 1);
        } else if (path.endsWith("/api/thirdTenant/getNotAccessed") || path.endsWith("/api/thirdTenant/delAccessed")
                || path.endsWith("/api/contract/add")) {
            r.name = "lhn/" + path.substring(path.lastIndexOf('/') + 1);
        } else if (path.endsWith("/login") || path.endsWith("/api/lockHistory/add")) {
            r.name = "history/" + path.substring(path.lastIndexOf('/') + 1);
        } else {
            r.name = "?" + path;
        }
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form(r.p, ex.getRequestURI().getRawQuery());
        String b = r.body.trim();
        if (ct.contains("json") || b.startsWith("{")) {
            if (b.startsWith("{")) r.json = JsonParser.parseString(b).getAsJsonObject();
        } else {
            form(r.p, r.body);
        }
        String pm = r.p.get("paraMap");
        if (pm != null && pm.startsWith("{") && pm.endsWith("}")) {
            for (String kv : pm.substring(1, pm.length() - 1).split(", ")) {
                int i = kv.indexOf('=');
                if (i > 0) r.p.put(kv.substring(0, i), kv.substring(i + 1));
            }
        }
        for (String k : new ArrayList<>(r.p.keySet())) {
            if (k.startsWith("paraMap[") && k.endsWith("]")) r.p.put(k.substring(8, k.length() - 1), r.p.get(k));
        }
        return r;
    }

    private static void form(Map<String, String> into, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** 0 when allowed; 998 for an unknown bearer token, 999 for a stale one. */
    private int checkBearer(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return 0;
        State.Session s = state.sessions.get(h.substring(7).trim());
        if (OPEN.contains(r.name)) return 0;
        if (s == null) return 998;
        if (System.currentTimeMillis() - s.issuedAt > state.tokenTtlMillis) return 999;
        r.account = s.account;
        return 0;
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] b;
        String type = "image/png";
        if (path.equals("/m/home")) {
            b = "<html><body><h3>首页</h3></body></html>".getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=UTF-8";
        } else if (path.endsWith(".apk")) {
            b = state.apk;
            type = "application/vnd.android.package-archive";
        } else if (path.endsWith(".png")) {
            b = png(path.hashCode());
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** A small one-colour PNG. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ dispatch

    private Object dispatch(Req r) {
        switch (r.name) {
            // account service and login
            case "v1/newSmsVerify": return issueSms(r.need("mobile"), 0);
            case "sendSmsCodeSign": return issueSms(r.need("phone"), r.getInt("type", 0));
            case "v1/applogin": return applogin(r);
            case "v1/accesstoken": return accessToken(r);
            case "v1/validateSign": return validateSign(r);
            case "loginAppByToken": return loginAppByToken(r);
            case "loginApp_returnToken": return loginReturnToken(r);
            case "loginApp_returnState": return loginReturnState(r);
            case "loginAppSmsCode": return loginAppSmsCode(r);
            case "userloginValidation": return sdkLogin(r);
            case "upUserHeadPhoto": return headPhoto(r);
            case "uploadLog_App": return uploadLog(r);
            case "upVersion": return upVersion(r);
            case "getHomeAds": return homeAds(r);
            case "whetherCanLogoff": return canLogoff(r);
            case "appAccountLogOff": return logoff(r);
            case "v1/appaccountlogoff": return logoffSync(r);
            case "authIdentityAndReg": return authIdentity(r);
            case "upAuthResult": return upAuthResult(r);
            case "v1/describeverifytoken": return verifyToken(r);
            case "v1/describeverifyresult": return verifyResult(r);
            case "v1/selectauthresult": return selectAuth(r);
            case "v1/updateUser": return updateUser(r);
            case "v1/cardType": return state.cardTypes;
            case "v1/applykeyble": return applyKeyBleCzt(r);
            // locks and keys
            case "queryAddNoOfLockidList": return claimable(r);
            case "receiveLock": return receiveLock(r);
            case "downLoadKey": return downLoadKey(r);
            case "getHistoryKeyinfo": return historyKeys(r);
            case "msgForApp": return lockUsers(r);
            case "giveKey": return giveKey(r);
            case "updateKey": return updateKey(r);
            case "deleteKey": return deleteKey(r);
            case "queryFrozenKey": return frozenKeys(r);
            case "keyStateReturn": return keyStateReturn(r);
            case "checkLockConfig": return lockConfig(r);
            case "createEmergencyPassword": return emergencyPassword(r);
            case "applyKey_ble_billrecord": return applyBleKey(r);
            case "applyKey_upPic": return bleKeyPictures(r);
            case "updateKey_blue_billrecord": return updateBleKey(r);
            case "insert_openLockRecord":
                record(r.p, r.json);
                state.records.get(state.records.size() - 1).headers = r.ex.getRequestHeaders();
                return "";
            case "insert_openLockRecords": return records(r);
            case "uploadLockData": return uploadPublicKey(r);
            case "uploadLockPrivateData": return uploadPrivateKey(r);
            case "verifyLock": return verifyLock(r);
            case "resetLockAuth":
            case "resetLockAuth_installApp": return resetLockAuth(r);
            case "resetLockUser": return resetLockUser(r);
            case "nbRegUrl": return nbRegUrl(r);
            // assistants and transfer
            case "getAssistantHouse": return houses(r.need("keyholder"), false);
            case "getManageHouse": return houses(r.need("keyholder"), true);
            case "getAssistantUser":
            case "getAssistantUserByAccount": return assistantUsers(r);
            case "getAssistantUserInfo": return assistedHouses(r.need("manageraccount"));
            case "bathInsertOrUpdateAssistant": return grant(r, true);
            case "bathInsertAssistant": return grant(r, false);
            case "bathDelAssistant": return revokeBatch(r);
            case "delAssistant": return delAssistant(r);
            case "updateManageKeyAccount": return transfer(r);
            // rental service
            case "lhn/getNotAccessed": return notAccessed(r);
            case "lhn/delAccessed": return delAccessed(r);
            case "lhn/add": return addContract(r);
            default: throw new Fail(404, "未知接口 " + r.name);
        }
    }

    // ------------------------------------------------------------------ login, SMS, sessions

    private String issueSms(String phone, int type) {
        if (!phone.matches("1\\d{10}")) throw new Fail(1, "手机号格式错误");
        if (type == 3 && !state.accounts.containsKey(phone)) throw new Fail(1, "账号不存在");
        State.SmsCode c = new State.SmsCode();
        c.phone = phone;
        c.type = type;
        c.code = state.digits(6);
        c.issuedAt = System.currentTimeMillis();
        state.smsCodes.add(c);
        return "";
    }

    /** Consumes the newest code of one of the types; refuses a wrong, stale or (unless reusable) used one. */
    private void checkSms(String phone, String code, boolean reusable, int... types) {
        State.SmsCode last = null;
        for (int t : types) {
            State.SmsCode c = state.lastCode(phone, t);
            if (c != null && (last == null || c.issuedAt >= last.issuedAt)) last = c;
        }
        if (last == null || last.used && !reusable) throw new Fail(2, "请先获取验证码");
        if (!last.code.equals(code)) throw new Fail(2, "验证码错误");
        if (System.currentTimeMillis() - last.issuedAt > state.smsTtlMillis) throw new Fail(3, "验证码已过期");
        last.used = true;
    }

    private State.Account account(String phone, boolean create) {
        State.Account a = state.accounts.get(phone);
        if (a == null && create) {
            a = new State.Account();
            a.phone = phone;
            a.password = State.hex(state.bytes(8));
            a.createtime = now();
            state.accounts.put(phone, a);
        }
        if (a == null) throw new Fail(1, "账号不存在");
        return a;
    }

    private Object applogin(Req r) {
        String phone = r.need("mobile");
        checkSms(phone, r.get("smscode"), false, 0);
        State.Account a = account(phone, true);
        return obj("userphone", a.phone, "password", a.password);
    }

    private Object accessToken(Req r) {
        State.Account a = state.accounts.get(r.get("account"));
        if (a == null || !a.password.equals(r.get("password"))) throw new Fail(401, "账号或密码错误");
        State.Session s = new State.Session();
        s.token = State.hex(state.bytes(16));
        s.account = a.phone;
        s.issuedAt = System.currentTimeMillis();
        state.sessions.put(s.token, s);
        String ts = String.valueOf(s.issuedAt);
        return obj("token", s.token, "usersign", obj("phone", a.phone, "timestamp", ts, "sign", hmac(state.secret, a.phone + "|" + ts)));
    }

    private Object validateSign(Req r) {
        String phone = r.get("phone");
        String ts = r.get("timestamp");
        if (phone.isEmpty() || !hmac(state.secret, phone + "|" + ts).equals(r.get("sign")) || !state.accounts.containsKey(phone)) {
            throw new Fail(401, "签名无效");
        }
        String token = State.hex(state.bytes(16));
        state.signTokens.put(token, phone);
        // The app keeps this token as its bearer token (DataManager.loginAppByToken): it is a session too.
        State.Session s = new State.Session();
        s.token = token;
        s.account = phone;
        s.issuedAt = System.currentTimeMillis();
        state.sessions.put(token, s);
        return obj("token", token);
    }

    private Object loginAppByToken(Req r) {
        String account = r.need("account");
        String token = r.get("token");
        if (!account.equals(state.signTokens.get(token))) throw new Fail(1, "登录凭证无效");
        String sign = md5(account + r.get("appid") + r.get("timestamp") + token + r.get("platformid"));
        if (!sign.equalsIgnoreCase(r.get("sign"))) throw new Fail(1, "签名错误");
        state.signTokens.remove(token);
        State.Account a = account(account, false);
        a.deviceid = r.get("deviceid");
        return loginData(a);
    }

    private Object loginReturnToken(Req r) {
        State.Account a = account(r.need("account"), false);
        a.loginToken = State.hex(state.bytes(8));
        return obj("token", a.loginToken);
    }

    private Object loginReturnState(Req r) {
        State.Account a = account(r.need("account"), false);
        if (a.loginToken == null || !md5(a.loginToken + a.password).equalsIgnoreCase(r.get("password"))) {
            throw new Fail(1, "密码错误");
        }
        a.loginToken = null;
        return loginData(a);
    }

    private Object loginAppSmsCode(Req r) {
        String phone = r.need("account");
        // The lock server checks the code on its own; the account service's applogin may have used it.
        checkSms(phone, r.get("LIKEsmscontent"), true, 0, 1);
        State.Account a = account(phone, true);
        if (a.state == 5 && "1".equals(r.get("unregstate"))) {
            a.state = 0;
            a.closingSince = null;
        }
        a.deviceid = r.get("deviceid");
        return loginData(a);
    }

    /** Login data (LoginData JSON as a string); an account closing is refused with state 5. */
    private String loginData(State.Account a) {
        JsonArray sys = new JsonArray();
        Map<String, String> params = new LinkedHashMap<>(state.sysparams);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, state.maxOfflineDays);
        params.putIfAbsent("maxofflinetime", fmt(c.getTime()));
        params.putIfAbsent("apphomeurl", url + "/m/home");
        StringBuilder heads = new StringBuilder();
        for (int i = 1; i <= HEAD_PICTURES; i++) heads.append(i > 1 ? "," : "").append(url).append("/files/head/").append(i).append(".png");
        params.putIfAbsent("defaultHeadPicture", heads.toString());
        for (Map.Entry<String, String> e : params.entrySet()) sys.add(obj("varname", e.getKey(), "varvalue", e.getValue()));
        JsonObject d = obj("customid", "C001", "contactaddress", "", "authmethod", 0, "memo", "",
                "pwduselimit", 10, "pwdcountlimit", 5, "landlordopenright", "1", "grantkeymode", "1",
                "tempkeymaxtime", "3", "createtime", a.createtime, "timenow", now(), "headphoto", a.headphoto,
                "maxlockcount", 100, "customname", "", "contactphone", "");
        d.add("sysparam", sys);
        if (a.state == 5) throw new FailWith(5, "账号注销中", d.toString());
        return d.toString();
    }

    private Object sdkLogin(Req r) {
        State.Account a = state.accounts.get(r.get("username"));
        if (a == null || !a.password.equals(r.get("password"))) throw new Fail(1, "账号或密码错误");
        r.ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + State.hex(state.bytes(8)) + "; Path=/");
        return a.phone;
    }

    // ------------------------------------------------------------------ account

    private Object headPhoto(Req r) {
        State.Account a = account(r.need("account"), false);
        a.headphoto = r.need("headphoto");
        return obj("XGTJaccount", a.phone, "headphoto", a.headphoto);
    }

    private Object uploadLog(Req r) {
        String b64 = r.need("base64str");
        String text;
        try {
            text = new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(1, "日志格式错误");
        }
        state.logs.computeIfAbsent(r.get("useraccount"), k -> new ArrayList<>()).add(text);
        return "";
    }

    private Object upVersion(Req r) {
        if (state.latestVersion == null || compareVersions(state.latestVersion, r.get("version")) <= 0) {
            throw new Fail(1, "已是最新版本");
        }
        return obj("version", state.latestVersion, "verdesc", state.versionDesc,
                "downloadurl", url + "/files/app-" + state.latestVersion + ".apk", "forceupdate", state.forceUpdate);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i] : "0") - num(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object homeAds(Req r) {
        JsonArray list = new JsonArray();
        for (State.Ad ad : state.ads) {
            if (ad.type.equals(r.get("type"))) list.add(GSON.toJsonTree(ad));
        }
        return list.toString();
    }

    /** The rules of closing an account, each met (state 0) or not. */
    private List<JsonObject> rules(String account) {
        List<JsonObject> rules = new ArrayList<>();
        int admin = 0, grants = 0;
        for (State.Key k : state.keys.values()) {
            if (k.keystate == 0 && k.userrole == 255 && account.equals(k.keyholder)) admin++;
        }
        for (State.Assistant s : state.assistants) {
            if (s.grantstate == 1 && account.equals(s.grantaccount)) grants++;
        }
        rules.add(obj("title", "账号下无管理的门锁", "state", admin == 0 ? 0 : 1, "errortitle", "存在管理的门锁",
                "message", "请先转让或退还" + admin + "把门锁的管理权"));
        rules.add(obj("title", "账号下无授权中的共管员", "state", grants == 0 ? 0 : 1, "errortitle", "存在授权中的共管员",
                "message", "请先删除" + grants + "条共管员授权"));
        return rules;
    }

    private Object canLogoff(Req r) {
        String account = account(r.need("account"), false).phone;
        List<JsonObject> rules = rules(account);
        for (JsonObject o : rules) {
            if (o.get("state").getAsInt() != 0) throw new FailWith(1, "不满足注销条件", rules);
        }
        return rules;
    }

    private Object logoff(Req r) {
        State.Account a = account(r.need("account"), false);
        checkSms(a.phone, r.get("LIKEsmscontent"), false, 3);
        for (JsonObject o : rules(a.phone)) {
            if (o.get("state").getAsInt() != 0) throw new Fail(1, "不满足注销条件");
        }
        a.state = 5;
        a.closingSince = now();
        return "";
    }

    private Object logoffSync(Req r) {
        State.Account a = account(r.need("account"), false);
        if (a.state != 5) throw new Fail(400, "账号未申请注销");
        a.logoffSynced = true;
        return "";
    }

    // ------------------------------------------------------------------ real name

    private State.AuthRecord auth(String account, String name, String idnumber, String authstate, String picture) {
        State.AuthRecord a = state.authResults.get(account);
        if (a == null) {
            a = new State.AuthRecord();
            a.userphone = account;
            state.authResults.put(account, a);
        }
        a.username = name;
        a.idnumber = idnumber;
        a.authstate = authstate;
        a.authtime = now();
        a.modifytime = a.authtime;
        if (picture != null && !picture.isEmpty()) a.headpicture = url + "/files/auth/" + account + ".png";
        return a;
    }

    private Object authIdentity(Req r) {
        String account = r.need("account");
        account(account, false);
        if (r.get("pictrue").isEmpty()) throw new Fail(1, "缺少人像照片");
        auth(account, r.need("full_name"), r.need("id_number"), "1", r.get("pictrue"));
        return "认证成功";
    }

    private Object upAuthResult(Req r) {
        String account = r.account != null ? r.account : r.need("useraccount");
        account(account, false);
        auth(account, r.get("name"), r.get("idnum"), r.getInt("state", 0) == 1 ? "1" : "2", r.get("picture"));
        return "";
    }

    private Object verifyToken(Req r) {
        String account = account(r.need("account"), false).phone;
        String token = "rp-" + State.hex(state.bytes(12));
        state.verifyTokens.put(token, account);
        return token;
    }

    private Object verifyResult(Req r) {
        String account = r.need("account");
        boolean issued = state.verifyTokens.values().remove(account);
        if (!issued) throw new Fail(400, "请先进行人脸识别");
        boolean passed = "1".equals(r.get("passed"));
        auth(account, r.get("name"), r.get("idnumber"), passed ? "1" : "0", null);
        if (!passed) throw new Fail(400, "认证未通过");
        return "";
    }

    private Object selectAuth(Req r) {
        State.AuthRecord a = state.authResults.get(r.need("account"));
        if (a == null) {
            a = new State.AuthRecord();
            a.userphone = r.get("account");
            a.authstate = "0";
        }
        return a;
    }

    private Object updateUser(Req r) {
        String phone = r.need("userphone");
        state.users.put(phone, r.json);
        return "";
    }

    private Object applyKeyBleCzt(Req r) {
        if (r.json == null || r.json.size() == 0) throw new Fail(400, "参数错误");
        state.bleKeyApplies.add(r.json);
        return "";
    }

    // ------------------------------------------------------------------ locks and keys

    private State.Lock lock(String lockid) {
        State.Lock l = state.locks.get(lockid);
        if (l == null) throw new Fail(1, "门锁不存在");
        return l;
    }

    /** The first of the values that names a lock (callers put the lock id in various fields). */
    private State.Lock lockOf(Req r, String... fields) {
        for (String f : fields) {
            String v = r.get(f);
            if (state.locks.containsKey(v)) return state.locks.get(v);
            State.Key k = state.keys.get(v);
            if (k != null) return state.locks.get(k.lockid);
        }
        throw new Fail(1, "门锁不存在");
    }

    /** A key by its id, or by the account (e.g. a key fob id) holding it on the given lock. */
    private State.Key key(String keyid, String lockid) {
        State.Key k = state.keys.get(keyid);
        if (k != null) return k;
        for (State.Key x : state.keys.values()) {
            if (x.keystate == 0 && keyid.equals(x.useraccount) && (lockid.isEmpty() || lockid.equals(x.lockid))) return x;
        }
        throw new Fail(1, "钥匙不存在");
    }

    private State.Key newKey(State.Lock l, String account, String authaccount, int keytype, int role, String start, String end) {
        State.Key k = new State.Key();
        k.keyid = state.nextId("K");
        k.lockid = l.lockid;
        k.houseid = l.houseid;
        k.lockname = l.lockname;
        k.detailaddr = l.detailaddr;
        k.regionaddr = l.regionaddr;
        k.useraccount = account;
        k.keyholder = account;
        k.authaccount = authaccount;
        k.keytype = keytype;
        k.userrole = role;
        k.startdate = start;
        k.expireddate = end;
        k.applytime = now();
        k.authtime = k.applytime;
        State.Account a = state.accounts.get(account);
        if (a != null) k.headphoto = a.headphoto;
        sign(k);
        state.keys.put(k.keyid, k);
        return k;
    }

    /** Signs a key's id, holder and dates with its lock's secret. */
    private void sign(State.Key k) {
        byte[] secret = State.hexBytes(state.locks.get(k.lockid).secret);
        k.keysign = hmac(secret, k.keyid + "|" + k.useraccount + "|" + k.startdate + "|" + k.expireddate).substring(0, 16);
    }

    private void freeze(State.Key k, String label) {
        k.keystate = 1;
        k.freezelabel = label;
    }

    private Object claimable(Req r) {
        JsonArray names;
        try {
            names = JsonParser.parseString(r.need("lockidlist")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(1, "参数错误");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : names) {
            State.Lock l = state.locks.get(e.getAsString());
            if (l == null) continue;
            State.Key admin = state.adminKey(l.lockid);
            list.add(obj("lockid", l.lockid, "houseid", l.houseid, "lockname", l.lockname, "housenumber", l.housenumber,
                    "detailaddr", l.detailaddr, "customid", l.customid, "imei", l.imei, "createtime", l.createtime,
                    "keyid", admin == null ? "" : admin.keyid, "keynum", state.activeKeys(l.lockid).size(),
                    "adminphone", admin == null ? "" : admin.keyholder, "ownerphone", admin == null ? "" : admin.keyholder));
        }
        return list;
    }

    private Object receiveLock(Req r) {
        State.Lock l = lock(r.need("lockid"));
        String account = account(r.need("useraccount"), false).phone;
        if (!r.get("houseid").isEmpty() && !r.get("houseid").equals(l.houseid)) throw new Fail(1, "房屋不匹配");
        if (state.adminKey(l.lockid) != null) throw new Fail(1, "门锁已被领取");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 20);
        State.Key k = newKey(l, account, account, 0, 255, now(), fmt(c.getTime()));
        return obj("lockid", l.lockid, "keyid", k.keyid);
    }

    private Object downLoadKey(Req r) {
        String account = r.need("useraccount");
        boolean coadmin = "1".equals(r.get("coadmintype"));
        List<State.Key> list = new ArrayList<>();
        for (State.Key k : state.keys.values()) {
            if (k.keystate != 0 || !account.equals(k.useraccount)) continue;
            if (k.userrole == 3 && !coadmin) continue;
            if (!r.get("lockid").isEmpty() && !r.get("lockid").equals(k.lockid)) continue;
            list.add(k);
        }
        return list;
    }

    private Object historyKeys(Req r) {
        State.Lock l = lock(r.need("lockid"));
        List<State.Key> list = new ArrayList<>();
        for (State.Key k : state.keys.values()) {
            if (k.lockid.equals(l.lockid)) list.add(0, k);
        }
        return list;
    }

    private Object lockUsers(Req r) {
        State.Lock l = lock(r.need("lockid"));
        String caller = r.get("authaccount");
        State.Key own = state.keyOf(caller, l.lockid);
        if (own == null) throw new Fail(1, "没有该门锁的钥匙");
        List<State.Key> list = new ArrayList<>();
        for (State.Key k : state.keys.values()) {
            if (!k.lockid.equals(l.lockid) || k.userrole == 3 || k.removedFromLock && k.keystate == 1) continue;
            if (own.userrole == 255 || k == own || caller.equals(k.authaccount)) list.add(k);
        }
        return list;
    }

    private Object giveKey(Req r) {
        State.Lock l = lock(r.need("lockid"));
        String phone = r.need("useraccount");
        if (!phone.matches("1\\d{10}")) throw new Fail(1, "手机号格式错误");
        State.Key granter = state.keyOf(r.need("authaccount"), l.lockid);
        if (granter == null) throw new Fail(1, "没有权限");
        int keytype = r.getInt("keytype", 0);
        if (granter.userrole != 255 && keytype != 1) throw new Fail(1, "没有权限");
        String start = date(r.need("startdate")), end = date(r.need("expireddate"));
        if (end.compareTo(start) <= 0) throw new Fail(1, "到期时间不能早于生效时间");
        if (end.compareTo(granter.expireddate) > 0) throw new Fail(1, "到期时间不能超过钥匙有效期");
        if (state.keyOf(phone, l.lockid) != null) throw new Fail(1, "该用户已有此门锁的钥匙");
        State.Key k = newKey(l, phone, granter.keyholder, keytype, 2, start, end);
        k.username = r.get("username");
        k.holdkeynum = Math.max(1, r.getInt("holdkeynum", 1));
        granter.holdkeynum++;
        return k.keyid;
    }

    private Object updateKey(Req r) {
        State.Key k = key(r.need("keyid"), r.get("lockid"));
        if (k.keystate != 0) throw new Fail(1, "钥匙已失效");
        String start = r.get("startdate").isEmpty() ? k.startdate : date(r.get("startdate"));
        String end = date(r.need("expireddate"));
        if (end.compareTo(start) <= 0) throw new Fail(1, "到期时间不能早于生效时间");
        k.startdate = start;
        k.expireddate = end;
        k.enableflag = 4;
        sign(k);
        return "";
    }

    private Object deleteKey(Req r) {
        State.Key k = key(r.need("keyid"), "");
        if (k.keystate != 0) throw new Fail(1, "钥匙已失效");
        freeze(k, r.get("freezelabel").isEmpty() ? "1" : r.get("freezelabel"));
        State.Key granter = state.keyOf(k.authaccount, k.lockid);
        if (granter != null && granter != k && granter.holdkeynum > 1) granter.holdkeynum--;
        return "";
    }

    private Object frozenKeys(Req r) {
        State.Lock l = lock(r.need("lockid"));
        List<State.Key> list = new ArrayList<>();
        for (State.Key k : state.keys.values()) {
            if (k.lockid.equals(l.lockid) && k.keystate == 1 && !k.removedFromLock && k.enableflag != 1) list.add(k);
        }
        return list;
    }

    private Object keyStateReturn(Req r) {
        State.Key k = key(r.need("keyid"), "");
        int cmd = r.getInt("cmdtype", -1);
        if (cmd == 0 || cmd == 1) {
            if (k.keystate != 0) throw new Fail(1, "钥匙已失效");
            k.enableflag = 2;
            if (k.confirmkeytime.isEmpty()) k.confirmkeytime = now();
        } else if (cmd == 2) {
            if (k.keystate == 0) freeze(k, "1");
            k.removedFromLock = true;
        } else {
            throw new Fail(1, "参数错误");
        }
        return "";
    }

    private Object lockConfig(Req r) {
        State.Lock l = lock(r.need("lockid"));
        if (state.keyOf(r.get("account"), l.lockid) == null) throw new Fail(1, "没有该门锁的钥匙");
        return obj("customid", l.customid, "pwdcountlimit", l.pwdcountlimit, "pwduselimit", l.pwduselimit,
                "tempkeymaxtime", l.tempkeymaxtime, "maxlockcount", 100, "authmethod", 0, "landlordopenright", "1",
                "grantbluekeymode", "1", "lockprotocol", l.lockid.startsWith("AILOCK") ? "1" : "2");
    }

    private Object emergencyPassword(Req r) {
        State.Lock l = lock(r.need("lockid"));
        String random = r.need("random");
        if (!random.matches("\\d{2}")) throw new Fail(1, "参数错误");
        State.Key k = null;
        for (String v : new String[]{r.get("keyid"), r.get("keyholder")}) {
            State.Key x = state.keys.get(v);
            if (x != null && x.keystate == 0 && x.lockid.equals(l.lockid)) k = x;
            if (k == null) k = state.keyOf(v, l.lockid);
            if (k != null) break;
        }
        if (k == null) throw new Fail(1, "没有该门锁的钥匙");
        String hour = new SimpleDateFormat("yyyyMMddHH").format(new Date());
        String h = hmac(State.hexBytes(l.secret), random + "|" + hour);
        String plain = String.format("%06d", Long.parseLong(h.substring(0, 12), 16) % 1000000);
        State.EmergencyPassword e = new State.EmergencyPassword();
        e.lockid = l.lockid;
        e.account = k.useraccount;
        e.random = random;
        e.plain = plain;
        e.shown = random + plain.substring(0, 4);
        e.time = now();
        state.emergencyPasswords.add(e);
        byte[] b = plain.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < b.length; i++) b[i] ^= CRYPT_KEY[i % CRYPT_KEY.length];
        return State.hex(b).toUpperCase();
    }

    private Object bleBean(State.Key k) {
        JsonObject o = GSON.toJsonTree(k).getAsJsonObject();
        o.addProperty("openType", k.openmode);
        return o;
    }

    private Object applyBleKey(Req r) {
        State.Lock l = lock(r.need("lockid"));
        String fob = r.need("useraccount");
        String authaccount = r.get("authaccount").isEmpty() ? r.account : r.get("authaccount");
        State.Key granter = state.keyOf(authaccount, l.lockid);
        if (granter == null || granter.userrole != 255) throw new Fail(1, "没有权限");
        if (state.keyOf(fob, l.lockid) != null) throw new Fail(1, "该蓝扣已绑定此门锁");
        String start = date(r.need("startdate")), end = date(r.need("expireddate"));
        if (end.compareTo(start) <= 0) throw new Fail(1, "到期时间不能早于生效时间");
        State.Key k = newKey(l, fob, granter.keyholder, r.getInt("keytype", 2), 2, start, end);
        k.openmode = r.getInt("openmode", 4);
        k.username = r.get("keyholder");
        k.certid = r.get("certid");
        k.certfrontpic = r.get("certfrontpic");
        k.certbackpic = r.get("certbackpic");
        granter.holdkeynum++;
        return bleBean(k);
    }

    private Object bleKeyPictures(Req r) {
        State.Key k = key(r.need("keyid"), "");
        if (!r.get("certfrontpic").isEmpty()) k.certfrontpic = r.get("certfrontpic");
        if (!r.get("certbackpic").isEmpty()) k.certbackpic = r.get("certbackpic");
        if (!r.get("username").isEmpty()) k.username = r.get("username");
        k.confirmkeytime = now();
        return "";
    }

    private Object updateBleKey(Req r) {
        State.Key k = key(r.need("keyid"), r.get("lockid"));
        if (k.keystate != 0) throw new Fail(1, "钥匙已失效");
        String start = r.get("startdate").isEmpty() ? k.startdate : date(r.get("startdate"));
        String end = date(r.need("expireddate"));
        if (end.compareTo(start) <= 0) throw new Fail(1, "到期时间不能早于生效时间");
        k.startdate = start;
        k.expireddate = end;
        k.enableflag = 4;
        sign(k);
        return bleBean(k);
    }

    private Object record(Map<String, String> p, JsonObject json) {
        Req r = new Req();
        r.p.putAll(p);
        r.json = json;
        State.Lock l = lock(r.need("lockid"));
        State.Record rec = new State.Record();
        rec.lockid = l.lockid;
        rec.userid = r.get("userid");
        rec.openmode = r.get("openmode");
        rec.opentime = date(r.need("opentime"));
        rec.openresult = r.get("openresult");
        rec.opendirection = r.get("opendirection");
        rec.lockpower = r.get("lockpower");
        if (!rec.lockpower.isEmpty()) l.power = rec.lockpower;
        state.records.add(rec);
        return "";
    }

    private Object records(Req r) {
        if (r.json == null || !r.json.has("unlockRecords")) throw new Fail(1, "参数错误");
        for (JsonElement e : r.json.getAsJsonArray("unlockRecords")) record(new HashMap<>(), e.getAsJsonObject());
        return "";
    }

    private Object uploadPublicKey(Req r) {
        State.Key k = key(r.need("keyid"), "");
        String data = r.need("data");
        if (!data.matches("[0-9a-fA-F]+")) throw new Fail(1, "公钥格式错误");
        lock(k.lockid).publicKey = data;
        return "";
    }

    private Object uploadPrivateKey(Req r) {
        State.Lock l = lockOf(r, "lockid");
        l.commKey = r.need("commkey");
        l.signKey = r.need("signkey");
        return "";
    }

    private String authCode(State.Lock l, String keyid, String account, String token, String cmd) {
        State.AuthCode a = new State.AuthCode();
        a.lockid = l.lockid;
        a.keyid = keyid;
        a.account = account;
        a.token = token;
        a.cmdtype = cmd;
        a.code = hmac(State.hexBytes(l.secret), keyid + "|" + token + "|" + cmd).substring(0, 16);
        state.authCodes.add(a);
        return a.code;
    }

    private Object verifyLock(Req r) {
        State.Key k = key(r.need("keyid"), "");
        String account = r.need("account");
        boolean frozenOnLock = k.keystate != 0 && !k.removedFromLock && "3".equals(r.get("cmdtype"));
        if (k.keystate != 0 && !frozenOnLock || !(account.equals(k.useraccount) || account.equals(k.keyholder))) throw new Fail(1, "钥匙无效");
        String now = now();
        if (now.compareTo(k.expireddate) > 0) throw new Fail(2, "钥匙已过期");
        return authCode(lock(k.lockid), k.keyid, account, r.need("token"), r.get("cmdtype"));
    }

    private Object resetLockAuth(Req r) {
        State.Lock l = lock(r.need("lockid"));
        State.Key admin = state.adminKey(l.lockid);
        String account = r.need("account");
        if (admin == null || !account.equals(admin.keyholder)) throw new Fail(1, "没有权限");
        // The lock's reset frame carries no key id: the code is signed over the lock id.
        return authCode(l, l.lockid, account, r.need("token"), "5");
    }

    private Object resetLockUser(Req r) {
        State.Lock l = lock(r.need("lockid"));
        State.Key admin = state.adminKey(l.lockid);
        if (admin == null || !r.need("useraccount").equals(admin.keyholder)) throw new Fail(1, "没有权限");
        for (State.Key k : state.keys.values()) {
            if (k.lockid.equals(l.lockid)) {
                if (k.keystate == 0) freeze(k, "3");
                k.removedFromLock = true;
            }
        }
        for (State.Assistant a : state.assistants) {
            if (a.lockid.equals(l.lockid)) revoke(a);
        }
        l.publicKey = l.commKey = l.signKey = null;
        return "";
    }

    private Object nbRegUrl(Req r) {
        state.nbRegistrations.put(r.need("imei"), r.need("imsi"));
        return obj("nburl", state.nbUrl);
    }

    // ------------------------------------------------------------------ assistants, transfer

    /** Houses whose lock the account administers (MyHouse / AssistantHouse rows). */
    private Object houses(String account, boolean transfer) {
        List<JsonObject> list = new ArrayList<>();
        for (State.Key k : state.keys.values()) {
            if (k.keystate != 0 || k.userrole != 255 || !account.equals(k.keyholder)) continue;
            State.Lock l = state.locks.get(k.lockid);
            list.add(obj("lockid", l.lockid, "houseid", l.houseid, "detailaddr", l.detailaddr, "housenumber", l.housenumber,
                    "authkeyholder", account, "keyid", k.keyid, "customid", l.customid));
        }
        return list;
    }

    private Object assistantUsers(Req r) {
        List<State.Assistant> list = new ArrayList<>();
        List<String> filters = new ArrayList<>();
        for (String f : new String[]{"houseid", "lockid", "grantaccount"}) {
            if (!r.get(f).isEmpty()) filters.add(r.get(f));
        }
        for (State.Assistant a : state.assistants) {
            if (a.grantstate != 1) continue;
            boolean ok = true;
            for (String v : filters) {
                if (state.locks.containsKey(v)) ok &= v.equals(a.lockid);
                else if (!v.equals(a.houseid)) ok &= v.equals(a.grantaccount);
            }
            if (ok) list.add(a);
        }
        return list;
    }

    private Object assistedHouses(String manager) {
        List<JsonObject> list = new ArrayList<>();
        for (State.Assistant a : state.assistants) {
            if (a.grantstate != 1 || !manager.equals(a.manageraccount)) continue;
            State.Lock l = state.locks.get(a.lockid);
            JsonObject o = obj("detailaddr", l.detailaddr, "houseid", l.houseid, "lockid", l.lockid,
                    "housenumber", l.housenumber, "manageraccount", a.manageraccount, "managername", a.managername,
                    "phone", a.manageraccount);
            JsonArray houses = new JsonArray();
            houses.add(obj("houseid", l.houseid, "lockid", l.lockid));
            o.add("houses", houses);
            list.add(o);
        }
        return list;
    }

    /** (houseid, lockid) pairs of a JSON list, each checked to be administered by the account. */
    private List<State.Lock> grantedLocks(Req r, String account) {
        List<State.Lock> locks = new ArrayList<>();
        if (r.json == null || !r.json.has("assistantlist")) throw new Fail(1, "参数错误");
        for (JsonElement e : r.json.getAsJsonArray("assistantlist")) {
            JsonObject h = e.getAsJsonObject();
            State.Lock l = lock(h.has("lockid") ? h.get("lockid").getAsString() : "");
            State.Key admin = state.adminKey(l.lockid);
            if (admin == null || !admin.keyholder.equals(account)) throw new Fail(1, "没有权限");
            locks.add(l);
        }
        return locks;
    }

    private State.Assistant activeGrant(String manager, String lockid) {
        for (State.Assistant a : state.assistants) {
            if (a.grantstate == 1 && a.manageraccount.equals(manager) && a.lockid.equals(lockid)) return a;
        }
        return null;
    }

    private void grantOne(String manager, String name, State.Lock l, String granter) {
        if (!manager.matches("1\\d{10}")) throw new Fail(1, "手机号格式错误");
        if (manager.equals(granter)) throw new Fail(1, "不能授权给自己");
        State.Assistant a = activeGrant(manager, l.lockid);
        if (a == null) {
            a = new State.Assistant();
            a.recordid = state.nextId("R");
            a.manageraccount = manager;
            a.grantaccount = granter;
            a.houseid = l.houseid;
            a.lockid = l.lockid;
            a.granttime = now();
            State.Key admin = state.adminKey(l.lockid);
            State.Key k = state.keyOf(manager, l.lockid);
            if (k == null) k = newKey(l, manager, granter, 0, 3, now(), admin.expireddate);
            a.keyid = k.keyid;
            state.assistants.add(a);
        }
        if (name != null && !name.isEmpty()) a.managername = name;
    }

    private void revoke(State.Assistant a) {
        a.grantstate = 2;
        a.revoketime = now();
        State.Key k = state.keys.get(a.keyid);
        if (k != null && k.keystate == 0 && k.userrole == 3) freeze(k, "1");
    }

    private String granter(Req r) {
        String g = r.json == null || !r.json.has("authkeyholder") ? "" : r.json.get("authkeyholder").getAsString();
        if (g.isEmpty() && r.account != null) g = r.account;
        if (g.isEmpty()) throw new Fail(1, "参数错误");
        return g;
    }

    private Object grant(Req r, boolean batch) {
        String granter = granter(r);
        List<State.Lock> locks = grantedLocks(r, granter);
        List<String> managers = new ArrayList<>();
        if (batch) {
            if (!r.json.has("manageraccountlist")) throw new Fail(1, "参数错误");
            for (JsonElement e : r.json.getAsJsonArray("manageraccountlist")) managers.add(e.getAsString());
        } else {
            managers.add(r.need("manageraccount"));
        }
        for (String m : managers) for (State.Lock l : locks) grantOne(m, r.get("managername"), l, granter);
        return "";
    }

    private Object revokeBatch(Req r) {
        String granter = granter(r);
        String manager = r.need("manageraccount");
        for (State.Lock l : grantedLocks(r, granter)) {
            State.Assistant a = activeGrant(manager, l.lockid);
            if (a != null) revoke(a);
        }
        return "";
    }

    private Object delAssistant(Req r) {
        String manager = r.need("manageraccount");
        String house = r.get("houseid");
        int n = 0;
        for (State.Assistant a : state.assistants) {
            if (a.grantstate == 1 && a.manageraccount.equals(manager) && (house.isEmpty() || house.equals(a.houseid))
                    && (r.account == null || r.account.equals(a.grantaccount))) {
                revoke(a);
                n++;
            }
        }
        if (n == 0) throw new Fail(1, "没有该共管员的授权");
        return "";
    }

    private Object transfer(Req r) {
        String from = r.need("olduseraccount"), to = r.need("newuseraccount");
        if (!to.matches("1\\d{10}")) throw new Fail(1, "手机号格式错误");
        if (to.equals(from)) throw new Fail(1, "不能转让给自己");
        checkSms(to, r.get("smscontent"), false, 4);
        if (r.json == null || !r.json.has("keylist") || r.json.getAsJsonArray("keylist").size() == 0) throw new Fail(1, "请选择房屋");
        List<State.Key> keys = new ArrayList<>();
        for (JsonElement e : r.json.getAsJsonArray("keylist")) {
            JsonObject h = e.getAsJsonObject();
            State.Key k = state.keys.get(h.has("keyid") ? h.get("keyid").getAsString() : "");
            if (k == null || k.keystate != 0 || k.userrole != 255 || !from.equals(k.keyholder)) throw new Fail(1, "没有权限");
            keys.add(k);
        }
        for (State.Key k : keys) {
            freeze(k, "2");
            State.Key old = state.keyOf(to, k.lockid);
            if (old != null) freeze(old, "2");
            newKey(state.locks.get(k.lockid), to, to, 0, 255, now(), k.expireddate);
            for (State.Assistant a : state.assistants) {
                if (a.grantstate == 1 && a.lockid.equals(k.lockid)) revoke(a);
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ rental service

    private boolean accessed(State.Contract c) {
        return c.accessed || state.keyOf(c.tenantMobile, c.deviceCode) != null;
    }

    private Object notAccessed(Req r) {
        String mobile = r.need("mobile");
        List<JsonObject> list = new ArrayList<>();
        for (State.Contract c : state.contracts) {
            State.Key admin = state.adminKey(c.deviceCode);
            if (admin == null || !mobile.equals(admin.keyholder) || accessed(c)) continue;
            list.add(obj("name", c.tenantName, "mobile", c.tenantMobile, "card", c.tenantCard,
                    "endDate", date(c.leaseEndtime), "deviceId", c.deviceCode));
        }
        return list;
    }

    private Object delAccessed(Req r) {
        String device = r.need("deviceId");
        int n = 0;
        for (State.Contract c : state.contracts) {
            if (c.deviceCode.equals(device) && !c.accessed) {
                c.accessed = true;
                n++;
            }
        }
        if (n == 0) throw new Fail(404, "没有待激活的钥匙");
        return "";
    }

    private Object addContract(Req r) {
        State.Contract c = new State.Contract();
        c.deviceCode = lock(r.need("deviceCode")).lockid;
        c.tenantName = r.need("tenantName");
        c.tenantMobile = r.need("tenantMobile");
        c.category = r.get("category");
        c.tenantCard = r.get("tenantCard");
        c.leaseStarttime = date(r.need("leaseStarttime"));
        c.leaseEndtime = date(r.need("leaseEndtime"));
        c.rent = r.get("rent");
        if (c.leaseEndtime.compareTo(c.leaseStarttime) <= 0) throw new Fail(400, "租约结束时间不能早于开始时间");
        for (Iterator<State.Contract> it = state.contracts.iterator(); it.hasNext(); ) {
            State.Contract o = it.next();
            if (o.deviceCode.equals(c.deviceCode) && o.tenantMobile.equals(c.tenantMobile)) it.remove();
        }
        state.contracts.add(c);
        return "";
    }

    // ------------------------------------------------------------------ lock-history service

    private void history(Req r) throws IOException {
        String auth = String.valueOf(r.ex.getRequestHeaders().getFirst("Authorization"));
        if (r.name.equals("history/login")) {
            String client = "";
            if (auth.toLowerCase().startsWith("basic ")) {
                client = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            }
            int i = client.indexOf(':');
            boolean ok = i > 0 && client.substring(i + 1).equals(state.historyClients.get(client.substring(0, i)))
                    && r.get("password").equals(state.historyUsers.get(r.get("username")));
            if (!ok) {
                send(r.ex, 401, obj("code", 401, "msg", "认证失败").toString());
                return;
            }
            String token = State.hex(state.bytes(16));
            state.historyTokens.add(token);
            send(r.ex, 200, obj("code", 200, "msg", "success", "data", obj("token", token)).toString());
        } else {
            if (!auth.startsWith("Bearer ") || !state.historyTokens.contains(auth.substring(7).trim())) {
                send(r.ex, 401, obj("code", 401, "msg", "令牌无效").toString());
                return;
            }
            if (r.json == null || !r.json.has("deviceId")) {
                send(r.ex, 400, obj("code", 400, "msg", "参数错误").toString());
                return;
            }
            state.lockHistory.add(r.json);
            send(r.ex, 200, obj("code", 200, "msg", "success").toString());
        }
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        return new SimpleDateFormat(PATTERN).format(d);
    }

    /** A date the app sent ("yyyy-MM-dd[ HH:mm[:ss]]"), as "yyyy-MM-dd HH:mm:ss". */
    static String date(String s) {
        for (String p : new String[]{PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(p);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s.trim(), pos);
            if (d != null && pos.getIndex() == s.trim().length()) return fmt(d);
        }
        throw new Fail(1, "日期格式错误");
    }

    static String md5(String s) {
        try {
            return State.hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hmac(byte[] key, String s) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(key, "HmacSHA256"));
            return State.hex(m.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
