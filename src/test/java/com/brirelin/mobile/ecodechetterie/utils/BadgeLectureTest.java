/*
 * Checks how Utils.handleNfcIntent turns a tag id from an NFC intent into the text of a badge
 * field, and that an intent carrying no tag changes nothing.
 */
package com.brirelin.mobile.ecodechetterie.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BadgeLectureTest {

    private String lu(boolean decimal, boolean nonReverse) {
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        // By default the three id bytes come out in reverse order; with nonReverse they keep their
        // order, and decimal mode prints the reversed value as a number.
        intent.putExtra(NfcAdapter.EXTRA_ID, new byte[]{0x01, 0x00, (byte) 0xAB});
        EditText badge = new EditText(RuntimeEnvironment.getApplication());
        Utils.handleNfcIntent(intent, null, badge, decimal, nonReverse);
        // A successful read also sets the view tag to "nfc", which the test without a tag expects
        // to stay null.
        assertEquals("nfc", badge.getTag());
        return badge.getText().toString();
    }

    @Test
    public void nfcIdIsReadReversedUnlessToldOtherwiseInHexOrDecimal() {
        assertEquals("AB0001", lu(false, false));
        assertEquals("0100AB", lu(false, true));
        assertEquals(String.valueOf(0xAB0001), lu(true, false));
    }

    @Test
    public void intentWithoutTagLeavesTheFieldAlone() {
        EditText badge = new EditText(RuntimeEnvironment.getApplication());
        Utils.handleNfcIntent(new Intent(), null, badge, false);
        assertEquals("", badge.getText().toString());
        assertNull(badge.getTag());
    }
}
