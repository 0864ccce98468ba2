/*
 * Works out the dialing code and area name to preset, either from values already saved in
 * preferences or from the SIM card's country. A result taken from the SIM is saved back, so a
 * later call with isResolve true can reuse it.
 */
package app.zalletix.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * CountryCodeUtils
 * 国家区号辅助类
 */

public class CountryCodeUtils {
    /**
     * Returns a two-element array: index 0 is the dialing code and index 1 is the area name.
     */
    public static String[] resolveCountryCode(Context context, boolean isResolve) {
        // Defaults kept when the SIM country is empty or matches no resource entry.
        String countryCode = "86";
        String phoneArea = "中国大陆";
        //已经设置过
        if (isResolve && !StringUtils2.isEmpty(AppPreferenceUtils.getPhoneArea(context)) &&
                !StringUtils2.isEmpty(AppPreferenceUtils.getPhoneCode(context))) {
            countryCode = AppPreferenceUtils.getPhoneCode(context);
            phoneArea = AppPreferenceUtils.getPhoneArea(context);
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Uppercased so it can match resource entries whose ISO field is written in capitals.
            String countryId = tm.getSimCountryIso().toUpperCase();
            if (!StringUtils2.isEmpty(countryId)) {
                String[] countryEntries = context.getResources().getStringArray(R.array.CountryCodes);
                for (int i = 0; i < countryEntries.length; i++) {
                    // Each resource entry is comma-separated: field 0 is the dialing code, field 1
                    // the ISO country code and field 2 the area name; the first entry whose ISO
                    // field matches wins.
                    String[] country = countryEntries[i].split(",");
                    if (country[1].trim().equals(countryId.trim())) {
                        countryCode = country[0];
                        phoneArea = country[2];
                        break;
                    }
                }
            }
            // Saved even when the defaults were kept, so the next call with isResolve true takes
            // the saved branch.
            AppPreferenceUtils.setPhoneCode(countryCode);
            AppPreferenceUtils.setPhoneArea(phoneArea);
        }
        return new String[]{countryCode, phoneArea};
    }
}
