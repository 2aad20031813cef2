/*
 * Static helpers shared across the app: they format the current clock, reformat date strings
 * between fixed SimpleDateFormat patterns, parse numbers and strings with fallback values, build
 * numeric IDs from the epoch second plus a random offset, and handle files, permissions, drawables
 * and spinners. The class holds no state, and each call builds its own SimpleDateFormat and
 * Calendar, so calls do not depend on each other. Many methods catch their exception and return a
 * fallback instead of throwing, so callers must check for those values. The fallback is an empty
 * string, zero, the input itself or null, depending on the method. createTempFolder builds on
 * deleteDirectory and on the folder paths in Global.
 */
package com.zalvanex.mydoctor.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.Spinner;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonFunc {

    /**
     * Reads the Settings.Secure ANDROID_ID value through the context's content resolver.
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns a fresh random UUID in upper case, so its hex letters come out as A-F rather than
     * a-f.
     */
    public static String generateUniqueUUID(String deviceID){
        return UUID.randomUUID().toString().toUpperCase();
    }

    /**
     * nextInt(89991) yields 0..89990, so the offset is 10009..100008; it is added to the epoch
     * second. For example, an epoch second of 1,000,000 plus 50,000 gives 1,050,000. Two calls in
     * the same second can return the same number.
     */
    public static int generateNotiID() {
        try {
            long currentDate = System.currentTimeMillis()/1000;
            Random random = new Random();
            int randomRange = 90000;
            int randomNumber = random.nextInt(randomRange-9)+10009;
            return (int) (currentDate + randomNumber);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same scheme as generateNotiID with a smaller offset: nextInt(8991) plus 1009 gives
     * 1009..9999.
     */
    public static int generateRoomID() {
        try {
            long currentDate = System.currentTimeMillis()/1000;
            Random random = new Random();
            int randomRange = 9000;
            int randomNumber = random.nextInt(randomRange-9)+1009;
            return (int) (currentDate + randomNumber);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * nextInt(9000000) plus 1000000 gives an offset of 1,000,000..9,999,999. The offset is added
     * to the epoch second and returned as decimal text, or "0" if anything throws.
     */
    public static String generateUUID() {
        try {
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            Random random = new Random();
            int randomRange = 9000000;
            int randomNumber = random.nextInt(randomRange)+1000000;
            return String.valueOf(currentTimeStamp + randomNumber);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Takes the first word character of each word through the \b(\w) pattern, then keeps at most
     * two. For example, "general health clinic" gives "ghc", which is cut to "gh", while "anna"
     * gives "a". A null input makes the matcher throw; the empty builder then gives "".
     */
    public static String getFirstChar(String string) {
        StringBuilder builder = new StringBuilder();
        try {
            Matcher matcher = Pattern.compile("\\b(\\w)").matcher(string);
            while (matcher.find()) {
                builder.append(matcher.group());
            }
            if (builder.length() > 2) {
                return builder.substring(0,2);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Builds one key=value pair in which only the value is form-encoded as UTF-8, so spaces become
     * "+"; the key is used exactly as given.
     */
    public static String urlEncode(String key, String value) {
        String result = "";
        try {
            result = key + "=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats today in the default locale and time zone as the short weekday name, then
     * dd/MM/yyyy. For example, day 5 of month 3 gives "05/03/" followed by the four-digit year.
     */
    public static String getCurrentDate() {
        try {
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from zero, so the +1 turns January from 0 into 1 before
            // padding.
            int month = cal.get(Calendar.MONTH) + 1;
            String weekDay = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            // A value under 10 becomes a "0"-prefixed String, while other values stay int;
            // String.valueOf turns either form into text.
            return weekDay + ", " + (String.valueOf((day < 10) ? "0" + day : day)) + "/" + (String.valueOf((month < 10) ? "0" + month : month)) + "/" + String.valueOf(year);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same fields as getCurrentDate, but in year/MM/dd order with slashes and without the weekday.
     */
    public static String getCurrentYMD() {
        try {
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            return String.valueOf(year) + "/" + (String.valueOf((month < 10) ? "0" + month : month)) + "/" + (String.valueOf((day < 10) ? "0" + day : day));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses a 24-hour clock through HOUR_OF_DAY and gives yyyy-MM-dd HH:mm without seconds.
     */
    public static String getCurrentDateTime() {
        try {
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            return String.valueOf(year) + "-"
                    + (String.valueOf((month < 10) ? "0" + month : month))
                    + "-" + (String.valueOf((day < 10) ? "0" + day : day))
                    + " " + (String.valueOf((hour < 10) ? "0" + hour : hour))
                    + ":"
                    + (String.valueOf((minute < 10) ? "0" + minute : minute)
            );
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Produces dd-MM-yyyy, the same layout that getDate and getDMY2 produce from stored dates.
     */
    public static String getCurrentDMY() {
        try {
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            return String.valueOf((day < 10) ? "0" + day : day) + "-" + (String.valueOf((month < 10) ? "0" + month : month)) + "-" + String.valueOf(year);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses a 12-hour clock with an am/pm marker whose text follows the default locale.
     */
    public static String getCurrentTime() {
        String DATE_FORMAT_TIME = "hh:mm aaa";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_TIME, Locale.getDefault());
        try {
            return dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * getTimeDifferent and getTimeDifferentSecond parse this output back with the same HH:mm:ss
     * pattern, so the patterns must stay in step.
     */
    public static String getCurrentTime24() {
        String DATE_FORMAT_TIME = "HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_TIME, Locale.getDefault());
        try {
            return dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Turns yyyy-MM-dd into dd-MM-yyyy, and any failure gives "". SimpleDateFormat is lenient by
     * default, so out-of-range fields roll over; for example, month 13 becomes January of the
     * following year.
     */
    public static String getDate(String sdate) {
        String DATE_FORMAT_DATE = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(sdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            return String.valueOf((day < 10) ? "0" + day : day) + "-" + (String.valueOf((month < 10) ? "0" + month : month)) + "-" + String.valueOf(year);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Turns yyyy-MM-dd HH:mm into dd-MM-yyyy HH:mm. parse(String) reads from the start and need
     * not consume all the text, so a trailing ":ss" is ignored.
     */
    public static String getDateTime(String sdate) {
        String DATE_FORMAT_DATE = "yyyy-MM-dd HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(sdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            return String.valueOf((day < 10) ? "0" + day : day) + "-" + (String.valueOf((month < 10) ? "0" + month : month)) + "-" + String.valueOf(year)
                    + " " + (String.valueOf((hour < 10) ? "0" + hour : hour)) + ":" + (String.valueOf((minute < 10) ? "0" + minute : minute));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Adds the short weekday name in front of dd-MM-yyyy. Only ParseException is caught, so
     * unparseable text comes back unchanged, while a null argument throws to the caller.
     */
    public static String getDMY(String sdate) {
        String DATE_FORMAT_DATE = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(sdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            String weekDay = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            return weekDay + ", " + String.valueOf((day < 10) ? "0" + day : day) + "-" + (String.valueOf((month < 10) ? "0" + month : month)) + "-" + String.valueOf(year);
        } catch (ParseException e) {
            e.printStackTrace();
            return sdate;
        }
    }

    /**
     * Gives the same output as getDate, but returns the input unchanged when parsing fails instead
     * of "".
     */
    public static String getDMY2(String sdate) {
        String DATE_FORMAT_DATE = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(sdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            return String.valueOf((day < 10) ? "0" + day : day) + "-" + (String.valueOf((month < 10) ? "0" + month : month)) + "-" + String.valueOf(year);
        } catch (ParseException e) {
            e.printStackTrace();
            return sdate;
        }
    }

    /**
     * Reduces a full yyyy-MM-dd HH:mm:ss timestamp to a 12-hour time with am/pm. On any failure it
     * returns the input.
     */
    public static String getTime(String time) {
        String oldTime = "yyyy-MM-dd HH:mm:ss";
        String newTime = "hh:mm aaa";
        SimpleDateFormat oldFormat = new SimpleDateFormat(oldTime, Locale.getDefault());
        SimpleDateFormat newFormat = new SimpleDateFormat(newTime, Locale.getDefault());
        try {
            return newFormat.format(oldFormat.parse(time));
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * Reads dd-MM-yyyy and writes yyyy/MM/dd, the same layout as getCurrentYMD.
     */
    public static String getYMD(String sdate) {
        String DATE_FORMAT_DATE = "dd-MM-yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(sdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            return String.valueOf(year) + "/" + (String.valueOf((month < 10) ? "0" + month : month)) + "/" + (String.valueOf((day < 10) ? "0" + day : day));
        } catch (ParseException e) {
            e.printStackTrace();
            return sdate;
        }
    }

    /**
     * Reads the "MMMM dd, yyyy" form that generateExpireDate writes and returns yyyy-MM-dd. The
     * month name must match the default locale's month names, or the input comes back unchanged.
     */
    public static String getYMD2(String sdate) {
        String DATE_FORMAT_DATE = "MMMM dd, yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(sdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            return String.valueOf(year) + "-" + (String.valueOf((month < 10) ? "0" + month : month)) + "-" + (String.valueOf((day < 10) ? "0" + day : day));
        } catch (ParseException e) {
            e.printStackTrace();
            return sdate;
        }
    }

    /**
     * Parses yyyy-MM-dd and returns only the year as text. Unparseable input is returned as given.
     */
    public static String getYear(String sdate) {
        String DATE_FORMAT_DATE = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(sdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            return String.valueOf(year);
        } catch (ParseException e) {
            e.printStackTrace();
            return sdate;
        }
    }

    /**
     * Maps the literal text "null" to "", and maps a null reference to "" through the caught
     * exception; any other string is returned as it is.
     */
    public static String parseString(String value) {
        try {
            if (value.equals("null")) {
                return "";
            } else {
                return String.valueOf(value);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Boolean.valueOf is true only for "true" in any letter case; null and any other text give
     * false.
     */
    public static boolean parseBoolean(String value) {
        try {
            return Boolean.valueOf(value);
        } catch (Exception e) {
            return false;
        }
    }

    public static int parseInt(int value) {
        return Integer.parseInt(String.valueOf(value));
    }

    /**
     * Null, blank, decimal or out-of-range text gives 0, which looks the same as a real zero.
     * parseIntDecrease uses -1 instead.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Any text that Double.parseDouble rejects, and null, gives 0.0.
     */
    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Zero-pads to at least the given number of digits through a %0Nd format. For example, (7, 2)
     * gives "07" and (123, 2) gives "123". A negative value keeps its sign inside the width, so
     * (-5, 3) gives "-05".
     */
    public static String leftPad(int value, int length) {
        return String.format("%0" + length +"d" , value);
    }

    /**
     * Both arguments are dd-MM-yyyy, and the result is end minus start in days. For example, days
     * 1 and 5 of the same month give 4, and the reverse order gives -4. A parse failure also gives
     * 0, the same as equal dates.
     */
    public static int getDateDiff(String stdate, String end) {
        String DATE_FORMAT_DATE = "dd-MM-yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date dates = dateFormat.parse(stdate);
            Date datee = dateFormat.parse(end);
            Calendar calst = Calendar.getInstance();
            calst.setTime(dates);
            Calendar calend = Calendar.getInstance();
            calend.setTime(datee);
            // Whole days between the two midnights, rounded over a daylight-saving hour.
            return (int) Math.round((calend.getTimeInMillis() - calst.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Takes the time formatted as HH:mm:ss (read as UTC)
     * and converts it to seconds
     */
    public static long timeToSecond(String stringTime) {
        String format = "HH:mm:ss";
        long seconds = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        // Parsing in UTC keeps the local offset out of the result. Only time fields are given, so
        // the date falls on the epoch day; for example, 01:00:30 gives 3630. seconds stays 0 on
        // failure.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date dt = formatter.parse(stringTime);
            Calendar c = new GregorianCalendar();
            c.setTime(dt);
            seconds = c.getTimeInMillis() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * Returns -1 on failure, so callers can tell a missing or bad value apart from a parsed 0.
     */
    public static int parseIntDecrease(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Subtracts stfrom from the current time, with both parsed as HH:mm:ss on the same day in the
     * default zone, so a later stfrom gives negative figures. For example, 1 h 30 min elapsed
     * gives "1:90:5400".
     */
    public static String getTimeDifferent(String stfrom) {
        String end = getCurrentTime24();
        String format = "HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = simpleDateFormat.parse(stfrom);
            dt2 = simpleDateFormat.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long different = dt2.getTime() - dt1.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;

        // total hours, total minutes and total seconds of the difference
        long elapsedHours = different / hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        return elapsedHours + ":" + elapsedMinutes + ":" + elapsedSeconds;
    }

    /**
     * Empty text on either side returns "" before any parsing. Here minutes are what remains after
     * whole hours: 09:15 to 11:40 is 145 minutes, which gives "02:25". 11:40 to 09:15 gives
     * "-2:-25".
     */
    public static String getTimeDifferentTwoValues(String stfrom, String stto) {
        if (stfrom.equals("") || stto.equals("")) {
            return "";
        }
        String format = "HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = simpleDateFormat.parse(stfrom);
            dt2 = simpleDateFormat.parse(stto);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long different = dt2.getTime() - dt1.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        return leftPad((int) elapsedHours, 2) + ":" + leftPad((int) elapsedMinutes, 2);
    }

    /**
     * Returns the current time minus stfrom in whole seconds, for HH:mm:ss input on the same day.
     * Both a parse failure and equal times give 0.
     */
    public static long getTimeDifferentSecond(String stfrom) {
        String end = getCurrentTime24();
        String format = "HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        long DifferentSecond = 0;
        try {
            Date dt1 = simpleDateFormat.parse(stfrom);
            Date dt2 = simpleDateFormat.parse(end);
            long different = dt2.getTime() - dt1.getTime();
            long secondsInMilli = 1000;
            DifferentSecond = different / secondsInMilli;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DifferentSecond;
    }

    /**
     * The current time goes through the same pattern as sltime, so both sides lose their
     * milliseconds before they are subtracted. Days are checked first, then hours, then minutes,
     * so the largest nonzero unit wins. For example, 26 h and 47 h both give "Yesterday", and 3 h
     * 10 min gives "3 hrs ago".
     */
    public static String generateTimeDiff(String sltime) {
        String DATE_FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        String currentTimeStamp = dateFormat.format(Calendar.getInstance().getTime());
        try {
            Date cdate = dateFormat.parse(currentTimeStamp);
            Date ldate = dateFormat.parse(sltime);
            long difference = cdate.getTime() - ldate.getTime();
            int daysInMilli = 1000 * 60 * 60 * 24;
            int activeDays = (int) (difference / daysInMilli);
            if (activeDays > 0) {
                if (activeDays == 1) {
                    return "Yesterday";
                } else {
                    return activeDays + " days ago";
                }
            }
            int hoursInMilli = 1000 * 60 * 60;
            int activeHours = (int) (difference / hoursInMilli);
            if (activeHours > 0) {
                if (activeHours == 1) {
                    return activeHours + " hr ago";
                } else {
                    return activeHours + " hrs ago";
                }
            }
            int minutesInMilli = 1000 * 60;
            // Any gap of an hour or more has already returned by this point, so the % 60 does not
            // change positive results. A timestamp in the future gives zero or negative counts at
            // every step and ends at "Recently".
            int activeMinute = (int) (difference / minutesInMilli % 60);
            if (activeMinute < 1) {
                return "Recently";
            } else {
                if (activeMinute == 1) {
                    return activeMinute + " min ago";
                } else {
                    return activeMinute + " mins ago";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return sltime;
        }
    }

    /**
     * Appends the arguments in order, so no arguments give "". StringBuilder writes a null element
     * as the text "null".
     */
    public static String stringConcat(String... string) {
        StringBuilder concat = new StringBuilder();
        if (string.length > 0) {
            for (String aString : string) {
                concat.append(aString);
            }
        }
        return concat.toString();
    }

    /**
     * Lower-cases the name and turns spaces into underscores to match resource file names; for
     * example, "Heart Rate" becomes heart_rate. getIdentifier returns 0 when nothing matches,
     * getDrawable(0) then throws, and the catch turns that into null.
     */
    public static Drawable getDrawable(Context context, String drawableName) {
        try {
            drawableName = drawableName.toLowerCase();
            if (drawableName.contains(" ")) {
                drawableName = drawableName.replace(" ", "_");
            }
            int imageResource = context.getResources().getIdentifier(drawableName,
                    "drawable", context.getPackageName());
            return context.getResources().getDrawable(imageResource);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds the given number of days to today, and a negative count goes back. The result uses
     * "MMMM dd, yyyy" with the default locale's month names, which is the form getYMD2 reads back.
     */
    public static String generateExpireDate(int days) {
        String DATE_FORMAT_DATE = "MMMM dd, yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_YEAR, days);
            return dateFormat.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The index counts from zero like Calendar.MONTH, so 0 gives January and 11 gives December in
     * the default locale.
     */
    public static String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month];
    }

    public static long getSurveyDiff(String sdate) {
        String DATE_FORMAT_DATE = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(sdate);
            Date currentDate = new Date();
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(currentDate);
            // From today's midnight, so tomorrow is one day away at any hour.
            cal1.set(Calendar.HOUR_OF_DAY, 0);
            cal1.set(Calendar.MINUTE, 0);
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND, 0);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date);
            long milliseconds1 = cal2.getTimeInMillis();
            long milliseconds2 = cal1.getTimeInMillis();
            long diff = milliseconds1 - milliseconds2;
            // Gives the target date's midnight minus today's midnight, rounded, so today gives 0,
            // tomorrow 1 and yesterday -1.
            return Math.round(diff / (24 * 60 * 60 * 1000.0));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Runs the opposite way to getSurveyDiff: it takes now minus the date's midnight and truncates
     * by integer division. Any hour of the same day gives 0, and yesterday gives 1. A future date
     * gives 0 until it is more than a day ahead. This overload takes one yyyy-MM-dd value, while
     * the two-argument getDateDiff takes dd-MM-yyyy values.
     */
    public static long getDateDiff(String sdate) {
        String DATE_FORMAT_DATE = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(sdate);
            Date currentDate = new Date();
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(currentDate);
            long milliseconds1 = cal2.getTimeInMillis();
            long milliseconds2 = cal1.getTimeInMillis();
            long diff = milliseconds1 - milliseconds2;
            return diff / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Compares the parsed date's midnight with this instant, so today gives false and tomorrow
     * gives true. A parse failure also gives false.
     */
    public static boolean checkDateGreater(String sdate) {
        String DATE_FORMAT_DATE = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date selectedDate = dateFormat.parse(sdate);
            Date currentDate = new Date();
            if (selectedDate.after(currentDate)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Below API 23, or when the context or the array is null, returns true without checking,
     * because runtime permissions start at Android M. Otherwise every listed permission must be
     * granted, and an empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Removes one file if it exists and ignores the boolean from File.delete. A non-empty
     * directory is not removed this way; deleteDirectory handles that case.
     */
    public static void deleteFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call leaves Global._FOLDER under external storage empty: an existing folder is removed
     * with all its contents and then made again. Global._IMAGE_PATH lies inside that folder, and
     * mkdir makes only one level, so the image folder has to be created after its parent.
     */
    public static void createTempFolder() {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), Global._FOLDER);
            if (!file.exists()) {
                file.mkdir();
            } else {
                deleteDirectory(file);
                file.mkdir();
            }
            File pathFile = new File(Environment.getExternalStorageDirectory() + "/" + Global._IMAGE_PATH);
            if(!pathFile.exists()) {
                pathFile.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a File for the path only when something exists there; otherwise it returns null.
     */
    public static File getImageFile(String imgName) {
        try {
            File file = new File(imgName);
            if (file.exists()) {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works depth-first, removing children before the directory itself, because File.delete does
     * not remove a non-empty directory. listFiles returns null on an I/O error; looping over it
     * throws, and the catch ends the removal at that level.
     */
    public static void deleteDirectory(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return;
        }
        try {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    if(child != null) {
                        deleteDirectory(child);
                    }
                }
            }
            fileOrDirectory.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps exactly ".00" to "0.00", and maps null to "0.00" through the caught exception. Every
     * other string, including "", comes back unchanged.
     */
    public static String checkDouble(String stmount) {
        try {
            if(stmount.equals(".00")){
               return "0.00";
            } else {
               return stmount;
            }
        } catch(Exception e){
            return "0.00";
        }
    }

    /**
     * Returns the epoch milliseconds of local midnight for a yyyy-MM-dd date in the default zone,
     * or 0 on any failure.
     */
    public static long dateToMilliseconds(String strDate) {
        long dateInMilliseconds = 0;
        String DATE_FORMAT_DATE = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(strDate);
            dateInMilliseconds = date.getTime();

            new Date().getTime();
        } catch (Exception e) {
            return dateInMilliseconds;
        }
        return dateInMilliseconds;
    }

    /**
     * Multiplies dp by the display density and truncates through the int cast; for example, 10 dp
     * at density 2.75 gives 27 px.
     */
    public static int convertDpToPx(final Context context, final float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Compares the toString of each item without regard to case, and the first match wins. No
     * match returns 0, which looks the same as a match at position 0.
     */
    public static int getSpinnerIndex(Spinner spinner, String item) {
        try {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(item)) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Accepts dd/MM/yyyy or dd-MM-yyyy by turning slashes into dashes before it parses with an
     * English-locale formatter. Returns null when parsing fails.
     */
    public static Date getConvertDate(String delivery_date) {
        if (delivery_date.contains("/")) {
            delivery_date = delivery_date.replace("/", "-");
        }
        Date convertedCurrentDate = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            convertedCurrentDate = df.parse(delivery_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedCurrentDate;
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Parses dd-MM-yyyy and returns the full weekday name in the default locale. On a parse
     * failure it returns the input.
     */
    public static String getDateName(String stdate) {
        String DATE_FORMAT_DATE = "dd-MM-yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault());
        try {
            Date date = dateFormat.parse(stdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String weekDay = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
            return weekDay;
        } catch (ParseException e) {
            e.printStackTrace();
            return stdate;
        }
    }
}
