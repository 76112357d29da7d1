package com.brirolor.fitpray.ble.ota;

import android.content.Context;

import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.ble.bean.OtaBean;
import com.brirolor.fitpray.network.bean.OtaUpdateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 5610 固件升级：MultipleOTAUtils 走 5610 DFU 服务，每个文件开始时回调 otaPart(第几个, 共几个)。
 * The server's bin list gives each file's ids and version for the download reports.
 */
public class Cus5610OTAUtils extends MultipleOTAUtils {
    private final Callback callback;
    private final int total;
    private int part = 1;
    private boolean ready;

    public Cus5610OTAUtils(Context context, List<OtaUpdateInfo.BinListDTO> binList, List<OtaBean> list, Callback callback) {
        super(context, withBinInfo(binList, list), callback, Cus5610OTANotifyWriteUtils.getInstance());
        this.callback = callback;
        this.total = list == null ? 0 : list.size();
    }

    /**
     * Each file takes the ids and version of the bin with its part id.
     */
    private static List<OtaBean> withBinInfo(List<OtaUpdateInfo.BinListDTO> binList, List<OtaBean> list) {
        if (list == null || binList == null) return list;
        List<OtaBean> beans = new ArrayList<>();
        for (OtaBean bean : list) {
            OtaBean withInfo = bean;
            for (OtaUpdateInfo.BinListDTO bin : binList) {
                if (bin.getPart_id() == bean.getSecondCommandId()) {
                    withInfo = new OtaBean(bean.getMainCommandId(), bean.getSecondCommandId(), bean.getFilePath(), bin.getId(), bin.getVersion(), bin.getOtaId());
                }
            }
            beans.add(withInfo);
        }
        return beans;
    }

    @Override
    public void onOTAStart() {
        if (callback != null) callback.otaPart(part, total);
        super.onOTAStart();
    }

    /**
     * The 5610 DFU notifications are on: the writer is ready (MainActivity readies the generic OTA writer).
     */
    @Override
    public void onNotifySuccess(String uuid) {
        // once: the link's own notify request after the DFU connect may report too
        if (!ready && BleConstants.OTANotifyUuid5610.equalsIgnoreCase(uuid)) {
            ready = true;
            Cus5610OTANotifyWriteUtils.getInstance().setOTAReady();
        }
    }

    @Override
    public void onOTAFinish() {
        part++;
        super.onOTAFinish();
    }

    public interface Callback extends OTAUtils.Callback {
        void otaPart(int index, int total);
    }
}
