/*
 * Firmware update check result from getOtaUpdateInfo or get5610OtaUpdateInfo. binList holds one
 * BinListDTO per firmware file, with its id, part_id, download link binFile, version, status,
 * sourceId and otaId. showTips is an int sent alongside the list.
 */
package com.brirolor.fitpray.network.bean;

import java.util.List;

/**
 * 固件升级信息; binList 为空表示已是最新
 */
public class OtaUpdateInfo {
    private List<BinListDTO> binList;
    private int showTips;

    public List<BinListDTO> getBinList() {
        return binList;
    }

    public int getShowTips() {
        return showTips;
    }

    public static class BinListDTO {
        /**
         * This id is a String, while sourceId and otaId are ints.
         */
        private String id;
        private int part_id;
        private String binFile;
        private int sourceId;
        private int version;
        private int status;
        private int otaId;

        public String getId() {
            return id;
        }

        public int getPart_id() {
            return part_id;
        }

        public String getBinFile() {
            return binFile;
        }

        public int getSourceId() {
            return sourceId;
        }

        public int getVersion() {
            return version;
        }

        public int getStatus() {
            return status;
        }

        public int getOtaId() {
            return otaId;
        }
    }
}
