/*
 * The two methods are inverses: fromTimestamp(0L) gives the epoch Date, and dateToTimestamp on
 * that Date gives 0L again.
 */
package app.itv.support;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores dates in the database as epoch milliseconds; null stays null both ways.
 */
public class DateConverter {
  @TypeConverter
  public Date fromTimestamp(Long value) {
    return value == null ? null : new Date(value);
  }

  @TypeConverter
  public Long dateToTimestamp(Date date) {
    return date == null ? null : date.getTime();
  }
}
