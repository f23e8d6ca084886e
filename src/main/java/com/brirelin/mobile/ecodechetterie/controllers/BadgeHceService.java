package com.brirelin.mobile.ecodechetterie.controllers;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.brirelin.mobile.ecodechetterie.dao.Gardien;
import com.brirelin.mobile.ecodechetterie.dao.GardienDao;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The tablet as a badge (host card emulation): a site reader that selects the app's AID
 * (res/xml/apduservice.xml) gets the code of the connected warden, followed by 90 00.
 */
public class BadgeHceService extends HostApduService {

    static final byte[] AID = {(byte) 0xF0, 0x45, 0x43, 0x44, 0x45, 0x43, 0x00};
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final byte[] INCONNU = {0x6A, (byte) 0x82};

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        boolean select = apdu.length >= 5 + AID.length && apdu[0] == 0x00 && apdu[1] == (byte) 0xA4 && apdu[2] == 0x04
                && apdu[4] == AID.length && Arrays.equals(Arrays.copyOfRange(apdu, 5, 5 + AID.length), AID);
        String code = select ? codeGardien() : null;
        if (code == null) {
            return INCONNU;
        }
        byte[] data = code.getBytes(StandardCharsets.UTF_8);
        byte[] reponse = Arrays.copyOf(data, data.length + OK.length);
        System.arraycopy(OK, 0, reponse, data.length, OK.length);
        return reponse;
    }

    /** Code of the warden connected on the tablet, or null when nobody is. */
    private String codeGardien() {
        int clefGardien = Integer.parseInt(SessionUserUtils.getMpPreferences(this).get("idGardien"));
        Gardien gardien = ECODechetterieApplication.getInstance().getDaoSession().getGardienDao().queryBuilder()
                .where(GardienDao.Properties.ClefGardien.eq(clefGardien)).limit(1).unique();
        return gardien == null || clefGardien == 0 ? null : gardien.getCodeEcodecheterie();
    }

    @Override
    public void onDeactivated(int reason) {
    }
}
