/*
 * Stand-in for libcryptTools.so, the vendor's crypto library behind
 * lock.open.com.openlock.CryptTools (not to be had). Only DecryptData, which the app calls on the
 * emergency password the server sends as hex.
 * Cipher: out[i] = in[i] ^ KEY[i % 8] with KEY the ASCII bytes of "openlock"; encrypting is the
 * same operation, so the server encrypts the plain password text with it and sends hex.
 * Returns the number of bytes written (the shorter of the two arrays).
 */
#include <jni.h>

static const char KEY[] = "openlock";

JNIEXPORT jint JNICALL Java_lock_open_com_openlock_CryptTools_DecryptData(JNIEnv *e, jobject self, jbyteArray input, jbyteArray output)
{
    jbyte buf[1024];
    int n, i;
    if (input == NULL || output == NULL) return -1;
    n = (*e)->GetArrayLength(e, input);
    if ((*e)->GetArrayLength(e, output) < n) n = (*e)->GetArrayLength(e, output);
    if (n > (int) sizeof buf) n = sizeof buf;
    (*e)->GetByteArrayRegion(e, input, 0, n, buf);
    for (i = 0; i < n; i++)
        buf[i] ^= KEY[i % 8];
    (*e)->SetByteArrayRegion(e, output, 0, n, buf);
    return n;
}
