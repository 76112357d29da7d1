/*
 * Converts the heart-rate reading list to and from one JSON string for greenDAO. The TypeToken
 * subclass keeps the element type, so Gson creates HeartRateData objects, not maps.
 */
package com.brirolor.database.converter;

import com.brirolor.database.bean.health.HeartRateData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * List&lt;HeartRateData&gt; 以 JSON 保存在一列中
 */
public class HeartRateDataConverter implements PropertyConverter<List<HeartRateData>, String> {
    /**
     * One Gson instance per converter, reused for every row.
     */
    private final Gson gson = new Gson();

    @Override
    public List<HeartRateData> convertToEntityProperty(String databaseValue) {
        // A null column value gives null; invalid JSON makes Gson throw JsonSyntaxException.
        return gson.fromJson(databaseValue, new TypeToken<List<HeartRateData>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<HeartRateData> entityProperty) {
        // Fields are written by name, so renaming a HeartRateData field leaves that value unread
        // in rows saved earlier. An empty list is stored as [].
        return gson.toJson(entityProperty);
    }
}
