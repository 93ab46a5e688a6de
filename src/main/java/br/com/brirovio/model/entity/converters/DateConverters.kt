/*
 * Lets Room store a Date as a Long of epoch milliseconds and read it back, keeping null as null.
 */
package br.com.brirovio.model.entity.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverters {
    @TypeConverter
    fun toDate(value: Long?): Date? {
        return if (value != null) Date(value) else null
    }

    @TypeConverter
    fun toLong(date: Date?): Long? {
        return date?.time
    }
}
