/*
 * Loads the native cryptTools library and exposes its functions as native methods: auth codes,
 * digits, CRC, data encryption and SM4. Constructing any instance attempts the load, and
 * getInstance creates one shared instance on first call and reuses it after.
 */
package lock.open.com.openlock;

public class CryptTools {

    private static CryptTools cryptTools;

    public static CryptTools getInstance() {
        if (cryptTools == null) {
            cryptTools = new CryptTools();
        }
        return cryptTools;
    }

    public CryptTools() {
        load();
    }

    private void load() {
        try {
            System.loadLibrary("cryptTools");
            System.out.println("load cryptTools ok.");
        } catch (Throwable e) {
            e.printStackTrace();
            System.out.println("load cryptTools failed!");
        }
    }

    public native int CalcAuthCode(byte[] bom, byte[] secretKey, int randNum, byte[] authCode);

    public native int CalcAuthCode2(byte[] bom, byte[] table, byte[] randArray, int randNum, byte[] authCode);

    public native int GetDigit(byte[] bom, int digit, byte[] digitsTable, byte[] digitArray);

    public native int Crc(byte[] buff);

    public native int EncryptData(byte[] input, byte[] output);

    public native int DecryptData(byte[] input, byte[] output);

    public native int Sm4Encrypt(byte[] key, byte[] input, byte[] output);

    public native int Sm4Decrypt(byte[] key, byte[] input, byte[] output);

}
