/*
 * Stand-in for libQmrzLockSdk.so, the vendor's lock protocol library behind
 * com.landetia.net.blesdk.QmrzLockSdk (not to be had). Only the natives the app calls.
 *
 * Frame:  A5 cmd mode len payload[len] sumHi sumLo   (len <= 194, so a frame fits 200 bytes)
 *   cmd   the code CheckRespLen returns; a request and its reply share it: 1 add user, 2 modify,
 *         3 delete, 4 open, 5 reset, 6 lock info, 7 key fob id, 8 key fob bind, 9 open records
 *         (lock pushes, app acks), 10 NB address (lock asks, app answers), 11 password list,
 *         12 set password, 13 mute, 14 switch state, 15 public key, 16 private key
 *   mode  the mode of SetEncryptMode; in modes 2 (key: lock id) and 3 (key: communication key)
 *         the payload and sum are XORed with key[i % keyLen]
 *   sum   16-bit sum of the plain bytes before it; a mismatch (wrong key) makes CheckRespLen -9
 * Payload: i1/i2/i4 big-endian ints, s/b = one length byte + the bytes of a string / byte[].
 *   1,2 req: token i4, userId s, keyId s, keyType i1, role i1, password b, startDate i4,
 *            expireDate i4, authCode b, authUserId s, lockId s
 *   1 resp: token i4, status i1, lockId s       2,3,5,8,12 resp: token i4, status i1
 *   3 req: token i4, userId s, keyId s, authCode b, authUserId s, lockId s
 *   4 req: token i4, openTime i4, userId s, keyId s, openMode i1, password b, startDate i4,
 *          expireDate i4, isZGLock i1, privateKey b, keySign b (empty in OpenDoorReq)
 *   4 resp: token i4, status i1, power i1
 *   5 req: token i4, userId s, lockId s, authCode b
 *   6,11 req: userId s, lockId s                7,15 req: lockId s
 *   6 resp: status i1, appUserCount i2, remainCount i2, notUploadCount i2, blackListCount i2,
 *           bleKeyCount i2, lockTime i4, power i1, softVer i4, hardVer i4, pwdCount i1,
 *           fingerprintCount i1, nbStat i1, nbSignal i1, nbIMSI s, nbIMEI s, then a records part
 *   9 push (records part): lockId s, packSN i2, totalRecs i1, totalRecs x (openTime i4, userId s,
 *           openMode i1)                         9 ack: packSN i2, status i1
 *   7 resp: status i1, bleKeyId s
 *   8 req: token i4, keyId s, authUserId s, bleKeyId s, authCode b, startDate i4, expireDate i4
 *   10 push: packSN i2, version i1, IMSI s, IMEI s    10 answer: packSN i2, status i1, nbAddr s, nbPort s
 *   11 resp: status i1, pwdCount i1, pwdCount x (pwdNo i1, useCountLimit i2)
 *   12 req: token i4, userId s, action i1, pwdNo i1, useCountLimit i2, startTime i4, endTime i4,
 *           keyId s, privateKey b, isZGLock i1, password s
 *   13 req: userId s, lockId s, muteFlag i1      13 resp: status i1
 *   14 req: userId s, lockId s, switchFlag i1    14 resp: status i1, switchStatus i1
 *   15 resp: status i1, publicKey b
 *   16 req: nowTime i4, authCode b, lockId s, authUserId s, keyId s
 *   16 resp: status i1, commKey b, signKey b
 * Encoders return the frame length (-1 if it does not fit); decoders 0, or -1 bad frame,
 * -2 other command, -9 wrong key.
 */
#include <jni.h>
#include <string.h>

#define MAGIC 0xA5
#define MAX_FRAME 200

static int encMode;
static unsigned char encKey[255];
static int encKeyLen;

typedef struct { JNIEnv *e; jobject o; unsigned char b[MAX_FRAME]; int n, bad; } W;
typedef struct { JNIEnv *e; jobject o; const unsigned char *b; int n, p, bad; } R;

static void xorKey(unsigned char *p, int n)
{
    int i;
    if ((encMode == 2 || encMode == 3) && encKeyLen > 0)
        for (i = 0; i < n; i++)
            p[i] ^= encKey[i % encKeyLen];
}

static int sum16(const unsigned char *p, int n)
{
    int s = 0, i;
    for (i = 0; i < n; i++)
        s += p[i];
    return s & 0xFFFF;
}

static jfieldID fid(JNIEnv *e, jobject o, const char *name, const char *sig)
{
    jclass c = (*e)->GetObjectClass(e, o);
    jfieldID id = (*e)->GetFieldID(e, c, name, sig);
    (*e)->DeleteLocalRef(e, c);
    return id;
}

static int geti(W *w, const char *f) { return (*w->e)->GetIntField(w->e, w->o, fid(w->e, w->o, f, "I")); }

/* ---- writing ---- */
static void w1(W *w, int v)
{
    if (w->n >= MAX_FRAME) { w->bad = 1; return; }
    w->b[w->n++] = (unsigned char) v;
}
static void w2(W *w, int v) { w1(w, v >> 8); w1(w, v); }
static void w4(W *w, int v) { w1(w, v >> 24); w1(w, v >> 16); w1(w, v >> 8); w1(w, v); }
static void wraw(W *w, const void *p, int n)
{
    int i;
    if (n > 255) { w->bad = 1; n = 0; }
    w1(w, n);
    for (i = 0; i < n; i++)
        w1(w, ((const unsigned char *) p)[i]);
}
static void fi1(W *w, const char *f) { w1(w, geti(w, f)); }
static void fi2(W *w, const char *f) { w2(w, geti(w, f)); }
static void fi4(W *w, const char *f) { w4(w, geti(w, f)); }
static void fs(W *w, const char *f)
{
    JNIEnv *e = w->e;
    jstring s = (jstring) (*e)->GetObjectField(e, w->o, fid(e, w->o, f, "Ljava/lang/String;"));
    const char *c;
    if (s == NULL) { w1(w, 0); return; }
    c = (*e)->GetStringUTFChars(e, s, NULL);
    wraw(w, c, (int) strlen(c));
    (*e)->ReleaseStringUTFChars(e, s, c);
    (*e)->DeleteLocalRef(e, s);
}
/* byte[] field; max < 0: whole array, else at most max bytes (the *Len fields). */
static void fb(W *w, const char *f, int max)
{
    JNIEnv *e = w->e;
    jbyteArray a = (jbyteArray) (*e)->GetObjectField(e, w->o, fid(e, w->o, f, "[B"));
    jbyte tmp[255];
    int n = a == NULL ? 0 : (*e)->GetArrayLength(e, a);
    if (max >= 0 && n > max) n = max;
    if (n > 255) { w->bad = 1; n = 0; }
    if (n > 0) (*e)->GetByteArrayRegion(e, a, 0, n, tmp);
    wraw(w, tmp, n);
    if (a != NULL) (*e)->DeleteLocalRef(e, a);
}
static void fauth(W *w) { int n = geti(w, "authCodeLen"); fb(w, "authCode", n < 0 ? 0 : n); }

static void begin(W *w, JNIEnv *e, jobject o, int cmd)
{
    w->e = e; w->o = o; w->n = 0; w->bad = 0;
    w1(w, MAGIC); w1(w, cmd); w1(w, encMode); w1(w, 0);
}

static int finish(W *w, jbyteArray out)
{
    JNIEnv *e = w->e;
    int len = w->n - 4, s;
    if (w->bad || len > MAX_FRAME - 6 || out == NULL) return -1;
    w->b[3] = (unsigned char) len;
    s = sum16(w->b, w->n);
    w2(w, s);
    if ((*e)->GetArrayLength(e, out) < w->n) return -1;
    xorKey(w->b + 4, len + 2);
    (*e)->SetByteArrayRegion(e, out, 0, w->n, (const jbyte *) w->b);
    return w->n;
}

/* ---- reading ---- */
static int r1(R *r) { if (r->p >= r->n) { r->bad = 1; return 0; } return r->b[r->p++]; }
static int r2(R *r) { int v = r1(r) << 8; return v | r1(r); }
static int r4(R *r) { unsigned v = (unsigned) r2(r) << 16; return (int) (v | (unsigned) r2(r)); }
static void seti(R *r, jobject o, const char *f, int v) { (*r->e)->SetIntField(r->e, o, fid(r->e, o, f, "I"), v); }
static void ti1(R *r, const char *f) { seti(r, r->o, f, r1(r)); }
static void ti2(R *r, const char *f) { seti(r, r->o, f, r2(r)); }
static void ti4(R *r, const char *f) { seti(r, r->o, f, r4(r)); }
static void tsto(R *r, jobject o, const char *f)
{
    char tmp[256];
    jstring s;
    int n = r1(r);
    if (r->bad || r->p + n > r->n) { r->bad = 1; return; }
    memcpy(tmp, r->b + r->p, n);
    tmp[n] = 0;
    r->p += n;
    s = (*r->e)->NewStringUTF(r->e, tmp);
    (*r->e)->SetObjectField(r->e, o, fid(r->e, o, f, "Ljava/lang/String;"), s);
    (*r->e)->DeleteLocalRef(r->e, s);
}
static void ts(R *r, const char *f) { tsto(r, r->o, f); }
static void tb(R *r, const char *f)
{
    jbyteArray a;
    int n = r1(r);
    if (r->bad || r->p + n > r->n) { r->bad = 1; return; }
    a = (*r->e)->NewByteArray(r->e, n);
    (*r->e)->SetByteArrayRegion(r->e, a, 0, n, (const jbyte *) (r->b + r->p));
    r->p += n;
    (*r->e)->SetObjectField(r->e, r->o, fid(r->e, r->o, f, "[B"), a);
    (*r->e)->DeleteLocalRef(r->e, a);
}
static void skip(R *r, int n) { r->p += n; if (r->p > r->n) r->bad = 1; }
static void skips(R *r) { skip(r, r1(r)); }

/* Copies a complete frame into buf and decrypts it; returns its command, 0 if incomplete,
 * -1 if it is no frame, -9 if the sum fails. */
static int unpack(JNIEnv *e, jbyteArray in, int length, unsigned char *buf)
{
    int len;
    if (in == NULL) return -1;
    if (length > (*e)->GetArrayLength(e, in)) length = (*e)->GetArrayLength(e, in);
    if (length < 4) return 0;
    (*e)->GetByteArrayRegion(e, in, 0, 4, (jbyte *) buf);
    if (buf[0] != MAGIC) return -1;
    len = buf[3];
    if (len > MAX_FRAME - 6) return -1;
    if (length < len + 6) return 0;
    (*e)->GetByteArrayRegion(e, in, 4, len + 2, (jbyte *) (buf + 4));
    xorKey(buf + 4, len + 2);
    if (sum16(buf, len + 4) != ((buf[len + 4] << 8) | buf[len + 5])) return -9;
    return buf[1];
}

static int open_(R *r, JNIEnv *e, jbyteArray in, int length, jobject o, unsigned char *buf, int cmd)
{
    int c = unpack(e, in, length, buf);
    if (c == 0) return -1;
    if (c < 0) return c;
    if (c != cmd) return -2;
    r->e = e; r->o = o; r->b = buf + 4; r->n = buf[3]; r->p = 0; r->bad = 0;
    return 0;
}

#define ENC(name, T) JNIEXPORT jint JNICALL Java_com_landetia_net_blesdk_QmrzLockSdk_##name(JNIEnv *e, jobject self, jobject o, jbyteArray out)
#define DEC(name) JNIEXPORT jint JNICALL Java_com_landetia_net_blesdk_QmrzLockSdk_##name(JNIEnv *e, jobject self, jbyteArray in, jint length, jobject o)
#define OPEN(cmd) R r; unsigned char buf[MAX_FRAME]; int rc = open_(&r, e, in, length, o, buf, cmd); if (rc < 0) return rc
#define DONE return r.bad ? -1 : 0

JNIEXPORT jint JNICALL Java_com_landetia_net_blesdk_QmrzLockSdk_SdkInit(JNIEnv *e, jobject self, jbyteArray initString)
{
    encMode = 0;
    encKeyLen = 0;
    return initString == NULL ? -1 : 0;
}

JNIEXPORT jint JNICALL Java_com_landetia_net_blesdk_QmrzLockSdk_SetEncryptMode(JNIEnv *e, jobject self, jint flag, jbyteArray key)
{
    int n = key == NULL ? 0 : (*e)->GetArrayLength(e, key);
    if (n > (int) sizeof encKey) n = sizeof encKey;
    if (n > 0) (*e)->GetByteArrayRegion(e, key, 0, n, (jbyte *) encKey);
    encKeyLen = n;
    encMode = flag;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_landetia_net_blesdk_QmrzLockSdk_CheckRespLen(JNIEnv *e, jobject self, jbyteArray data, jint length)
{
    unsigned char buf[MAX_FRAME];
    return unpack(e, data, length, buf);
}

static int user(W *w, jbyteArray out)
{
    fi4(w, "token"); fs(w, "userId"); fs(w, "keyId"); fi1(w, "keyType"); fi1(w, "role");
    fb(w, "password", -1); fi4(w, "startDate"); fi4(w, "expireDate"); fauth(w);
    fs(w, "authUserId"); fs(w, "lockId");
    return finish(w, out);
}

ENC(AddUserReq, QmrzAddUserReq) { W w; begin(&w, e, o, 1); return user(&w, out); }
ENC(ModUserReq, QmrzModUserReq) { W w; begin(&w, e, o, 2); return user(&w, out); }

ENC(DelUserReq, QmrzDelUserReq)
{
    W w; begin(&w, e, o, 3);
    fi4(&w, "token"); fs(&w, "userId"); fs(&w, "keyId"); fauth(&w); fs(&w, "authUserId"); fs(&w, "lockId");
    return finish(&w, out);
}

static int open_door(W *w, jbyteArray out, int v2)
{
    fi4(w, "token"); fi4(w, "openTime"); fs(w, "userId"); fs(w, "keyId"); fi1(w, "openMode");
    fb(w, "password", -1); fi4(w, "startDate"); fi4(w, "expireDate"); fi1(w, "isZGLock");
    fb(w, "privateKey", -1);
    if (v2) fb(w, "keySign", -1); else w1(w, 0);
    return finish(w, out);
}

ENC(OpenDoorReq, QmrzOpenDoorReq) { W w; begin(&w, e, o, 4); return open_door(&w, out, 0); }
ENC(OpenDoorV2Req, QmrzOpenDoorV2Req) { W w; begin(&w, e, o, 4); return open_door(&w, out, 1); }

ENC(ResetLockReq, QmrzResetLockReq)
{
    W w; begin(&w, e, o, 5);
    fi4(&w, "token"); fs(&w, "userId"); fs(&w, "lockId"); fauth(&w);
    return finish(&w, out);
}

ENC(ReadLockInfoReq, QmrzReadLockInfoReq) { W w; begin(&w, e, o, 6); fs(&w, "userId"); fs(&w, "lockId"); return finish(&w, out); }
ENC(ReadBlekeyIdReq, QmrzReadBlekeyIdReq) { W w; begin(&w, e, o, 7); fs(&w, "lockId"); return finish(&w, out); }

ENC(BlekeyBindReq, QmrzBlekeyBindReq)
{
    W w; begin(&w, e, o, 8);
    fi4(&w, "token"); fs(&w, "keyId"); fs(&w, "authUserId"); fs(&w, "bleKeyId"); fauth(&w);
    fi4(&w, "startDate"); fi4(&w, "expireDate");
    return finish(&w, out);
}

ENC(UploadOpenRecordResp, QmrzUploadOpenRecResp) { W w; begin(&w, e, o, 9); fi2(&w, "packSN"); fi1(&w, "status"); return finish(&w, out); }

ENC(NbAddrResp, QmrzNbAddrResp)
{
    W w; begin(&w, e, o, 10);
    fi2(&w, "packSN"); fi1(&w, "status"); fs(&w, "nbAddr"); fs(&w, "nbPort");
    return finish(&w, out);
}

ENC(QueryPwdReq, QmrzQueryPwdReq) { W w; begin(&w, e, o, 11); fs(&w, "userId"); fs(&w, "lockId"); return finish(&w, out); }

ENC(SetPwdReq, QmrzSetPwdReq)
{
    W w; begin(&w, e, o, 12);
    fi4(&w, "token"); fs(&w, "userId"); fi1(&w, "action"); fi1(&w, "pwdNo"); fi2(&w, "useCountLimit");
    fi4(&w, "startTime"); fi4(&w, "endTime"); fs(&w, "keyId"); fb(&w, "privateKey", -1);
    fi1(&w, "isZGLock"); fs(&w, "password");
    return finish(&w, out);
}

ENC(SetMuteReq, QmrzSetMuteReq) { W w; begin(&w, e, o, 13); fs(&w, "userId"); fs(&w, "lockId"); fi1(&w, "muteFlag"); return finish(&w, out); }
ENC(QuerySwitchReq, QmrzQuerySwitchStateReq) { W w; begin(&w, e, o, 14); fs(&w, "userId"); fs(&w, "lockId"); fi1(&w, "switchFlag"); return finish(&w, out); }
ENC(GetPublicKeyReq, QmrzGetPublicKeyReq) { W w; begin(&w, e, o, 15); fs(&w, "lockId"); return finish(&w, out); }

ENC(GetPrivateKeyReq, QmrzGetPrivateKeyReq)
{
    W w; begin(&w, e, o, 16);
    fi4(&w, "nowTime"); fauth(&w); fs(&w, "lockId"); fs(&w, "authUserId"); fs(&w, "keyId");
    return finish(&w, out);
}

DEC(AddUserResp) { OPEN(1); ti4(&r, "token"); ti1(&r, "status"); ts(&r, "lockId"); DONE; }
DEC(ModUserResp) { OPEN(2); ti4(&r, "token"); ti1(&r, "status"); DONE; }
DEC(DelUserResp) { OPEN(3); ti4(&r, "token"); ti1(&r, "status"); DONE; }
DEC(OpenDoorResp) { OPEN(4); ti4(&r, "token"); ti1(&r, "status"); ti1(&r, "power"); DONE; }
DEC(ResetLockResp) { OPEN(5); ti4(&r, "token"); ti1(&r, "status"); DONE; }

DEC(ReadLockInfoResp)
{
    OPEN(6);
    ti1(&r, "status"); ti2(&r, "appUserCount"); ti2(&r, "remainCount"); ti2(&r, "notUploadCount");
    ti2(&r, "blackListCount"); ti2(&r, "bleKeyCount"); ti4(&r, "lockTime"); ti1(&r, "power");
    ti4(&r, "softVer"); ti4(&r, "hardVer"); ti1(&r, "pwdCount"); ti1(&r, "fingerprintCount");
    ti1(&r, "nbStat"); ti1(&r, "nbSignal"); ts(&r, "nbIMSI"); ts(&r, "nbIMEI");
    DONE;
}

DEC(ReadBlekeyIdResp) { OPEN(7); ti1(&r, "status"); ts(&r, "bleKeyId"); DONE; }
DEC(BlekeyBindResp) { OPEN(8); ti4(&r, "token"); ti1(&r, "status"); DONE; }
DEC(SetPwdResp) { OPEN(12); ti4(&r, "token"); ti1(&r, "status"); DONE; }
DEC(SetMuteResp) { OPEN(13); ti1(&r, "status"); DONE; }
DEC(QuerySwitchResp) { OPEN(14); ti1(&r, "status"); ti1(&r, "switchStatus"); DONE; }
DEC(GetPublicKeyResp) { OPEN(15); ti1(&r, "status"); tb(&r, "publicKey"); DONE; }
DEC(GetPrivateKeyResp) { OPEN(16); ti1(&r, "status"); tb(&r, "commKey"); tb(&r, "signKey"); DONE; }
DEC(NbAddrReq) { OPEN(10); ti2(&r, "packSN"); ti1(&r, "version"); ts(&r, "IMSI"); ts(&r, "IMEI"); DONE; }

/* Records pushed by the lock (9), or carried at the end of a lock info reply (6). */
JNIEXPORT jint JNICALL Java_com_landetia_net_blesdk_QmrzLockSdk_UploadOpenRecordReq(JNIEnv *e, jobject self, jbyteArray in, jint length, jobject o, jobjectArray recs)
{
    R r;
    unsigned char buf[MAX_FRAME];
    int c = unpack(e, in, length, buf), total, i, slots;
    if (c == 0) return -1;
    if (c < 0) return c;
    if (c != 9 && c != 6) return -2;
    r.e = e; r.o = o; r.b = buf + 4; r.n = buf[3]; r.p = 0; r.bad = 0;
    if (c == 6) {
        skip(&r, 28);
        skips(&r); skips(&r);
    }
    ts(&r, "lockId"); ti2(&r, "packSN");
    total = r1(&r);
    seti(&r, o, "totalRecs", total);
    slots = recs == NULL ? 0 : (*e)->GetArrayLength(e, recs);
    for (i = 0; i < total && !r.bad; i++) {
        jobject rec = i < slots ? (*e)->GetObjectArrayElement(e, recs, i) : NULL;
        int t = r4(&r);
        if (rec == NULL) { skips(&r); r1(&r); continue; }
        seti(&r, rec, "openTime", t);
        tsto(&r, rec, "userId");
        seti(&r, rec, "openMode", r1(&r));
        (*e)->DeleteLocalRef(e, rec);
    }
    DONE;
}

JNIEXPORT jint JNICALL Java_com_landetia_net_blesdk_QmrzLockSdk_QueryPwdResp(JNIEnv *e, jobject self, jbyteArray in, jint length, jobject o, jobjectArray recs)
{
    int count, i, slots;
    OPEN(11);
    ti1(&r, "status");
    count = r1(&r);
    seti(&r, o, "pwdCount", count);
    slots = recs == NULL ? 0 : (*e)->GetArrayLength(e, recs);
    for (i = 0; i < count && !r.bad; i++) {
        int no = r1(&r), limit = r2(&r);
        jobject rec = i < slots ? (*e)->GetObjectArrayElement(e, recs, i) : NULL;
        if (rec == NULL) continue;
        seti(&r, rec, "pwdNo", no);
        seti(&r, rec, "useCountLimit", limit);
        (*e)->DeleteLocalRef(e, rec);
    }
    DONE;
}
