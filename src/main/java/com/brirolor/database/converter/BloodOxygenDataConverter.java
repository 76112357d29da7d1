/*
 * Converts a whole list of blood-oxygen readings to one JSON string for a greenDAO column and
 * back. The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
 * BloodOxygenData objects rather than generic maps.
 */
package com.brirolor.database.converter;

import com.brirolor.database.bean.health.BloodOxygenData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * List&lt;BloodOxygenData&gt; 以 JSON 保存在一列中
 */
public class BloodOxygenDataConverter implements PropertyConverter<List<BloodOxygenData>, String> {
    /**
     * One Gson instance per converter, reused for every row.
     */
    private final Gson gson = new Gson();

    @Override
    public List<BloodOxygenData> convertToEntityProperty(String databaseValue) {
        // A null column value gives null; text that is not valid JSON makes Gson throw
        // JsonSyntaxException.
        return gson.fromJson(databaseValue, new TypeToken<List<BloodOxygenData>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<BloodOxygenData> entityProperty) {
        // Fields are written by name, so renaming a field in BloodOxygenData leaves that value
        // unread in rows saved earlier. An empty list is stored as [].
        return gson.toJson(entityProperty);
    }
}
