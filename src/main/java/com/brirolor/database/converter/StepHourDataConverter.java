/*
 * Stores a list of StepHourData in one string column as JSON. greenDAO calls
 * convertToDatabaseValue on write and convertToEntityProperty on read, and both share one Gson
 * instance.
 */
package com.brirolor.database.converter;

import com.brirolor.database.bean.health.StepHourData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * List&lt;StepHourData&gt; 以 JSON 保存在一列中
 */
public class StepHourDataConverter implements PropertyConverter<List<StepHourData>, String> {
    /**
     * A single Gson is reused because Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();

    @Override
    public List<StepHourData> convertToEntityProperty(String databaseValue) {
        // Without the TypeToken, Gson would fill the list with generic maps instead of
        // StepHourData elements.
        return gson.fromJson(databaseValue, new TypeToken<List<StepHourData>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<StepHourData> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
