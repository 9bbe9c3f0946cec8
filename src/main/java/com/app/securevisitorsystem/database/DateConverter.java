/*
 * Room converters that store Date values as epoch-millisecond Long columns and back, passing null
 * through both ways.
 */
package com.app.securevisitorsystem.database;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {

    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
