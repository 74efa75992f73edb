// Test stand-in (Robolectric shadows): base of the plain BLE devices the app talks to, StandInLock
// and its KeyFob. It advertises under its id, offers one GATT service, joins the app's split
// writes into frames and answers them as notifications, in the frame format of
// stubs/native/qmrz_lock_sdk.c (Out/In/frame below mirror that file).
package device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.landetia.qmkeysdk.utils.BleUtil;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public abstract class BleStandIn {

    static final int MAGIC = 0xA5;
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Device name, also the lock id / key fob id the app derives the address from. */
    public final String id;
    public final String address;
    public int maxMtu = 185;
    public int rssi = -55;
    /** Commands of the frames received, in order. */
    public final List<Integer> commands = new ArrayList<>();

    final UUID serviceUuid;
    final UUID notifyUuid;
    final UUID writeUuid;
    final Handler main = new Handler(Looper.getMainLooper());
    /** Mode byte of the last frame received; pushes use it too. */
    int mode;

    private final Map<Integer, Integer> tokens = new HashMap<>();
    final Random random = new Random();
    private BluetoothAdapter adapter;
    private BluetoothDevice device;
    private ScanResult scanResult;
    private byte[] adv;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notifyChar;
    private boolean notifying;
    private int mtu;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    BleStandIn(String id, String service, String notify, String write) {
        this.id = id;
        this.address = BleUtil.macAddrFromLockId(id);
        this.serviceUuid = UUID.fromString(service);
        this.notifyUuid = UUID.fromString(notify);
        this.writeUuid = UUID.fromString(write);
    }

    /** Key of a mode (2, 3: XOR key), or null for plain frames. */
    abstract byte[] key(int mode);

    /** Answers one whole frame whose sum checked out. */
    abstract void onFrame(int cmd, In in);

    /** Answers a frame that does not decode with this device's key. */
    abstract void onBadFrame(int cmd);

    /** Turns the adapter on and makes the device found by any later scan. */
    public BleStandIn install(Context context) {
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(id);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] n = id.getBytes(StandardCharsets.UTF_8);
        o.write(2);
        o.write(0x01);
        o.write(0x06);
        o.write(n.length + 1);
        o.write(0x09);
        o.write(n, 0, n.length);
        adv = o.toByteArray();
        scanResult = new ScanResult(device, ScanRecord.parseFromBytes(adv), rssi, SystemClock.elapsedRealtimeNanos());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(scanResult);
        return this;
    }

    /** Delivers the advertisement to scans already running; returns how many got it. */
    public int advertiseNow() {
        int delivered = 0;
        ShadowBluetoothLeScanner s = shadowOf(adapter.getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams p : new ArrayList<>(s.getActiveScans())) {
            ScanCallback cb = p.scanCallback();
            List<ScanFilter> f = p.scanFilters();
            if (cb != null && (f == null || f.isEmpty() || f.stream().anyMatch(x -> x.matches(scanResult)))) {
                cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scanResult);
                delivered++;
            }
        }
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            cb.onLeScan(device, rssi, adv);
            delivered++;
        }
        return delivered;
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** Device-side link loss. */
    public void dropConnection() {
        if (gatt != null) {
            BluetoothGatt g = gatt;
            main.post(() -> shadowOf(g).notifyDisconnection(address));
        }
    }

    /**
     * Two-step commands: a first frame (token 0) gets status 6 and a new token; the second must
     * bring that token back, and signed (the server's auth code checks out where the command
     * carries one). Returns the status to answer.
     */
    int authorised(int cmd, int token, boolean signed) {
        if (token == 0) {
            tokens.put(cmd, 0x10000000 + random.nextInt(0x70000000));
            return 6;
        }
        Integer issued = tokens.remove(cmd);
        return issued != null && issued == token && signed ? 0 : 9;
    }

    /** Token of a reply: the new one with status 6, else the request's. */
    int replyToken(int cmd, int status, int token) {
        return status == 6 ? tokens.get(cmd) : token;
    }

    /** Wall clock in seconds, as the app's Date gives it (System.currentTimeMillis is shadowed). */
    static int now() {
        return (int) (new Date().getTime() / 1000);
    }

    /** Sends a frame as notifications of at most MTU - 3 bytes each, posted after pending callbacks. */
    void send(int cmd, Out payload) {
        byte[] f = frame(cmd, mode, payload.bytes(), key(mode));
        int size = mtu - 3;
        for (int i = 0; i < f.length; i += size) {
            byte[] part = Arrays.copyOfRange(f, i, Math.min(f.length, i + size));
            main.post(() -> notifyApp(part));
        }
    }

    private void notifyApp(byte[] value) {
        if (!notifying || !isConnected()) {
            return;
        }
        notifyChar.setValue(value);
        app.onCharacteristicChanged(gatt, notifyChar, value);
    }

    private void onNewGatt(BluetoothGatt g) {
        gatt = g;
        notifying = false;
        mtu = 23;
        written.reset();
        ShadowBluetoothGatt sg = shadowOf(g);
        BluetoothGattService svc = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyChar = characteristic(notifyUuid);
        svc.addCharacteristic(notifyChar);
        if (!writeUuid.equals(notifyUuid)) {
            svc.addCharacteristic(characteristic(writeUuid));
        }
        sg.allowCharacteristicNotification(notifyChar);
        sg.addDiscoverableService(svc);
        app = sg.getGattCallback();
        sg.setGattCallback(new Relay());
        main.post(() -> sg.notifyConnection(address));
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    /** Joins written bytes and answers each whole frame. */
    private void onWritten(byte[] value) {
        written.write(value, 0, value.length);
        byte[] b = written.toByteArray();
        while (b.length > 0) {
            if ((b[0] & 0xFF) != MAGIC) {
                b = new byte[0];
                break;
            }
            if (b.length < 4 || b.length < (b[3] & 0xFF) + 6) {
                break;
            }
            int len = (b[3] & 0xFF) + 6;
            int cmd = b[1] & 0xFF;
            mode = b[2] & 0xFF;
            commands.add(cmd);
            byte[] payload = open(Arrays.copyOf(b, len), key(mode));
            if (payload == null) {
                onBadFrame(cmd);
            } else {
                onFrame(cmd, new In(payload));
            }
            b = Arrays.copyOfRange(b, len, b.length);
        }
        written.reset();
        written.write(b, 0, b.length);
    }

    // ---- frames: A5 cmd mode len payload sumHi sumLo, payload and sum XORed with the key ----

    static byte[] frame(int cmd, int mode, byte[] payload, byte[] key) {
        byte[] f = new byte[payload.length + 6];
        f[0] = (byte) MAGIC;
        f[1] = (byte) cmd;
        f[2] = (byte) mode;
        f[3] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 4, payload.length);
        int s = sum(f, payload.length + 4);
        f[payload.length + 4] = (byte) (s >> 8);
        f[payload.length + 5] = (byte) s;
        xor(f, key);
        return f;
    }

    /** Payload of a whole frame, or null if its sum fails. */
    static byte[] open(byte[] f, byte[] key) {
        xor(f, key);
        int n = f.length - 2;
        if (sum(f, n) != (((f[n] & 0xFF) << 8) | (f[n + 1] & 0xFF))) {
            return null;
        }
        return Arrays.copyOfRange(f, 4, n);
    }

    private static void xor(byte[] f, byte[] key) {
        if (key != null && key.length > 0) {
            for (int i = 4; i < f.length; i++) {
                f[i] ^= key[(i - 4) % key.length];
            }
        }
    }

    private static int sum(byte[] f, int n) {
        int s = 0;
        for (int i = 0; i < n; i++) {
            s += f[i] & 0xFF;
        }
        return s & 0xFFFF;
    }

    /** Payload writer: big-endian ints, strings and byte arrays with one length byte. */
    static final class Out {
        private final ByteArrayOutputStream b = new ByteArrayOutputStream();

        Out i1(int v) {
            b.write(v);
            return this;
        }

        Out i2(int v) {
            return i1(v >> 8).i1(v);
        }

        Out i4(int v) {
            return i2(v >> 16).i2(v);
        }

        Out s(String v) {
            return b(v == null ? new byte[0] : v.getBytes(StandardCharsets.UTF_8));
        }

        Out b(byte[] v) {
            i1(v == null ? 0 : v.length);
            if (v != null) {
                b.write(v, 0, v.length);
            }
            return this;
        }

        int size() {
            return b.size();
        }

        byte[] bytes() {
            return b.toByteArray();
        }
    }

    /** Payload reader, the counterpart of Out. */
    static final class In {
        private final byte[] p;
        private int pos;

        In(byte[] p) {
            this.p = p;
        }

        int i1() {
            return p[pos++] & 0xFF;
        }

        int i2() {
            return (i1() << 8) | i1();
        }

        int i4() {
            return (i2() << 16) | i2();
        }

        byte[] b() {
            int n = i1();
            byte[] v = Arrays.copyOfRange(p, pos, pos + n);
            pos += n;
            return v;
        }

        String s() {
            return new String(b(), StandardCharsets.UTF_8);
        }
    }

    /** Wraps the app's callback: sees writes, MTU and CCCD, forwards everything posted. */
    private final class Relay extends BluetoothGattCallback {

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int st) {
            byte[] v = c.getValue() == null ? new byte[0] : c.getValue().clone();
            main.post(() -> app.onCharacteristicWrite(g, c, st));
            if (c.getUuid().equals(writeUuid) && isConnected()) {
                onWritten(v);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int st) {
            if (d.getUuid().equals(CCCD) && d.getCharacteristic().getUuid().equals(notifyUuid)) {
                byte[] v = d.getValue();
                notifying = Arrays.equals(v, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        || Arrays.equals(v, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            }
            main.post(() -> app.onDescriptorWrite(g, d, st));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int m, int st) {
            mtu = Math.min(m, maxMtu);
            main.post(() -> app.onMtuChanged(g, mtu, st));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int st, int ns) {
            if (ns == BluetoothProfile.STATE_DISCONNECTED) {
                notifying = false;
            }
            main.post(() -> app.onConnectionStateChange(g, st, ns));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int st) {
            main.post(() -> app.onServicesDiscovered(g, st));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v, int st) {
            main.post(() -> app.onCharacteristicRead(g, c, v, st));
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int st) {
            main.post(() -> app.onCharacteristicRead(g, c, st));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int st, byte[] v) {
            main.post(() -> app.onDescriptorRead(g, d, st, v));
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int st) {
            main.post(() -> app.onDescriptorRead(g, d, st));
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt g, int st) {
            main.post(() -> app.onReliableWriteCompleted(g, st));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int r, int st) {
            main.post(() -> app.onReadRemoteRssi(g, r, st));
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int tx, int rx, int st) {
            main.post(() -> app.onPhyUpdate(g, tx, rx, st));
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int tx, int rx, int st) {
            main.post(() -> app.onPhyRead(g, tx, rx, st));
        }

        @Override
        public void onServiceChanged(BluetoothGatt g) {
            main.post(() -> app.onServiceChanged(g));
        }
    }
}
