/*
 * Lists the numbered .bin files in the app's private "ota test" folder and sends them to the watch
 * in one run. init scans and sorts the folder, reads each file's part number from the leading
 * digits of its name, and keeps the resulting OtaBean list in sfOtaBean. The start button hands
 * that list to MultipleOTAUtils and shows its progress and result.
 */
package com.brirolor.fitpray.function.device;

import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.bean.OtaBean;
import com.brirolor.fitpray.ble.ota.MultipleOTAUtils;
import com.brirolor.fitpray.ble.ota.OTAUtils;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.function.device.bean.SFOtaBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 固件测试：files/ota test/ 下的固件文件，文件名以固件部分编号开头（1 主程序、2 设置、3 内部资源、4 外部资源、
 * 5 提示音、6 DSP XIP、7 DSP 代码，如 "1_main.bin"），按编号依次用 MultipleOTAUtils 升级到手表。
 */
public class OtaTestActivity extends BaseActivity {

    private SFOtaBean sfOtaBean;
    private TextView progressTv;
    private Button startBtn;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ota_test;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitleBold(R.string.device_ota_test, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        progressTv = findViewById(R.id.ota_test_progress_tv);
        startBtn = findViewById(R.id.ota_test_start_btn);

        File dir = new File(getFilesDir(), "ota test");
        // Every kept name starts with a digit, so the scan below always finds one. listFiles
        // returns null when the folder is absent; the list then stays empty and the start button
        // stays disabled.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".bin") && Character.isDigit(name.charAt(0)));
        List<OtaBean> pathList = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        if (files != null) {
            // Sorting compares the paths as text, so the list follows the file names, for example
            // 1_main.bin before 2_set.bin.
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                int end = 0;
                // For "12_res.bin" the scan stops with end at 2, so the part is 12. The ".bin"
                // ending means a non-digit is always reached before the end of the name.
                while (Character.isDigit(name.charAt(end))) {
                    end++;
                }
                pathList.add(new OtaBean((byte) 1, (byte) Integer.parseInt(name.substring(0, end)), file.getAbsolutePath(), name, 0, 0));
                names.append(name).append('\n');
            }
        }
        sfOtaBean = new SFOtaBean(pathList);
        ((TextView) findViewById(R.id.ota_test_files_tv)).setText(pathList.isEmpty()
                ? getString(R.string.device_ota_test_empty, dir.getAbsolutePath()) : names.toString().trim());
        startBtn.setEnabled(!pathList.isEmpty());
        startBtn.setOnClickListener(v -> startOta());
    }

    private void startOta() {
        // Returns without any message while the device is busy.
        if (!BleUtils.isDeviceIdle()) {
            return;
        }
        // The button stays disabled during the run and after success; only OTAError enables it
        // again.
        startBtn.setEnabled(false);
        new MultipleOTAUtils(this, sfOtaBean.getPathList(), new OTAUtils.Callback() {
            @Override
            public void OTAError() {
                // Each callback changes views, so each one is posted to the UI thread.
                runOnUiThread(() -> {
                    progressTv.setText(R.string.device_ota_test_fail);
                    startBtn.setEnabled(true);
                });
            }

            @Override
            public void OTAFinish() {
                runOnUiThread(() -> progressTv.setText(R.string.device_ota_test_success));
            }

            @Override
            public void progress(int p) {
                runOnUiThread(() -> progressTv.setText(p + "%"));
            }
        });
    }
}
