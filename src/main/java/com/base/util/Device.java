/*
 * Derives a device UUID from the hashes of the ANDROID_ID, the telephony device ID and the SIM
 * serial, so the same three inputs always give the same UUID.
 */
package com.base.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 获取设备唯一标识码。
 */
public class Device
{
    /**
     * 获取设备UUID，由以下三项组合而成：
     *  1.Android设备的ANDROID_ID；
     *  2.设备的IMEI（全球移动设备标识码）；
     *  3.SIM卡序列码；
     *
     * @param context 上下文。
     */
    public static String getDeviceUuid(Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating with "" turns a null lookup result into the string "null", so the hashCode
        // calls below never see null.
        final String tmDevice, tmSerial, androidId;

        // 设备标识码。
        tmDevice = "" + telephonyManager.getDeviceId();
        // SIM卡序列码。
        tmSerial = "" + telephonyManager.getSimSerialNumber();
        // Android设备的ANDROID_ID。
        androidId = "" + Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);

        long androidIdHash = androidId.hashCode();
        long tmDeviceHash = tmDevice.hashCode();
        // Masked to 32 bits because a negative int hash would otherwise sign-extend, and after the
        // OR it would overwrite the device hash held in the upper half.
        long tmSerialHash = tmSerial.hashCode() & 0xffffffffL;

        UUID deviceUuid = new UUID(androidIdHash, (tmDeviceHash << 32) | tmSerialHash);
        String uuid = deviceUuid.toString();

        return uuid;
    }

    static int cnt = 0;
    static int index = 0;

}
