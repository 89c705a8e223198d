/*
 * Room entity holding the fetched countries with their URLs, the current country code and an
 * expiry timestamp. The country list is stored as one JSON column through InitialConfigConverter.
 */
package com.bririmex.sdk.config

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Entity(tableName = "config", indices = [Index(value = ["id"], unique = true)])
class ConfigModel {
    class Country {
        @SerializedName("code")
        lateinit var code: String

        @SerializedName("url")
        lateinit var url: String
    }

    @PrimaryKey
    var id: Int = 0

    @SerializedName("timestamp")
    var timestamp: Long = 0

    @SerializedName("countries")
    @TypeConverters(InitialConfigConverter::class)
    var countries: ArrayList<Country> = ArrayList()

    /**
     * Set from RestClient.countryCode by ConfigRepository, not taken from the fetched data.
     */
    lateinit var currentCode: String

    /**
     * Codes match case-insensitively, lowercased with the root locale.
     */
    fun exists(cc: String): Boolean {
        for (country in countries) {
            if (country.code.lowercase(Locale.ROOT) == cc.lowercase(Locale.ROOT))
                return true
        }
        return false
    }

    /**
     * Uses the same scan as exists but returns the first matching country's url, for example the
     * one with code "Ab" when given "aB". With no match, or an empty list, it returns an empty
     * string.
     */
    fun existsUrl(cc: String): String {
        for (country in countries) {
            if (country.code.lowercase(Locale.ROOT) == cc.lowercase(Locale.ROOT))
                return country.url
        }
        return ""
    }
}
