/*
 * Shows a bottom popup with two linked wheels, one for days and one for half-hour time slots, and
 * reports the chosen pair to an OnTimeSelectedListener. showSingleDay and showWeek read the begin
 * and end times as times on the current date. fillDates builds the day labels and a map from each
 * label to its slots via buildTimes. showPicker binds the wheels, wires the buttons and opens the
 * popup through showPopup, which sets the popupWindow field that each button handler clears. The
 * optional formats from setFormats are applied only when the user confirms.
 */
package com.zenlano.app.util;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.base.util.StringUtils;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.LayoutDatePickBinding;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DatePickHelper {
    /**
     * Optional output pattern for the confirmed day; while null or empty, the raw yyyy-MM-dd part
     * of the wheel label is returned.
     */
    private String dayFormat;
    /**
     * Optional output pattern for the confirmed time; while null or empty, the wheel's HH:mm text
     * is returned as is.
     */
    private String hourFormat;

    /**
     * Popup currently shown; assigned in showPopup and set to null by the cancel, confirm and
     * quick-send handlers after they dismiss it.
     */
    PopupWindow popupWindow;

    public static DatePickHelper create() {
        return new DatePickHelper();
    }

    public DatePickHelper() {

    }

    /**
     * A null or empty argument keeps the previous value rather than clearing it, and returning
     * this lets the call be chained after create().
     */
    public DatePickHelper setFormats(String dayFormat, String hourFormat) {
        if (StringUtils.isNotEmpty(dayFormat)) {
            this.dayFormat = dayFormat;
        }
        if (StringUtils.isNotEmpty(hourFormat)) {
            this.hourFormat = hourFormat;
        }
        return this;
    }

    /**
     * Suffixes appended to the today and tomorrow day labels; getSelectedDate drops them by
     * keeping only the first 10 characters of a label.
     */
    public final String today = "(今天)";
    public final String tomorrow = "(明天)";
    public final String YEAR_FOTMAT = "yyyy-MM-dd";
    public final String HOUR_FOTMAT = "HH:mm";
    /**
     * Offers a single day: dayLimit 1 yields only today, or only tomorrow when too little time is
     * left today. beginTime and endTime are expected as HH:mm, because parseDateTime prefixes them
     * with today's date.
     */
    public void showSingleDay(View parent, String beginTime, String endTime, final OnTimeSelectedListener listener) {
        initFormatters();

        Calendar sCalendar = parseDateTime(beginTime);
        Calendar eCalendar = parseDateTime(endTime);
        final ArrayList<String> list = new ArrayList<String>();
        final HashMap<String, List<String>> map = new HashMap<String, List<String>>();

        fillDates(list, map, sCalendar, eCalendar, 1);
        showPicker(parent, list, map, false, listener);
    }

    /**
     * The wheel labels are built with these patterns, so getSelectedDate and getSelectedHour can
     * parse the selections back with them before reformatting.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat(YEAR_FOTMAT, Locale.CHINA);
    private SimpleDateFormat timeFormatter = new SimpleDateFormat(HOUR_FOTMAT, Locale.CHINA);
    private void initFormatters() {
        dateFormatter = new SimpleDateFormat(YEAR_FOTMAT, Locale.CHINA);
        timeFormatter = new SimpleDateFormat(HOUR_FOTMAT, Locale.CHINA);
    }

    /**
     * Same flow as showSingleDay, but fills seven consecutive days and passes true to setIsZiti on
     * the layout binding.
     */
    public void showWeek(View parent, String beginTime, String endTime, final OnTimeSelectedListener listener) {
        initFormatters();
        Calendar sCalendar = parseDateTime(beginTime);
        Calendar eCalendar = parseDateTime(endTime);
        ArrayList<String> list = new ArrayList<String>();
        HashMap<String, List<String>> map = new HashMap<String, List<String>>();
        fillDates(list, map, sCalendar, eCalendar, 7);
        showPicker(parent, list, map, true, listener);
    }

    private void showPicker(final View parent, final List<String> list, final HashMap<String, List<String>> map, boolean isWeek, final OnTimeSelectedListener listener) {
        // Inflated with the parent's context, which showPopup later casts to Activity to dim the
        // window.
        final LayoutDatePickBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_date_pick, null, false);
        binding.setIsZiti(isWeek);

        bindWheels(binding, list, map);



        // Cancel closes the popup without calling the listener.
        binding.setOnCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        binding.setOnConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values come from the current wheel selections and are reformatted only when
                // setFormats supplied patterns.
                String date = getSelectedDate(binding);
                String hour = getSelectedHour(binding);
                listener.onSelected(date, hour);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        binding.setOnSendQuickClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick send reports null for both day and hour, so a listener must treat a null
                // pair as a choice distinct from a picked slot.
                listener.onSelected(null, null);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        showPopup(binding.getRoot());
    }

    /**
     * The first 10 characters of a label are its yyyy-MM-dd date. With a dayFormat such as MM/dd,
     * that text is parsed by dateFormatter and rewritten as month/day. If parsing fails, the
     * unformatted date text is returned instead.
     */
    private String getSelectedDate(LayoutDatePickBinding binding) {
        String date;
        if (StringUtils.isEmpty(dayFormat)) {
            date = binding.wheelViewDay.getSelectionItem().toString().substring(0, 10);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(dayFormat, Locale.CHINA);
            try {
                date = formatter.format(dateFormatter.parse(binding.wheelViewDay.getSelectionItem().toString().substring(0, 10)));
            } catch (ParseException e) {
                date = binding.wheelViewDay.getSelectionItem().toString().substring(0, 10);
            }
        }
        return date;
    }

    /**
     * Mirrors getSelectedDate: the HH:mm item is parsed with timeFormatter and formatted with
     * hourFormat, so HHmm turns 09:30 into 0930. On a parse error the raw text is returned.
     */
    private String getSelectedHour(LayoutDatePickBinding binding) {
        String hour;
        if (StringUtils.isEmpty(hourFormat)) {
            hour = binding.wheelViewHour.getSelectionItem().toString();
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(hourFormat, Locale.CHINA);
            try {
                hour = formatter.format(timeFormatter.parse(binding.wheelViewHour.getSelectionItem().toString()));
            } catch (ParseException e) {
                hour = binding.wheelViewHour.getSelectionItem().toString();
            }
        }
        return hour;
    }

    private void showPopup(final View anchor) {
        // Kept in a one-element array so the anonymous dismiss listener can clear its reference,
        // since a captured local must be effectively final.
        final PopupWindow[] popupWindows = {new PopupWindow(anchor, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, false)};
        popupWindow = popupWindows[0];
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        popupWindows[0].setBackgroundDrawable(cd);

        popupWindows[0].setOutsideTouchable(false);
        popupWindows[0].setFocusable(true);
        popupWindows[0].setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.4 dimming applied before showing. The anchor's context must be an
                // Activity for this cast to succeed.
                WindowManager.LayoutParams params = ((Activity) anchor.getContext()).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) anchor.getContext()).getWindow().setAttributes(params);
                System.gc();

                popupWindows[0] = null;
            }
        });

        // Dim the background
        WindowManager.LayoutParams params = ((Activity) anchor.getContext()).getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity behind the popup until onDismiss sets it
        // back to 1.
        final float darkenAlpha = 0.4f;
        params.alpha = darkenAlpha;
        ((Activity) anchor.getContext()).getWindow().setAttributes(params);

        popupWindows[0].showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void bindWheels(final LayoutDatePickBinding binding, final List<String> list, final HashMap<String, List<String>> map) {
        // The day wheel shows five rows of the labels built by fillDates.
        binding.wheelViewDay.setWheelAdapter(new ArrayWheelAdapter(binding.getRoot().getContext()));
        binding.wheelViewDay.setSkin(WheelView.Skin.Holo);
        binding.wheelViewDay.setWheelData(list);
        binding.wheelViewDay.setWheelSize(5);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        style.selectedTextColor = Color.parseColor("#61605f");
        style.textColor = Color.parseColor("#a4a4a4");
        style.holoBorderColor = Color.parseColor("#cfcfd2");
        binding.wheelViewDay.setStyle(style);

        binding.wheelViewHour.setWheelAdapter(new ArrayWheelAdapter(binding.getRoot().getContext()));
        binding.wheelViewHour.setSkin(WheelView.Skin.Holo);
        // Starts the hour wheel with the slots of the initially selected day. The map is keyed by
        // the exact label text, suffix included.
        binding.wheelViewHour.setWheelData(map.get(binding.wheelViewDay.getSelectionItem()));
        binding.wheelViewHour.setWheelSize(5);
        binding.wheelViewHour.setStyle(style);

        // join and joinDatas give the map to the day wheel so the joined hour wheel can take the
        // list stored under each newly selected day label.
        binding.wheelViewDay.join(binding.wheelViewHour);
        binding.wheelViewDay.joinDatas(map);
    }

    public interface OnTimeSelectedListener {
        /**
         * day and hour are both null when the quick-send button was pressed.
         */
        void onSelected(String day, String hour);
    }

    /**
     * Thresholds in milliseconds: 1800000 is 30 minutes and 3540000 is 59 minutes. Each is
     * compared with the gap between the cursor and the end time.
     */
    private int halfHourLimit = 1800000;
    private int hourLimit = 3540000;
    // When the remaining time today is too short, the list starts with tomorrow instead of today.
    private HashMap<String, List<String>> fillDates(List<String> list, HashMap<String, List<String>> map, Calendar sCalendar, Calendar eCalendar, int dayLimit) {
        // aCalendar is the cursor over listed days, starting now. sCalendar is moved up to the
        // next half hour: 09:10 becomes 09:30, 09:40 becomes 10:00, and :00 or :30 stays.
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        boolean haveAdjusted = false;
        int day1 = 0;
        if (sCalendar.get(Calendar.MINUTE) > 0 && sCalendar.get(Calendar.MINUTE) < 30) {
            sCalendar.set(Calendar.MINUTE, 30);
        } else if (sCalendar.get(Calendar.MINUTE) > 30 && sCalendar.get(Calendar.MINUTE) < 60) {
            sCalendar.add(Calendar.HOUR_OF_DAY, 1);
            sCalendar.set(Calendar.MINUTE, 0);
        }
        // When the rounded begin time is later than now, the cursor starts there. That also makes
        // the equality test in the loop skip its rounding.
        if (aCalendar.before(sCalendar)) {
            aCalendar.setTimeInMillis(sCalendar.getTimeInMillis());
        }
        // An end time off the half-hour grid needs at least 59 minutes left today, otherwise 30.
        // For example, end 21:00 at now 20:40 leaves 20 minutes, so today is dropped and the first
        // entry is tomorrow with the full begin-to-end slots.
        int minute = eCalendar.get(Calendar.MINUTE);
        if (minute != 0 && minute != 30) {
            if (eCalendar.getTimeInMillis() - aCalendar.getTimeInMillis() < hourLimit) {
                aCalendar.add(Calendar.DAY_OF_MONTH, 1);
                list.add(dateFormatter.format(aCalendar.getTime()) + tomorrow);
                map.put(dateFormatter.format(aCalendar.getTime()) + tomorrow, buildTimes(sCalendar, eCalendar));
                // day1 = 1 makes the loop skip the today entry. The second add moves the cursor
                // past tomorrow, and haveAdjusted prevents a second tomorrow label.
                day1 = 1;
                aCalendar.add(Calendar.DAY_OF_MONTH, 1);
                haveAdjusted = true;
            }
        } else if (eCalendar.getTimeInMillis() - aCalendar.getTimeInMillis() < halfHourLimit) {
            aCalendar.add(Calendar.DAY_OF_MONTH, 1);
            list.add(dateFormatter.format(aCalendar.getTime()) + tomorrow);
            map.put(dateFormatter.format(aCalendar.getTime()) + tomorrow, buildTimes(sCalendar, eCalendar));
            day1 = 1;
            aCalendar.add(Calendar.DAY_OF_MONTH, 1);
            haveAdjusted = true;
        }
        // Produces dayLimit entries in total. With dayLimit 1 and tomorrow already added, the loop
        // body never runs.
        for (int i = day1; i < dayLimit; i++) {
            if (i == 0) {
                list.add(dateFormatter.format(aCalendar.getTime()) + today);

                // When the cursor is the current time, it is rounded up so the first slot is at
                // least 30 minutes away: 14:00 becomes 14:30, 14:10 becomes 15:00, and 14:40
                // becomes 15:30.
                if (sCalendar.getTimeInMillis() != aCalendar.getTimeInMillis()) {
                    int m = aCalendar.get(Calendar.MINUTE);
                    aCalendar.set(Calendar.SECOND, 0);
                    aCalendar.set(Calendar.MILLISECOND, 0);
                    if (m > 0) {
                        aCalendar.add(Calendar.HOUR_OF_DAY, 1);
                        if (m < 30) {
                            aCalendar.set(Calendar.MINUTE, 0);
                        } else {
                            aCalendar.set(Calendar.MINUTE, 30);
                        }
                    } else {
                        aCalendar.set(Calendar.MINUTE, 30);
                    }
                }

                // Today's slots start at the rounded cursor, so half hours that are already too
                // close or past are left out.
                map.put(dateFormatter.format(aCalendar.getTime()) + today, buildTimes(aCalendar, eCalendar));
            } else {
                // Days after today always get the full begin-to-end range. Only the second entry
                // carries the tomorrow suffix; later days get the bare date.
                if (i == 1 && !haveAdjusted) {
                    list.add(dateFormatter.format(aCalendar.getTime()) + tomorrow);
                    map.put(dateFormatter.format(aCalendar.getTime()) + tomorrow, buildTimes(sCalendar, eCalendar));
                } else {
                    list.add(dateFormatter.format(aCalendar.getTime()));
                    map.put(dateFormatter.format(aCalendar.getTime()), buildTimes(sCalendar, eCalendar));
                }
            }
            // Advances one calendar day. The time of day left by rounding does not matter, because
            // later labels use only the date.
            aCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return map;
    }

    /**
     * Lists HH:mm strings every 30 minutes from start to end inclusive, working on a copy so the
     * caller's calendar is not moved. For example, 09:00 to 10:00 gives 09:00, 09:30 and 10:00,
     * and a start after the end gives an empty list.
     */
    private List<String> buildTimes(Calendar sCalendar, Calendar calendar) {
        Calendar s1Calendar = Calendar.getInstance(Locale.CHINA);
        s1Calendar.setTimeInMillis(sCalendar.getTimeInMillis());
        List<String> list = new ArrayList<String>();
        while (!s1Calendar.after(calendar)) {
            list.add(timeFormatter.format(s1Calendar.getTime()));
            s1Calendar.add(Calendar.MINUTE, 30);
        }
        return list;
    }

    /**
     * Joins today's date from dateFormatter with the given HH:mm text and parses it as yyyy-MM-dd
     * HH:mm, so 09:15 becomes 09:15 today with zero seconds.
     */
    private Calendar parseDateTime(String day) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(dateFormatter.format(c.getTime()) + " " + day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        return c;
    }

}
