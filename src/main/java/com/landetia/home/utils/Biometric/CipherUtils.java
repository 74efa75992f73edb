/*
 * Ciphers are built on AES keys that AndroidKeyStore stores under a name and creates on first use.
 * For the biometric flow, get a cipher from getInitializedCipherForEncryption, let BiometricPrompt
 * authenticate it, call encryptData, and store both parts of the CiphertextWrapper. To decrypt,
 * pass the stored IV to getInitializedCipherForDecryption, authenticate, then call decryptData.
 * encryptStored and decryptStored do both steps at once with a key that needs no authentication,
 * and keep the wrapper as JSON. Whether a key needs authentication is fixed when the key is
 * created, so each key name must stay with one of the two flows.
 */
package com.landetia.home.utils.Biometric;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES/CBC ciphers keyed by AndroidKeyStore keys: for BiometricPrompt a key that needs biometric
 * authentication, for stored secrets (encryptStored/decryptStored) one that needs none.
 */
public class CipherUtils {
    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";

    /**
     * What is stored after encryption; Gson writes it as JSON.
     */
    public static class CiphertextWrapper {
        /**
         * The IV is stored next to the ciphertext because CBC decryption needs the exact IV used
         * for encryption.
         */
        public byte[] ciphertext;
        public byte[] initializationVector;

        public CiphertextWrapper(byte[] ciphertext, byte[] initializationVector) {
            this.ciphertext = ciphertext;
            this.initializationVector = initializationVector;
        }
    }

    public static Cipher getInitializedCipherForEncryption(String keyName) throws Exception {
        SecretKey key = getOrCreateSecretKey(keyName, true);
        Cipher cipher = newCipher();
        // No IV is passed, so the provider picks a random one; encryptData reads it back with
        // getIV.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher;
    }

    public static Cipher getInitializedCipherForDecryption(String keyName, byte[] initializationVector) throws Exception {
        SecretKey key = getOrCreateSecretKey(keyName, true);
        Cipher cipher = newCipher();
        // A wrong IV garbles the first 16-byte block of plaintext.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(initializationVector));
        return cipher;
    }

    /**
     * The cipher must be the one the prompt authenticated.
     */
    public static CiphertextWrapper encryptData(String plaintext, Cipher cipher) throws GeneralSecurityException {
        // Text is UTF-8 in both directions, and decryptData decodes it the same way.
        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        return new CiphertextWrapper(ciphertext, cipher.getIV());
    }

    public static String decryptData(byte[] ciphertext, Cipher cipher) throws GeneralSecurityException {
        return new String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8);
    }

    /**
     * Encrypts a secret to be stored, as the JSON of its CiphertextWrapper.
     */
    public static String encryptStored(String keyName, String plaintext) throws Exception {
        Cipher cipher = newCipher();
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName, false));
        return new Gson().toJson(encryptData(plaintext, cipher));
    }

    public static String decryptStored(String keyName, String json) throws Exception {
        // Gson writes the byte arrays as JSON number arrays, and fromJson reads them back the same
        // way.
        CiphertextWrapper wrapper = new Gson().fromJson(json, CiphertextWrapper.class);
        Cipher cipher = newCipher();
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyName, false),
                new IvParameterSpec(wrapper.initializationVector));
        return decryptData(wrapper.ciphertext, cipher);
    }

    private static Cipher newCipher() throws GeneralSecurityException {
        // Builds "AES/CBC/PKCS7Padding". It must match the block mode and padding the key is
        // created with below, or init fails.
        return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    }

    /**
     * Synchronized so that two callers can't both find no key and generate one under the same
     * name.
     */
    private static synchronized SecretKey getOrCreateSecretKey(String keyName, boolean userAuthentication) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        // An AndroidKeyStore must be loaded, with null, before any lookup.
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(keyName, null);
        // An existing key is returned as it is; userAuthentication only affects keys created here.
        if (key != null) return key;
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(keyName,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setKeySize(256)
                .setUserAuthenticationRequired(userAuthentication)
                .build();
        // The key is generated inside AndroidKeyStore and saved under keyName, so the next lookup
        // above finds it.
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
        generator.init(spec);
        return generator.generateKey();
    }
}
