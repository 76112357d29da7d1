/*
 * Builds a Material bottom sheet from the dialog_bottom layout, with a title, a cancel action, a
 * confirm action and an optional content view placed in a frame. The Builder collects the title,
 * content and confirm listener, and build() hands the Builder to the private constructor, which
 * reads these values once. Builder changes made after build() do not reach that dialog.
 */
package com.brirolor.fitpray.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brirolor.fitpray.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部弹出的对话框: 标题栏 (取消 / 标题 / 确定) 下面放调用方的内容 View
 */
public class BottomDialog extends BottomSheetDialog {

    private BottomDialog(@NonNull Context context, Builder builder) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        TextView titleTv = root.findViewById(R.id.bottom_dialog_title_tv);
        titleTv.setText(builder.title);
        FrameLayout contentFl = root.findViewById(R.id.bottom_dialog_content_fl);
        // Without a content view the frame stays empty.
        if (builder.contentView != null) {
            contentFl.addView(builder.contentView);
        }
        // Cancel only dismisses; no listener is called.
        root.findViewById(R.id.bottom_dialog_cancel_tv).setOnClickListener(v -> dismiss());
        // Confirm hands the dialog to the listener, then closes it.
        root.findViewById(R.id.bottom_dialog_confirm_tv).setOnClickListener(v -> {
            if (builder.confirmClickListener != null) {
                builder.confirmClickListener.onConfirmClick(this);
            }
            dismiss();
        });
        // The root was inflated with a null parent, so its own root layout attributes are not
        // applied; setContentView places it in the sheet.
        setContentView(root);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private String title;
        private OnConfirmClickListener confirmClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public BottomDialog build() {
            return new BottomDialog(context, this);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(BottomDialog dialog);
    }
}
