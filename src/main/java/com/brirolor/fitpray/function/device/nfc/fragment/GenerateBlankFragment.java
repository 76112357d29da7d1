/*
 * Runs a timed, simulated progress display for generating a blank NFC card, then a dialog that
 * opens the card editor. init loads the animated image and shows 0%, but nothing advances until a
 * caller invokes startGenerate. That call starts a main-thread runnable that raises the percentage
 * until it reaches 100, then shows the dialog. The dialog's confirm button launches
 * EditNfcCardActivity with isAddCard set and finishes the host activity. onDestroy removes any
 * pending tick so none runs after the fragment is gone.
 */
package com.brirolor.fitpray.function.device.nfc.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.function.device.nfc.activity.EditNfcCardActivity;

/**
 * 生成空白卡
 */
public class GenerateBlankFragment extends BaseFragment {
    @BindView(R.id.generate_blank_gif_img)
    ImageView gifImg;
    @BindView(R.id.generate_blank_tv)
    TextView generatingTv;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int progress = 0;

    private AlertDialog alertDialog;

    /**
     * Each tick adds 2, so from 0 the ticks show 2% up to 98% (49 ticks), and the 50th reaches
     * 100, shows 100% and the dialog. That is about 5.4 s after startGenerate: 500 ms, then 49
     * delays of 100 ms.
     */
    private final Runnable progressRun = new Runnable() {
        @Override
        public void run() {
            progress += 2;
            if (progress < 100) {
                setProgress(progress);
                handler.postDelayed(this, 100);
            } else {
                setProgress(100);
                showDialog();
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_generate_blank;
    }

    @Override
    protected void init() {
        Glide.with(this).load(R.drawable.img_nfc_blank_card).into(gifImg);
        setProgress(0);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(progressRun);
        super.onDestroy();
    }

    /**
     * 开始进度条运动
     */
    public void startGenerate() {
        handler.postDelayed(progressRun, 500);
    }

    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_nfc_blank_generated, null);
        // The listener reads alertDialog when the button is clicked; by then the field is set,
        // because the dialog is created before it is shown.
        view.findViewById(R.id.nfc_blank_generated_confirm_tv).setOnClickListener(v -> {
            alertDialog.dismiss();
            Intent intent = new Intent(mActivity, EditNfcCardActivity.class);
            intent.putExtra("isAddCard", true);
            startActivity(intent);
            mActivity.finish();
        });
        // Non-cancelable, so back or outside taps do nothing and the confirm button is the only
        // way out of this screen.
        alertDialog = new AlertDialog.Builder(mActivity)
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = alertDialog.getWindow();
        // Zero padding and a transparent window background let the inflated layout's own shape be
        // the whole visible dialog.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    /**
     * 设置进度条
     *
     * @param p 进度值
     */
    private void setProgress(int p) {
        // For p = 42 the text is the localized label followed by "...42%".
        generatingTv.setText(getString(R.string.nfc_blank_generating) + "..." + p + "%");
    }
}
