package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory data of the stand-in back-end (see BackendServer). Plain public fields: tests seed and
 * read them directly; every request runs while holding this object's monitor.
 */
public class State {

    /** An app account, made on the first SMS login. state 0 normal, 5 closing pending. */
    public static class Account {
        public String phone;
        public String password;
        public String createtime;
        public int state;
        public String closingSince;
        public boolean logoffSynced;
        public String headphoto = "";
        public String deviceid;
        /** One-time token of the password (fingerprint) login. */
        public String loginToken;
    }

    /** An SMS code sent to a phone; type 0 is the account-service login code. */
    public static class SmsCode {
        public String phone;
        public int type;
        public String code;
        public long issuedAt;
        public boolean used;
    }

    /** A bearer token of the account service. */
    public static class Session {
        public String token;
        public String account;
        public long issuedAt;
    }

    /** A lock in a house; claimable while no admin key is active on it. */
    public static class Lock {
        public String lockid;
        public String houseid;
        public String lockname;
        public String housenumber;
        public String detailaddr;
        public String regionaddr = "";
        public String customid = "C001";
        public String imei = "";
        public String createtime;
        /** Secret the server signs keys and auth codes with (hex). */
        public String secret;
        public String publicKey;
        public String commKey;
        public String signKey;
        public String power = "";
        public int pwdcountlimit = 5;
        public int pwduselimit = 10;
        public int tempkeymaxtime = 3;
    }

    /** A key of a lock. keystate 1: taken back (frozen until removed from the lock). */
    public static class Key {
        public String keyid;
        public String lockid;
        public String houseid;
        public String lockname;
        public String detailaddr;
        public String regionaddr;
        public String useraccount;
        public String keyholder;
        public String authaccount;
        public String username = "";
        public String startdate;
        public String expireddate;
        public String applytime;
        public String authtime;
        public String confirmkeytime = "";
        public int keytype;
        public int userrole;
        public int holdkeynum = 1;
        /** 1 to be added to the lock, 4 to be changed on it, 2 in the lock. */
        public int enableflag = 1;
        public int keystate;
        public String freezelabel = "0";
        public int openmode = 3;
        public String keysign;
        public String headphoto = "";
        public String certid = "";
        public transient boolean removedFromLock;
        public transient String certfrontpic;
        public transient String certbackpic;
    }

    /** An opening (or failed operation) reported by the app. */
    public static class Record {
        public String lockid;
        public String userid;
        public String openmode;
        public String opentime;
        public String openresult;
        public String opendirection;
        public String lockpower;
        /** Request headers of a single upload (the SDK's caller headers and cookies). */
        public transient Map<String, List<String>> headers;
    }

    /** A co-admin grant of one house. grantstate 1 on, 2 off. */
    public static class Assistant {
        public String recordid;
        public String manageraccount;
        public String managername = "";
        public String grantaccount;
        public String houseid;
        public String lockid;
        public String granttime;
        public int grantstate = 1;
        public String revoketime = "";
        public transient String keyid;
    }

    /** A real-name result. authstate "1" verified, "2" registered, "0" failed or not checked. */
    public static class AuthRecord {
        public String userphone;
        public String username;
        public String idnumber;
        public String authstate;
        public String authtime;
        public String headpicture = "";
        public String modifytime;
    }

    /** A rental contract (LHN); accessed once its tenant's key was activated. */
    public static class Contract {
        public String deviceCode;
        public String tenantName;
        public String tenantMobile;
        public String category;
        public String tenantCard;
        public String leaseStarttime;
        public String leaseEndtime;
        public String rent;
        public boolean accessed;
    }

    /** An emergency password handed out: shown is what the app displays (random + 4 digits). */
    public static class EmergencyPassword {
        public String lockid;
        public String account;
        public String random;
        public String plain;
        public String shown;
        public String time;
    }

    /** An auth code handed out for a lock operation (verifyLock / resetLockAuth). */
    public static class AuthCode {
        public String lockid;
        public String keyid;
        public String account;
        public String token;
        public String cmdtype;
        public String code;
    }

    /** An ad of the home/splash screen. */
    public static class Ad {
        public String type;
        public String adid;
        public String picurl;
        public int sec;
        public String linkurl;
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<SmsCode> smsCodes = new ArrayList<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** validateSign tokens for loginAppByToken: token → phone. */
    public final Map<String, String> signTokens = new LinkedHashMap<>();
    public final Map<String, Lock> locks = new LinkedHashMap<>();
    public final Map<String, Key> keys = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();
    public final List<Assistant> assistants = new ArrayList<>();
    public final Map<String, AuthRecord> authResults = new LinkedHashMap<>();
    /** Real-identity tokens ("rp-…") → account. */
    public final Map<String, String> verifyTokens = new LinkedHashMap<>();
    public final List<Contract> contracts = new ArrayList<>();
    public final List<EmergencyPassword> emergencyPasswords = new ArrayList<>();
    public final List<AuthCode> authCodes = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    /** Log uploads: account → decoded texts. */
    public final Map<String, List<String>> logs = new LinkedHashMap<>();
    /** Tenants saved by updateUser (phone → JSON sent). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final List<JsonObject> bleKeyApplies = new ArrayList<>();
    /** NB registrations: imei → imsi. */
    public final Map<String, String> nbRegistrations = new LinkedHashMap<>();
    /** Records sent to the lock-history service. */
    public final List<JsonObject> lockHistory = new ArrayList<>();
    /** Lock-history service: client id → secret, user → password, tokens issued. */
    public final Map<String, String> historyClients = new LinkedHashMap<>();
    public final Map<String, String> historyUsers = new LinkedHashMap<>();
    public final List<String> historyTokens = new ArrayList<>();
    /** Login parameters (sysparam) besides the computed maxofflinetime, apphomeurl, defaultHeadPicture. */
    public final Map<String, String> sysparams = new LinkedHashMap<>();
    public final List<Map<String, String>> cardTypes = new ArrayList<>();

    /** Newest app version (null: none newer to offer), its notes and whether it is forced. */
    public String latestVersion;
    public String versionDesc = "修复已知问题";
    public int forceUpdate;
    public byte[] apk = "APK stand-in".getBytes();
    public String nbUrl = "localhost:5683";
    public int maxOfflineDays = 7;
    public long smsTtlMillis = 5 * 60 * 1000L;
    public long tokenTtlMillis = 2 * 60 * 60 * 1000L;
    public final byte[] secret = new byte[16];

    private final SecureRandom random = new SecureRandom();
    private int serial = 1000;

    State() {
        random.nextBytes(secret);
        sysparams.put("offlineopencount", "3");
        historyClients.put("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
        historyUsers.put("YOUR_USERNAME", "YOUR_PASSWORD");
        String[][] cards = {{"2000", "身份证"}, {"2001", "护照"}, {"2002", "港澳通行证"}, {"2003", "台胞证"}};
        for (String[] c : cards) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", c[0]);
            m.put("name", c[1]);
            cardTypes.add(m);
        }
        addLock("AILOCK_112233445566", "H1001", "1单元101", "幸福小区1栋");
        addLock("AILOCK_A1B2C3D4E5F6", "H1002", "1单元102", "幸福小区1栋");
        addLock("TMC_665544332211", "H2001", "2单元201", "阳光花园2栋");
    }

    /** Adds a claimable lock. */
    public Lock addLock(String lockid, String houseid, String housenumber, String detailaddr) {
        Lock l = new Lock();
        l.lockid = lockid;
        l.houseid = houseid;
        l.lockname = housenumber;
        l.housenumber = housenumber;
        l.detailaddr = detailaddr;
        l.createtime = BackendServer.now();
        l.secret = hex(bytes(16));
        locks.put(lockid, l);
        return l;
    }

    /** Adds an ad picture served by this server; picurl is filled in by BackendServer. */
    public Ad addAd(String type, int sec, String linkurl) {
        Ad a = new Ad();
        a.type = type;
        a.adid = type + "-" + (ads.size() + 1);
        a.sec = sec;
        a.linkurl = linkurl;
        ads.add(a);
        return a;
    }

    /** Active keys (keystate 0) of a lock. */
    public List<Key> activeKeys(String lockid) {
        List<Key> list = new ArrayList<>();
        for (Key k : keys.values()) {
            if (k.keystate == 0 && k.lockid.equals(lockid)) list.add(k);
        }
        return list;
    }

    /** The active key of an account on a lock, or null. */
    public Key keyOf(String account, String lockid) {
        for (Key k : activeKeys(lockid)) {
            if (account != null && (account.equals(k.useraccount) || account.equals(k.keyholder))) return k;
        }
        return null;
    }

    /** The active admin (role 255) key of a lock, or null. */
    public Key adminKey(String lockid) {
        for (Key k : activeKeys(lockid)) {
            if (k.userrole == 255) return k;
        }
        return null;
    }

    /** The newest SMS code for a phone and type, or null. */
    public SmsCode lastCode(String phone, int type) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) {
            SmsCode c = smsCodes.get(i);
            if (c.phone.equals(phone) && c.type == type) return c;
        }
        return null;
    }

    synchronized String nextId(String prefix) {
        return prefix + (++serial);
    }

    byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static byte[] hexBytes(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
