/*
 * A Dialog rather than a popup: it is built with the "dialog" style and is not shown until the
 * caller calls show(). It presents a message, a notice text whose privacy-policy phrase is a
 * tappable span, and two buttons. The listener gets three distinct calls: xieyionClick for the
 * link, onClick for confirm after dismissal, and qixiaoonClick for cancel before dismissal.
 */
package com.dorlaria.driver.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dorlaria.driver.R;

/**
 * 提示对话框
 */
public class DialogxieyiHint extends Dialog {


    private View view;
    /**
     * Kept for the span's colour lookup in Clickable.
     */
    Context context;

    public DialogxieyiHint(Context context, String confStr, String msgStr, final setOnDialogClickListener onDialogClick) {
        super(context, R.style.dialog);
        this.context = context;
        view = getLayoutInflater().inflate(R.layout.pwxieyi_dialog, null, false);
        TextView msgTV = view.findViewById(R.id.pw_dialog_msg);
        msgTV.setText(msgStr);
        TextView confBtn = view.findViewById(R.id.pw_dialog_confirm);
        confBtn.setText(confStr);
        TextView tv = view.findViewById(R.id.tv_tishi);
        // A transparent highlight stops the tapped link from showing a coloured background.
        tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // The span offsets set below count characters of this literal, so editing the text means
        // recomputing them.
        SpannableString spannedString = new SpannableString("亲爱的用户，感谢您一直以来的支持！\n为了更好地保护您的权益，同时遵守相关监管要求，我们更新了《隐私政策》");
        View.OnClickListener onclick = new View.OnClickListener() {
            public void onClick(View widget) {
                onDialogClick.xieyionClick(widget);
            }
        };
        // 《隐私政策》部分可点击
        spannedString.setSpan(new Clickable(onclick), 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannedString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the link is
        // only coloured text.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        confBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onDialogClick.onClick(v);
            }
        });

        view.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClick.qixiaoonClick(view);
                dismiss();
            }
        });
        setContentView(view);
    }

    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法，设置字体颜色
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets only the colour and skips the base method, so the link is drawn in themeColor
            // without the default underline.
            ds.setColor(context.getResources().getColor(R.color.themeColor));
        }
    }

    public interface setOnDialogClickListener {
        void onClick(View view);

        void xieyionClick(View view);

        void qixiaoonClick(View view);

    }
}
