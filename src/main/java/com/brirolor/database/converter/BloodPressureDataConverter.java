/*
 * Converts the blood-pressure reading list to and from one JSON string for greenDAO. The TypeToken
 * subclass keeps the element type, so each element is rebuilt as a BloodPressureData object.
 */
package com.brirolor.database.converter;

import com.brirolor.database.bean.health.BloodPressureData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * List&lt;BloodPressureData&gt; 以 JSON 保存在一列中
 */
public class BloodPressureDataConverter implements PropertyConverter<List<BloodPressureData>, String> {
    /**
     * A single Gson instance reused for every conversion made by this converter.
     */
    private final Gson gson = new Gson();

    @Override
    public List<BloodPressureData> convertToEntityProperty(String databaseValue) {
        // Null input gives null, and malformed JSON throws JsonSyntaxException, so a damaged
        // column fails when the row is loaded.
        return gson.fromJson(databaseValue, new TypeToken<List<BloodPressureData>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<BloodPressureData> entityProperty) {
        // Written by field name, so renaming bpH or bpL leaves those values unread in rows stored
        // earlier.
        return gson.toJson(entityProperty);
    }
}
