/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): ui.chat.widget.YWSmilyMgr, the smileys of
 * the chat reply bar: their short codes ("/:s00" to "/:s98") and, at the same index, their pictures.
 * The SDK's own pictures are not here; the platform's plain icons stand in for them.
 */
package com.alibaba.mobileim.ui.chat.widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YWSmilyMgr {

    private static final List<Integer> SMILY_RES = Arrays.asList(
            android.R.drawable.btn_star,
            android.R.drawable.btn_star_big_off,
            android.R.drawable.btn_star_big_on,
            android.R.drawable.ic_btn_speak_now,
            android.R.drawable.ic_delete,
            android.R.drawable.ic_dialog_alert,
            android.R.drawable.ic_dialog_dialer,
            android.R.drawable.ic_dialog_email,
            android.R.drawable.ic_dialog_info,
            android.R.drawable.ic_dialog_map,
            android.R.drawable.ic_info,
            android.R.drawable.ic_input_add,
            android.R.drawable.ic_input_delete,
            android.R.drawable.ic_input_get,
            android.R.drawable.ic_lock_idle_alarm,
            android.R.drawable.ic_lock_idle_charging,
            android.R.drawable.ic_lock_idle_lock,
            android.R.drawable.ic_lock_idle_low_battery,
            android.R.drawable.ic_lock_lock,
            android.R.drawable.ic_lock_power_off,
            android.R.drawable.ic_lock_silent_mode,
            android.R.drawable.ic_lock_silent_mode_off,
            android.R.drawable.ic_media_ff,
            android.R.drawable.ic_media_next,
            android.R.drawable.ic_media_pause,
            android.R.drawable.ic_media_play,
            android.R.drawable.ic_media_previous,
            android.R.drawable.ic_media_rew,
            android.R.drawable.ic_menu_add,
            android.R.drawable.ic_menu_agenda,
            android.R.drawable.ic_menu_always_landscape_portrait,
            android.R.drawable.ic_menu_call,
            android.R.drawable.ic_menu_camera,
            android.R.drawable.ic_menu_close_clear_cancel,
            android.R.drawable.ic_menu_compass,
            android.R.drawable.ic_menu_crop,
            android.R.drawable.ic_menu_day,
            android.R.drawable.ic_menu_delete,
            android.R.drawable.ic_menu_directions,
            android.R.drawable.ic_menu_edit,
            android.R.drawable.ic_menu_gallery,
            android.R.drawable.ic_menu_help,
            android.R.drawable.ic_menu_info_details,
            android.R.drawable.ic_menu_manage,
            android.R.drawable.ic_menu_mapmode,
            android.R.drawable.ic_menu_month,
            android.R.drawable.ic_menu_more,
            android.R.drawable.ic_menu_my_calendar,
            android.R.drawable.ic_menu_mylocation,
            android.R.drawable.ic_menu_myplaces,
            android.R.drawable.ic_menu_preferences,
            android.R.drawable.ic_menu_recent_history,
            android.R.drawable.ic_menu_report_image,
            android.R.drawable.ic_menu_revert,
            android.R.drawable.ic_menu_rotate,
            android.R.drawable.ic_menu_save,
            android.R.drawable.ic_menu_search,
            android.R.drawable.ic_menu_send,
            android.R.drawable.ic_menu_set_as,
            android.R.drawable.ic_menu_share,
            android.R.drawable.ic_menu_slideshow,
            android.R.drawable.ic_menu_sort_alphabetically,
            android.R.drawable.ic_menu_sort_by_size,
            android.R.drawable.ic_menu_today,
            android.R.drawable.ic_menu_upload,
            android.R.drawable.ic_menu_upload_you_tube,
            android.R.drawable.ic_menu_view,
            android.R.drawable.ic_menu_week,
            android.R.drawable.ic_menu_zoom,
            android.R.drawable.ic_notification_clear_all,
            android.R.drawable.ic_notification_overlay,
            android.R.drawable.ic_partial_secure,
            android.R.drawable.ic_popup_disk_full,
            android.R.drawable.ic_popup_reminder,
            android.R.drawable.ic_popup_sync,
            android.R.drawable.ic_safety_protection,
            android.R.drawable.ic_search_category_default,
            android.R.drawable.ic_secure,
            android.R.drawable.presence_audio_away,
            android.R.drawable.presence_audio_busy,
            android.R.drawable.presence_audio_online,
            android.R.drawable.presence_away,
            android.R.drawable.presence_busy,
            android.R.drawable.presence_invisible,
            android.R.drawable.presence_offline,
            android.R.drawable.presence_online,
            android.R.drawable.presence_video_away,
            android.R.drawable.presence_video_busy,
            android.R.drawable.presence_video_online,
            android.R.drawable.star_big_off,
            android.R.drawable.star_big_on,
            android.R.drawable.star_off,
            android.R.drawable.star_on,
            android.R.drawable.sym_action_call,
            android.R.drawable.sym_action_chat,
            android.R.drawable.sym_action_email,
            android.R.drawable.sym_call_incoming,
            android.R.drawable.sym_call_missed,
            android.R.drawable.sym_call_outgoing);

    public static List<String> getShortCuts() {
        List<String> shortCuts = new ArrayList<>();
        for (int i = 0; i < SMILY_RES.size(); i++) {
            shortCuts.add(String.format("/:s%02d", i));
        }
        return shortCuts;
    }

    public static List<Integer> getSmilyRes() {
        return new ArrayList<>(SMILY_RES);
    }
}
