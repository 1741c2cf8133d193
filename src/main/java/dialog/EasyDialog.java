/*
 * Builds and shows a simple alert with up to two buttons from an inflated layout. Builder setters
 * fill a Params holder. build inflates the layout, creates an AlertDialog around it, hides the
 * header, message and button views that have no content, wires the clicks and returns an
 * EasyDialog that wraps the dialog stored in Params. show then displays it and sets a fixed window
 * width centered on screen, while dismiss closes it when present. build must run before the
 * EasyDialog is made, because its constructor takes the dialog from Params.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bravarex.widget.R;

public class EasyDialog implements EasyDialogContract {
    /**
     * Copied from Params at construction; it is null when the builder has not created a dialog
     * yet.
     */
    public Dialog dialog;
    public Context mContext;

    public EasyDialog(Context context, Builder builder) {
        this.mContext = context;
        // Reads the dialog once, so a later change to params.dialog does not reach this instance.
        this.dialog = builder.params.dialog;
    }

    public void dismiss() {
        Dialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
    }

    public void show() {
        // 310dp converted to pixels for the dialog width
        int dp = (int) (this.mContext.getResources().getDisplayMetrics().density * ((float) 310) + 0.5f);
        Dialog current = this.dialog;
        if (current != null) {
            current.show();
            WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
            // Gravity 17 centers the window, height -2 wraps its content, and the width is the
            // pixel value computed above.
            attributes.gravity = 17;
            attributes.width = dp;
            attributes.height = -2;
            this.dialog.getWindow().setAttributes(attributes);
            return;
        }
        // Unlike dismiss, which ignores a missing dialog, show throws when there is none.
        throw new RuntimeException("easy dialog can not be null");
    }

    public static class Builder {
        /**
         * Each builder owns one Params; the setters change it and return this for chaining.
         */
        public Params params = new Params();

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setLeftText(String text) {
            params.leftText = text;
            return this;
        }

        public Builder setRightText(String text) {
            params.rightText = text;
            return this;
        }

        public Builder setLeftListener(OnButtonClickListener listener) {
            params.leftListener = listener;
            return this;
        }

        public Builder setRightListener(OnButtonClickListener listener) {
            params.rightListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public EasyDialog build(Context context) {
            // Every findViewById result is cast to a specific widget class, so the layout must
            // provide these ids with matching types.
            View inflate = LayoutInflater.from(context).inflate(R.layout.widget_common_dialog_layout, null);
            LinearLayout dialogView = (LinearLayout) inflate;
            View rlHeader = dialogView.findViewById(R.id.rl_header);
            RelativeLayout headerLayout = (RelativeLayout) rlHeader;
            View tvTitle = dialogView.findViewById(R.id.tv_title);
            TextView titleView = (TextView) tvTitle;
            View tvSubTitle = dialogView.findViewById(R.id.tv_sub_title);
            TextView subTitleView = (TextView) tvSubTitle;
            View ivHeaderLeft = dialogView.findViewById(R.id.iv_header_left);
            ImageView leftIconView = (ImageView) ivHeaderLeft;
            View ivHeaderRight = dialogView.findViewById(R.id.iv_header_right);
            ImageView rightIconView = (ImageView) ivHeaderRight;
            View flContent = dialogView.findViewById(R.id.fl_content);
            FrameLayout contentLayout = (FrameLayout) flContent;
            View tvContent = dialogView.findViewById(R.id.tv_content);
            TextView messageView = (TextView) tvContent;
            View llBottom = dialogView.findViewById(R.id.ll_bottom);
            LinearLayout bottomLayout = (LinearLayout) llBottom;
            View bottomDivider = dialogView.findViewById(R.id.view_bottom_divider);
            View tvLeft = dialogView.findViewById(R.id.tv_left);
            TextView leftButton = (TextView) tvLeft;
            View tvRight = dialogView.findViewById(R.id.tv_right);
            TextView rightButton = (TextView) tvRight;
            View choiceDivider = dialogView.findViewById(R.id.view_choice_divider);
            // The background is reloaded from resources on every build, which overwrites any value
            // already placed in Params.
            this.params.background = ContextCompat.getDrawable(context, R.drawable.widget_common_dialog_color);
            Params builderParams = this.params;
            // The dialog is written into Params before the EasyDialog is created, because the
            // EasyDialog constructor reads it from there.
            builderParams.dialog = new AlertDialog.Builder(context).setView(dialogView).create();
            this.params.dialog.setCancelable(this.params.cancelable);
            Window window = this.params.dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
            if (this.params.background != null) {
                dialogView.setBackground(this.params.background);
            }
            // An empty or null title hides the whole header; a titleColor of 0 keeps the layout's
            // own color.
            if (!TextUtils.isEmpty(this.params.title)) {
                titleView.setVisibility(0);
                titleView.setText(this.params.title);
                if (this.params.titleColor != 0) {
                    titleView.setTextColor(this.params.titleColor);
                }
            } else {
                headerLayout.setVisibility(8);
            }
            if (!TextUtils.isEmpty(null)) {
                subTitleView.setVisibility(0);
                subTitleView.setText(null);
            } else {
                subTitleView.setVisibility(8);
            }
            leftIconView.setVisibility(8);
            rightIconView.setVisibility(8);
            // Both icons were just hidden, so the header stays visible only when a title is shown.
            if (titleView.getVisibility() == 8 && leftIconView.getVisibility() == 8 && rightIconView.getVisibility() == 8) {
                headerLayout.setVisibility(8);
            }
            // Without a message the text view is hidden; a contentView, when set, hides it anyway
            // and is added to the content frame.
            if (!TextUtils.isEmpty(this.params.message)) {
                messageView.setText(this.params.message);
            } else {
                messageView.setVisibility(8);
            }
            // A custom content view replaces the plain message text
            if (this.params.contentView != null) {
                messageView.setVisibility(8);
                contentLayout.addView(this.params.contentView);
            }
            EasyDialog easyDialog = new EasyDialog(context, this);
            // A button with empty text is hidden. With text but no listener, a click only
            // dismisses. With a listener, the listener gets the EasyDialog and nothing dismisses
            // it unless the listener does.
            if (!TextUtils.isEmpty(this.params.leftText)) {
                leftButton.setText(this.params.leftText);
                if (this.params.leftListener != null) {
                    leftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener is read from Params at click time, so replacing it on
                            // the builder after build changes what the click calls.
                            Builder.this.params.leftListener.onClick(easyDialog);
                        }
                    });
                } else {
                    leftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            easyDialog.dismiss();
                        }
                    });
                }
            } else {
                leftButton.setVisibility(8);
            }
            if (!TextUtils.isEmpty(this.params.rightText)) {
                rightButton.setText(this.params.rightText);
                if (this.params.rightListener != null) {
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Builder.this.params.rightListener.onClick(easyDialog);
                        }
                    });
                } else {
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            easyDialog.dismiss();
                        }
                    });
                }
            } else {
                rightButton.setVisibility(8);
            }
            // Footer rule: when both buttons are visible the middle divider shows; when neither
            // is, the footer and its divider are hidden; when exactly one is, only the middle
            // divider is hidden.
            if (leftButton.getVisibility() == 0 && rightButton.getVisibility() == 0) {
                choiceDivider.setVisibility(0);
            } else if (leftButton.getVisibility() == 8 && rightButton.getVisibility() == 8) {
                bottomLayout.setVisibility(8);
                bottomDivider.setVisibility(8);
            } else {
                choiceDivider.setVisibility(8);
            }
            return easyDialog;
        }

        /**
         * Holder for the builder settings; cancelable defaults to true, and titleColor 0 means no
         * override.
         */
        public static class Params {
            public Drawable background;
            public CharSequence message;
            public String rightText;
            public View contentView = null;
            public String title = null;
            public int titleColor = 0;
            public String leftText = null;
            public OnButtonClickListener leftListener = null;
            public OnButtonClickListener rightListener = null;
            public boolean cancelable = true;
            /**
             * Set by build; null until build runs.
             */
            public Dialog dialog;
        }
    }
}
