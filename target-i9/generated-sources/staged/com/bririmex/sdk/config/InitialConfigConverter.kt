package com.bririmex.sdk.config

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InitialConfigConverter {
    /**
     * Room stores the countries list as one JSON string column.
     */
    @TypeConverter
    fun fromString(value: String): ArrayList<ConfigModel.Country> {
        // TypeToken keeps the generic element type that erasure would lose.
        val mapType = object : TypeToken<ArrayList<ConfigModel.Country?>?>() {}.type
        return Gson().fromJson(value,mapType)
    }

    @TypeConverter
    fun fromStringMap(map: ArrayList<ConfigModel.Country>): String {
        return Gson().toJson(map)
    }
}
