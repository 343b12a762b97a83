/*
 * Stores a Weather as its weatherName string and looks it up again through Weather.init, whose
 * result is nullable, so code reading a row must handle a null Weather.
 */
package net.evvoro.evvoro.data.local.room.converter

import net.evvoro.evvoro.domain.enums.Weather

/*
    Convert data type "Weather" for room entity property and database value.
 */
object WeatherConverter{
        @JvmStatic
        fun convertToEntityProperty(value: String): Weather? {
            return Weather.init(value)
        }

        @JvmStatic
        fun convertToDatabaseValue(weather: Weather): String {
            return weather.weatherName
        }

}
