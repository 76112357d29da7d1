package com.brirolor.fitpray.server;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The firmware catalogue of data/ota.json: for a watch's unique_code (and product_code) its show_tips and the
 * parts to download (files under data/files); an unknown watch has no update. Download reports are kept.
 */
public class OtaEndpoints {

    private final BackendServer server;
    private final List<Map<String, Object>> firmware;
    public final List<Map<String, String>> reports = new ArrayList<>();

    OtaEndpoints(BackendServer server) {
        this.server = server;
        try (Reader reader = new FileReader(new File(server.dataDir, "ota.json"))) {
            firmware = BackendServer.GSON.fromJson(reader, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.route("GET", "api/ota/update_info", this::updateInfo);
        server.route("GET", "api/ota/update_info_5610", this::updateInfo);
        server.route("POST", "api/ota/down_finish", this::report);
        server.route("POST", "api/ota/down_error", this::report);
    }

    // OtaUpdateInfo
    @SuppressWarnings("unchecked")
    private Object updateInfo(Call call) throws Fail {
        String uniqueCode = call.require("unique_code");
        List<Object> binList = new ArrayList<>();
        Object showTips = 0;
        for (Map<String, Object> entry : firmware) {
            Object product = entry.get("product_code");
            if (uniqueCode.equals(entry.get("unique_code")) && (product == null || product.equals(call.param("product_code")))) {
                showTips = ((Number) entry.get("show_tips")).intValue();
                for (Map<String, Object> bin : (List<Map<String, Object>>) entry.get("bins")) {
                    Map<String, Object> dto = new LinkedHashMap<>();
                    for (Map.Entry<String, Object> field : bin.entrySet()) {
                        Object value = field.getValue();
                        dto.put(field.getKey(), value instanceof Double ? (Object) ((Double) value).intValue() : value);
                    }
                    dto.put("binFile", server.url((String) bin.get("binFile")));
                    binList.add(dto);
                }
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("binList", binList);
        bean.put("showTips", showTips);
        return bean;
    }

    // ota_id, bin_id, version, user_uid (and msg for an error), from the login
    private Object report(Call call) throws Fail {
        call.account();
        reports.add(new LinkedHashMap<>(call.params));
        return null;
    }
}
