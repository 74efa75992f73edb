/*
 * Searches the keys stored after a logged-in start through SearchActivity: room matches come under
 * one heading, address matches under another with the room shown, and a miss shows a no-match
 * line. Unlocking from a result records the word in history, a history tag refills the box, and
 * delete-all clears both the tags and the stored history.
 */
package com.landetia.home.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import co.lujun.androidtagview.TagContainerLayout;

import static org.robolectric.Shadows.shadowOf;

/** Searching the stored keys by room number and address, with history. */
public class SearchTest extends LoggedInTest {

    @Test
    public void searchMatchesRoomsAndAddressesAndKeepsHistory() {
        seedKey("AILOCK_112233445566", 255, 0, -30, 365);   // 1单元101, 幸福小区1栋
        seedKey("AILOCK_A1B2C3D4E5F6", 2, 0, -1, 30);      // 1单元102, 幸福小区1栋
        seedKey("TMC_665544332211", 2, 0, -1, 30);         // 2单元201, 阳光花园2栋
        startMain();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Started after startMain so the seeded keys are already in the local store.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText word = search.findViewById(R.id.edt_key_word);
        RecyclerView rows = search.findViewById(R.id.rv_lock);

        word.setText("1单元");
        // 500 ms of idle time lets the result list update after each entry.
        idleFor(500);
        List<String> shown = texts(rows);
        // A room match puts the room heading first and shows no address heading.
        assertEquals("房间号", shown.get(0));
        assertTrue(shown.contains("1单元101") && shown.contains("1单元102"));
        assertTrue(!shown.contains("房屋地址"));

        word.setText("阳光");
        idleFor(500);
        shown = texts(rows);
        assertEquals("房屋地址", shown.get(0));
        assertTrue(shown.contains("阳光花园2栋") && shown.contains("2单元201"));

        word.setText("没有");
        idleFor(500);
        assertTrue(texts(rows).contains("找不到任何与“没有”匹配的内容"));

        // Unlocking from a result keeps the word; a tag refills it; delete clears them.
        word.setText("阳光");
        idleFor(500);
        // Row 1 is the first result under the heading in row 0; tapping its unlock button saves
        // the word to history.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_unlock_1));
        word.setText("");
        idleFor(500);
        TagContainerLayout tags = search.findViewById(R.id.tag_history);
        assertEquals("[阳光]", texts(tags).toString());
        // The stored history holds one entry, the word used before the unlock.
        assertEquals(1, data().getHistory(PHONE, 0).size());
        tags.getChildAt(0).performClick();
        idle();
        assertEquals("阳光", word.getText().toString());
        word.setText("");
        idleFor(500);
        click(search.findViewById(R.id.iv_delete_all));
        // Delete-all empties the tag view and the stored history together.
        assertEquals(0, tags.getChildCount());
        assertEquals(0, data().getHistory(PHONE, 0).size());
    }
}
