/*
 * Stores a list of SleepPartData in one string column as JSON. greenDAO calls
 * convertToDatabaseValue when it writes an entity and convertToEntityProperty when it reads one.
 * Both directions go through the same Gson instance.
 */
package com.brirolor.database.converter;

import com.brirolor.database.bean.health.SleepPartData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * List&lt;SleepPartData&gt; 以 JSON 保存在一列中
 */
public class SleepPartDataConverter implements PropertyConverter<List<SleepPartData>, String> {
    /**
     * Gson is thread-safe, so one instance serves every conversion this converter runs.
     */
    private final Gson gson = new Gson();

    @Override
    public List<SleepPartData> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the element type at run time, so Gson builds
        // SleepPartData objects rather than generic maps.
        return gson.fromJson(databaseValue, new TypeToken<List<SleepPartData>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SleepPartData> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
