/*
 * Builds a Material bottom sheet from the dialog_msg_bottom layout, showing a title, a message, a
 * description and two buttons. The Builder gathers the texts and the two button listeners, with
 * each button's text set together with its listener. build() hands the Builder to the private
 * constructor, which copies everything into the views once. Either button calls its listener, if
 * one is set, and then always dismisses the sheet, so a listener cannot keep it open.
 */
package com.brirolor.fitpray.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brirolor.fitpray.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部弹出的提示对话框：标题、提示内容、说明，下面两个按钮（如 拒绝 / 允许）
 */
public class MsgBottomDialog extends BottomSheetDialog {

    private MsgBottomDialog(@NonNull Context context, Builder builder) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_msg_bottom, null);
        ((TextView) root.findViewById(R.id.msg_dialog_title_tv)).setText(builder.title);
        ((TextView) root.findViewById(R.id.msg_dialog_msg_tv)).setText(builder.msg);
        ((TextView) root.findViewById(R.id.msg_dialog_des_tv)).setText(builder.des);
        TextView cancelTv = root.findViewById(R.id.msg_dialog_cancel_tv);
        // This text stays null if setOnCancelClickListener was never called, and a TextView shows
        // null as empty text.
        cancelTv.setText(builder.cancelText);
        TextView confirmTv = root.findViewById(R.id.msg_dialog_confirm_tv);
        confirmTv.setText(builder.confirmText);
        // Each button hands the dialog to its listener (if any), then closes it.
        cancelTv.setOnClickListener(v -> {
            if (builder.cancelClickListener != null) {
                builder.cancelClickListener.onClick(this);
            }
            // Dismissing after the listener lets the listener still use the dialog while it is
            // open.
            dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            if (builder.confirmClickListener != null) {
                builder.confirmClickListener.onClick(this);
            }
            dismiss();
        });
        setContentView(root);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String msg;
        private String des;
        private String cancelText;
        private String confirmText;
        /**
         * Either listener may be null; that button then only closes the sheet.
         */
        private OnClickListener cancelClickListener;
        private OnClickListener confirmClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setDes(String des) {
            this.des = des;
            return this;
        }

        /**
         * The label and the handler are set together, so a button with text but no handler takes
         * null as its listener.
         */
        public Builder setOnCancelClickListener(String text, OnClickListener listener) {
            this.cancelText = text;
            this.cancelClickListener = listener;
            return this;
        }

        public Builder setOnConfirmClickListener(String text, OnClickListener listener) {
            this.confirmText = text;
            this.confirmClickListener = listener;
            return this;
        }

        public MsgBottomDialog build() {
            return new MsgBottomDialog(context, this);
        }
    }

    public interface OnClickListener {
        void onClick(MsgBottomDialog dialog);
    }
}
