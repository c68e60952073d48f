package com.aldevan.livecricket.thoptv.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateConverter {

    // Formats a time given in milliseconds since the epoch
    public static String FormatDate(String pattern, String millis) {
        // millis must parse as a long, else NumberFormatException. The date is formatted in the
        // default time zone with English names.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(Long.parseLong(millis)));
    }
}
