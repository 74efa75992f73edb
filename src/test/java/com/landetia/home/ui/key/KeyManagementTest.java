/*
 * Tests the lock owner's key screens, run under Robolectric against an in-process back end whose
 * state each test seeds and then inspects. Each test puts keys, contracts or co-admin records into
 * server.state() inside synchronized blocks, logs in, and starts a key screen from the main
 * screen. It then drives views with click, type and pick, and polls with until, because screens
 * and the back end answer asynchronously. Assertions check the rendered rows (rows flattens every
 * shown text in order) and the back-end records after each submit.
 */
package com.landetia.home.ui.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.ui.lock.LockSettingsActivity;
import com.landetia.home.ui.main.MainActivity;

import org.junit.Test;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.State;

/** The owner's key screens of one lock: holders, giving, changing and taking back keys. */
public class KeyManagementTest extends LockOwnerTest {

    /**
     * Three holders, one of each keytype (0, 1, 2), fall into their own sections, and an assistant
     * record of the lock is listed as a co-admin; the owner's admin key from ownerLoggedIn is not
     * listed.
     */
    @Test
    public void holdersBySectionWithCoAdmins() {
        // The end dates are captured once so the expected texts match what was seeded; the list
        // shows them to the minute, so substring(0, 16) keeps "yyyy-MM-dd HH:mm".
        String common = days(100), temporary = days(3), fob = days(50);
        seedKey("13900000002", "张三丰", 0, 2, days(-1), common);
        // Starting two days from now, this key is not yet active, which adds the extra "（未生效）"
        // text to its row.
        seedKey("13900000003", "李四", 1, 2, days(2), temporary);
        seedKey("AIKEY_0A0B0C0D0E0F", "王五", 2, 2, days(-1), fob);
        // The server reads the same state on its own threads, so every write and read in these
        // tests holds its lock.
        synchronized (server.state()) {
            State.Assistant a = new State.Assistant();
            a.recordid = "R1";
            a.manageraccount = "13900000005";
            a.managername = "赵六";
            a.grantaccount = OWNER;
            a.houseid = "H1001";
            a.lockid = LOCK;
            server.state().assistants.add(a);
        }
        ownerLoggedIn();
        KeyManagerActivity.start(main, LOCK);
        KeyManagerActivity screen = follow(main, KeyManagerActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_users);
        // Four items for three holders and one co-admin, so the section titles seen below are
        // texts inside rows, not items of their own.
        until("holders and co-admins", () -> rv.getAdapter().getItemCount() == 4);
        // Sections come in the order common, temporary, fob, co-admin, and the co-admin row has no
        // validity line.
        assertEquals(List.of("普通用户", "张三丰", "13900000002", "有效期至 " + common.substring(0, 16),
                "临时用户", "李四", "（未生效）", "13900000003", "有效期至 " + temporary.substring(0, 16),
                "蓝扣用户", "王五", "AIKEY_0A0B0C0D0E0F", "有效期至 " + fob.substring(0, 16),
                "共管员", "赵六", "13900000005"), rows(rv));
    }

    /** The common-key form: ID check, the three refusals, then the three submits and the giver's count. */
    @Test
    public void giveCommonKey() {
        // The owner's admin key ends 365 days from now at 12:00, which the third refusal below
        // depends on.
        ownerLoggedIn();
        KeyManagerActivity.start(main, LOCK);
        KeyManagerActivity users = follow(main, KeyManagerActivity.class);
        click(users.findViewById(R.id.tv_add));
        KeyTypeChooseActivity choose = follow(users, KeyTypeChooseActivity.class);
        click(choose.findViewById(R.id.cl_common));
        KeySendActivity send = follow(choose, KeySendActivity.class);
        assertEquals("添加普通用户", text(send, R.id.navigation_bar_tv_title));
        assertEquals("1单元101", text(send, R.id.tv_house_num));

        type(send, R.id.edt_name, "Tom");
        type(send, R.id.edt_phone, "13900000008");
        // With this ID number the add button stays disabled; the number differing only in its last
        // character, typed below, enables it.
        type(send, R.id.edt_id_num, "110105194912310021");
        click(send.findViewById(R.id.tv_end_time));
        // End set to 60 days from now at 10:30; the field shows the date plus " 10:30".
        pick(at(60, 10, 30));
        assertEquals(days(60).substring(0, 10) + " 10:30", text(send, R.id.tv_end_time));
        assertFalse(send.findViewById(R.id.tv_add).isEnabled());
        type(send, R.id.edt_id_num, "11010519491231002X");
        View add = send.findViewById(R.id.tv_add);
        assertTrue(add.isEnabled());

        // The Latin name "Tom" is refused with a toast asking for a correct name.
        click(add);
        assertEquals("请输入正确姓名", toast());
        type(send, R.id.edt_name, "张三");
        // A start 90 days ahead lies after the end 60 days ahead, so the second refusal follows.
        click(send.findViewById(R.id.tv_start_time));
        pick(at(90, 9, 0));
        click(add);
        assertEquals("到期时间不能早于生效时间", toast());
        // Start today 23:59 and end 365 days ahead 23:59 passes the order check but overshoots the
        // admin key's end (365 days, 12:00), giving the third refusal.
        click(send.findViewById(R.id.tv_start_time));
        pick(at(0, 23, 59));
        click(send.findViewById(R.id.tv_end_time));
        pick(at(365, 23, 59));
        click(add);
        assertEquals("到期时间不能超过钥匙有效期", toast());

        // The end goes back to 60 days, 10:30, which passes all three checks.
        click(send.findViewById(R.id.tv_end_time));
        pick(at(60, 10, 30));
        // Read before the submit so the count can be compared after the form closes.
        int held = send.aiKeyData.getHoldkeynum();
        click(add);
        // Giving a key writes three records: the key, a contract holding the ID number, and a user
        // record with the name.
        until("the key given", () -> {
            synchronized (server.state()) {
                return server.state().keyOf("13900000008", LOCK) != null && server.state().contracts.size() == 1
                        && server.state().users.containsKey("13900000008");
            }
        });
        synchronized (server.state()) {
            State.Key k = server.state().keyOf("13900000008", LOCK);
            assertEquals(0, k.keytype);
            assertEquals(OWNER, k.authaccount);
            // The server stores the picked minute with ":00" seconds added.
            assertEquals(days(60).substring(0, 10) + " 10:30:00", k.expireddate);
            assertEquals(2, server.state().adminKey(LOCK).holdkeynum);
            assertEquals("张三", server.state().users.get("13900000008").get("username").getAsString());
            assertEquals("11010519491231002X", server.state().contracts.get(0).tenantCard);
        }
        // Each poll advances the clock 200 ms, so the form's delayed close gets to run.
        until("the form closes a second after its answer", () -> {
            idleFor(200);
            return send.isFinishing();
        });
        // The giver's count on the form's key record (not a stored column of the local records).
        assertEquals(held + 1, send.aiKeyData.getHoldkeynum());
        // The holders screen behind the form refreshes and lists the new phone.
        RecyclerView rv = users.findViewById(R.id.rv_users);
        until("the new holder listed", () -> rows(rv).contains("13900000008"));
    }

    /** A temporary key: the lock's maximum days (checkLockConfig) bound the end picker. */
    @Test
    public void temporaryKeyWithinTheLocksMaximumDays() {
        // The lock's maximum days for temporary keys, read by the form from the lock's config.
        synchronized (server.state()) {
            server.state().locks.get(LOCK).tempkeymaxtime = 5;
        }
        ownerLoggedIn();
        KeySendActivity.start(main, LOCK, KeySendActivity.KEY_TEMPORARY);
        KeySendActivity send = follow(main, KeySendActivity.class);
        assertEquals("添加临时用户", text(send, R.id.navigation_bar_tv_title));
        // The form must have this maximum before the picker opens, since it sets the picker's
        // upper bound.
        until("the lock's maximum days", () -> send.temporary == 5);
        click(send.findViewById(R.id.tv_end_time));
        // The picker's latest day must be 5 days from now; only the date part is compared because
        // the maximum carries a time of day.
        DatePicker day = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), DatePicker.class);
        assertEquals(days(5).substring(0, 10), new SimpleDateFormat("yyyy-MM-dd").format(new Date(day.getMaxDate())));
        pick(at(5, 10, 0));
        assertEquals(days(5).substring(0, 10) + " 10:00", text(send, R.id.tv_end_time));
        type(send, R.id.edt_name, "李雷");
        type(send, R.id.edt_phone, "13900000009");
        type(send, R.id.edt_id_num, "11010519491231002X");
        click(send.findViewById(R.id.tv_add));
        // A temporary key is keytype 1, and its end is stored with seconds added.
        until("the temporary key", () -> {
            synchronized (server.state()) {
                State.Key k = server.state().keyOf("13900000009", LOCK);
                return k != null && k.keytype == 1 && k.expireddate.equals(days(5).substring(0, 10) + " 10:00:00");
            }
        });
    }

    /** A past holder from the history gets a key again, the phone fixed. */
    @Test
    public void giveAgainToAPastHolder() {
        // A common key that ended 30 days ago; keystate 1 marks it as taken back, so it shows only
        // in the history.
        State.Key past = seedKey("13900000007", "钱七", 0, 2, days(-60), days(-30));
        past.keystate = 1;
        ownerLoggedIn();
        KeyManagerActivity.start(main, LOCK);
        KeyManagerActivity users = follow(main, KeyManagerActivity.class);
        // The right button of the navigation bar opens the key history.
        click(users.findViewById(R.id.navigation_bar_view_right));
        KeyHistoryActivity history = follow(users, KeyHistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.rv_users);
        until("the history", () -> rows(rv).contains("13900000007"));
        assertTrue(rows(rv).contains("钱七"));
        click(row(rv, "13900000007").findViewById(R.id.tv_send));

        KeySendActivity send = follow(history, KeySendActivity.class);
        // The phone comes from the history row and cannot be edited; name and ID number must still
        // be typed.
        assertEquals("13900000007", text(send, R.id.edt_phone));
        assertFalse(send.findViewById(R.id.edt_phone).isEnabled());
        type(send, R.id.edt_name, "钱七");
        type(send, R.id.edt_id_num, "11010519491231002X");
        click(send.findViewById(R.id.tv_end_time));
        pick(at(30, 18, 0));
        click(send.findViewById(R.id.tv_add));
        until("the new key", () -> {
            synchronized (server.state()) {
                return server.state().keyOf("13900000007", LOCK) != null;
            }
        });
        // Old and new keys both show the same phone, so the history must list it twice; idle()
        // lets the refresh run between polls.
        until("the history shows both keys", () -> {
            idle();
            return rows(rv).stream().filter("13900000007"::equals).count() == 2;
        });
    }

    /** A third party's tenant waiting for a key: the activation form gives it and reports it done. */
    @Test
    public void activateATenant() {
        // A contract for the lock, not yet marked accessed, is what the activation list shows.
        State.Contract c = new State.Contract();
        c.deviceCode = LOCK;
        c.tenantName = "韩梅梅";
        c.tenantMobile = "13900000010";
        c.tenantCard = "11010519491231002X";
        c.leaseStarttime = days(-1);
        c.leaseEndtime = days(200);
        synchronized (server.state()) {
            server.state().contracts.add(c);
        }
        ownerLoggedIn();
        KeyActivateActivity.start(main, LOCK);
        KeyActivateActivity activate = follow(main, KeyActivateActivity.class);
        RecyclerView rv = activate.findViewById(R.id.rv_activate);
        until("the tenant", () -> rows(rv).contains("韩梅梅"));
        // Unlike the holders list, this row shows the lease end in full, seconds included.
        assertEquals(List.of("韩梅梅", "13900000010", "有效期至 " + c.leaseEndtime), rows(rv));
        click(row(rv, "韩梅梅"));

        KeySendActivity send = follow(activate, KeySendActivity.class);
        assertEquals("钥匙激活", text(send, R.id.navigation_bar_tv_title));
        // The form takes its end from the lease, cut to the minute, and locks the three personal
        // fields to the contract's values.
        assertEquals(c.leaseEndtime.substring(0, 16), text(send, R.id.tv_end_time));
        for (int id : new int[]{R.id.edt_name, R.id.edt_phone, R.id.edt_id_num}) {
            assertFalse(send.findViewById(id).isEnabled());
        }
        click(send.findViewById(R.id.tv_add));
        until("the key given and the tenant activated", () -> {
            synchronized (server.state()) {
                // The form also sends the tenancy again, which replaces the contract.
                return server.state().keyOf("13900000010", LOCK) != null
                        && server.state().contracts.stream().allMatch(x -> x.accessed);
            }
        });
        // Once the contract is marked accessed, it leaves the activation list.
        until("the list emptied", () -> rows(rv).isEmpty());
    }

    /** A holder's validity changed, then the key removed; another screen's give-back closes the screen. */
    @Test
    public void changeAndRemoveAKey() {
        // Kept so its fields can be checked after the screen changes them in place.
        State.Key k = seedKey("13900000002", "张三丰", 0, 2, days(-1), days(100));
        seedKey("13900000003", "李四", 0, 2, days(-1), days(100));
        // The owner's own key on a second lock, given by another account; resetting that lock
        // later gives this key back.
        seedKey("AILOCK_A1B2C3D4E5F6", OWNER, "", 0, 2, days(-1), days(100)).authaccount = "13900000099";
        ownerLoggedIn();
        KeyManagerActivity.start(main, LOCK);
        KeyManagerActivity users = follow(main, KeyManagerActivity.class);
        RecyclerView rv = users.findViewById(R.id.rv_users);
        until("the holders", () -> rows(rv).contains("13900000002"));
        click(row(rv, "13900000002"));
        KeyDetailActivity detail = follow(users, KeyDetailActivity.class);
        // The name shows with its first character replaced by '*', so a three-character name keeps
        // its last two.
        assertEquals("*三丰", text(detail, R.id.tv_name));

        // The edit button opens the day-and-time picker directly.
        click(detail.findViewById(R.id.tv_edit));
        pick(at(200, 8, 0));
        String end = days(200).substring(0, 10) + " 08:00";
        until("the new validity", () -> {
            synchronized (server.state()) {
                // After the change the server holds the new end with seconds and enableflag 4.
                return k.expireddate.equals(end + ":00") && k.enableflag == 4;
            }
        });
        until("the validity shown", () -> end.equals(text(detail, R.id.tv_end_time)));
        // The holders list behind the detail screen shows the new validity too.
        until("the list updated", () -> rows(rv).contains("有效期至 " + end));

        // Removing marks the key keystate 1 and closes the detail screen.
        click(detail.findViewById(R.id.tv_remove));
        until("the key taken back", () -> {
            synchronized (server.state()) {
                return k.keystate == 1;
            }
        });
        until("the screen closed", detail::isFinishing);

        // A second holder's detail screen stays open while the settings of the other lock are used
        // on top of it.
        click(row(rv, "13900000003"));
        KeyDetailActivity other = follow(users, KeyDetailActivity.class);
        LockSettingsActivity.start(other, "AILOCK_A1B2C3D4E5F6");
        LockSettingsActivity settings = follow(other, LockSettingsActivity.class);
        click(settings.findViewById(R.id.tv_lock_reset));
        confirm();
        // Confirming the reset of the other lock gives back the owner's key there, and that alone
        // closes this key screen, although it shows a key of a different lock.
        until("the own key given back closes the key screen", other::isFinishing);
    }

    /** Several keys taken back at once: checks, select all, count, one deleteKey after another. */
    @Test
    public void takeBackSeveralKeys() {
        // Kept to check afterwards which keys were taken back.
        State.Key a = seedKey("13900000002", "张三丰", 0, 2, days(-1), days(100));
        State.Key b = seedKey("13900000003", "李四", 0, 2, days(-1), days(100));
        State.Key c = seedKey("13900000004", "孙五", 1, 2, days(-1), days(2));
        // The fob key (keytype 2) is never offered for taking back.
        seedKey("AIKEY_0A0B0C0D0E0F", "王五", 2, 2, days(-1), days(50));
        ownerLoggedIn();
        KeyRecoverActivity.start(main, LOCK);
        KeyRecoverActivity recover = follow(main, KeyRecoverActivity.class);
        RecyclerView rv = recover.findViewById(R.id.rv_users);
        until("the common and temporary holders", () -> rows(rv).contains("13900000004"));
        assertFalse(rows(rv).contains("AIKEY_0A0B0C0D0E0F"));
        View recoverButton = recover.findViewById(R.id.tv_recover);
        // With nothing ticked the recover button is disabled.
        assertFalse(recoverButton.isEnabled());

        // Count trace: one ticked gives 1, select all gives 3 (the three listed keys), unticking
        // one gives 2 and clears select all.
        press(row(rv, "13900000002").findViewById(R.id.cb_one));
        assertEquals("1", text(recover, R.id.tv_total));
        press(recover.findViewById(R.id.cb_all));
        assertEquals("3", text(recover, R.id.tv_total));
        press(row(rv, "13900000004").findViewById(R.id.cb_one));
        assertEquals("2", text(recover, R.id.tv_total));
        assertFalse(((CompoundButton) recover.findViewById(R.id.cb_all)).isChecked());
        click(recoverButton);
        until("both keys taken back", () -> {
            synchronized (server.state()) {
                return a.keystate == 1 && b.keystate == 1;
            }
        });
        // The two taken-back rows leave the list while the unticked temporary holder stays.
        until("their rows gone", () -> rows(rv).contains("13900000004") && !rows(rv).contains("13900000002")
                && !rows(rv).contains("13900000003"));
        // The unticked key keeps keystate 0.
        assertEquals(0, c.keystate);
    }

    /** A holder who is not the owner: temporary keys only, names masked, no co-admins; a refused give shows its failure. */
    @Test
    public void holderWhoIsNotTheOwner() {
        // Without ownerLoggedIn, the owner's admin key (role 255) is seeded here directly.
        seedKey(OWNER, "", 0, 255, days(-30), days(365));
        seedKey("13900000002", "张三丰", 0, 2, days(-1), days(100));
        // A temporary key given by the logged-in holder, not by the owner.
        seedKey("13900000003", "李四", 1, 2, days(-1), days(2)).authaccount = "13900000002";
        // This test logs in as an ordinary holder instead of the owner.
        storedLogin("13900000002", "pw-holder");
        main = follow(launch(), MainActivity.class);
        until("the holder's key", () -> data().getAiKey("13900000002", LOCK) != null);

        KeyManagerActivity.start(main, LOCK);
        KeyManagerActivity users = follow(main, KeyManagerActivity.class);
        RecyclerView rv = users.findViewById(R.id.rv_users);
        until("the key this holder gave", () -> rows(rv).contains("13900000003"));
        // Only keys this holder gave are listed, the name is masked, and no co-admin section
        // appears.
        assertEquals(List.of("临时用户", "*四", "13900000003", "有效期至 " + days(2).substring(0, 16)), rows(rv));

        click(users.findViewById(R.id.tv_add));
        KeyTypeChooseActivity choose = follow(users, KeyTypeChooseActivity.class);
        // Common, fob and co-admin choices are hidden, leaving only temporary keys.
        for (int id : new int[]{R.id.cl_common, R.id.cl_blekey, R.id.cl_assistant}) {
            assertEquals(View.GONE, choose.findViewById(id).getVisibility());
        }
        click(choose.findViewById(R.id.cl_temporary));
        KeySendActivity send = follow(choose, KeySendActivity.class);
        // The lock's configured maximum, 3 here, must arrive before the picker opens.
        until("the lock's maximum days", () -> send.temporary == 3);
        type(send, R.id.edt_name, "李四");
        type(send, R.id.edt_phone, "13900000003");
        type(send, R.id.edt_id_num, "11010519491231002X");
        click(send.findViewById(R.id.tv_end_time));
        // One day ahead is within the three-day maximum, so the picker's bound is not what stops
        // the give.
        pick(at(1, 10, 0));
        click(send.findViewById(R.id.tv_add));
        // The server refuses the give; the failure dialog shows "添加失败" and the form stays open.
        until("the refusal", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("添加失败"));
        assertFalse(send.isFinishing());
        synchronized (server.state()) {
            // The giver's count on the server is still 1 after the refused give.
            assertEquals(1, server.state().keyOf("13900000002", LOCK).holdkeynum);
        }
    }
}
