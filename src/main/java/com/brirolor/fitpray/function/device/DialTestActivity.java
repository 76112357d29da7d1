/*
 * Lists the .bin files found in the app's "dial test" folder and pushes the tapped one to the
 * watch. init fills dialList once, sorted, and the inline adapter and the click listener both read
 * from that list by position. pushDial starts an OTAUtils transfer only while the device is idle
 * and reports the result with toasts, which it shows on the UI thread.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.ota.OTAUtils;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.function.device.bean.DialBean;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表盘测试：列出 files/dial test/ 下的表盘文件（.bin），点击后用 OTAUtils 按表盘（主 5，次 1）推送到手表。
 */
public class DialTestActivity extends BaseActivity {

    /**
     * Filled once in init and read by the adapter and click listener by position; it is not
     * changed afterwards.
     */
    private final List<DialBean> dialList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dial_test;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitleBold(R.string.device_dial_test, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        // A folder under the app's internal files directory; its name contains a space.
        File dir = new File(getFilesDir(), "dial test");
        // listFiles returns null when the folder is missing or cannot be read, which the null
        // check handles.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".bin"));
        if (files != null) {
            // Sorted by path, and so by file name inside this one folder, giving a stable list
            // order.
            Arrays.sort(files);
            for (File file : files) {
                // replace strips every ".bin", not just the suffix: "a.bin.bin" shows as "a".
                // Every entry uses the same placeholder preview.
                dialList.add(new DialBean(R.mipmap.img_device, file.getAbsolutePath(), file.getName().replace(".bin", "")));
            }
        }
        // The empty message includes the folder's absolute path, so testers know where to copy
        // files.
        if (dialList.isEmpty()) {
            TextView emptyTv = findViewById(R.id.dial_test_empty_tv);
            emptyTv.setText(getString(R.string.device_dial_test_empty, dir.getAbsolutePath()));
            emptyTv.setVisibility(View.VISIBLE);
        }
        ListView listView = findViewById(R.id.dial_test_lv);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return dialList.size();
            }

            @Override
            public Object getItem(int position) {
                return dialList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is offered and inflates only when none is.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_dial_test, parent, false);
                }
                DialBean bean = dialList.get(position);
                ((ImageView) convertView.findViewById(R.id.item_dial_test_img)).setImageResource(bean.getPreviewId());
                ((TextView) convertView.findViewById(R.id.item_dial_test_name_tv)).setText(bean.getDialName());
                return convertView;
            }
        });
        // Position maps straight into dialList because the adapter shows it in the same order.
        listView.setOnItemClickListener((parent, itemView, position, id) -> pushDial(dialList.get(position)));
    }

    private void pushDial(DialBean bean) {
        // A busy device makes the tap do nothing, with no message.
        if (!BleUtils.isDeviceIdle()) {
            return;
        }
        // The last flag and both byte arguments are passed to OTAUtils unchanged; the file path
        // and dial name come from the tapped entry.
        new OTAUtils(this, (byte) 5, (byte) 1, bean.getFilePath(), bean.getDialName(), true).setCallback(new OTAUtils.Callback() {
            @Override
            public void OTAError() {
                // Posted with runOnUiThread so the toast appears on the main thread whichever
                // thread reports the result.
                runOnUiThread(() -> ToastTool.showNormalShort(DialTestActivity.this, R.string.device_push_fail));
            }

            @Override
            public void OTAFinish() {
                runOnUiThread(() -> ToastTool.showNormalShort(DialTestActivity.this, R.string.device_push_success));
            }

            // Progress is ignored; only the final result is shown.
            @Override
            public void progress(int p) {
            }
        });
    }
}
