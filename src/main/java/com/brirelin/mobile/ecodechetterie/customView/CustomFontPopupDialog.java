/*
 * Builds dialogs by hand so that every text view and button uses the app's custom typeface. The
 * Builder collects a title, message, content view and up to two buttons. create then assembles a
 * vertical layout and wires each button to its listener without closing the dialog.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Popup in the app's font: optional title, message or content view, and buttons whose listeners
 * decide themselves when the popup closes (a tap does not dismiss it).
 */
public class CustomFontPopupDialog extends Dialog {

    public CustomFontPopupDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to empty, so a dialog built without setTitle has no title bar.
         */
        private String title = "";
        private String message;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomFontPopupDialog create() {
            final CustomFontPopupDialog dialog = new CustomFontPopupDialog(context);
            Typeface font = FontOverride.applyCustomFont(context, Typeface.NORMAL);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Converts 16 dp to pixels for the padding; at density 2.0 this is 32 px on each side.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            // requestWindowFeature only takes effect before content is set, which is why this runs
            // ahead of setContentView below.
            if (title == null || title.isEmpty()) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } else {
                dialog.setTitle(title);
            }
            // The message, when given, sits above the custom content view; both may be shown
            // together.
            if (message != null) {
                TextView text = new TextView(context);
                text.setTypeface(font);
                text.setText(message);
                layout.addView(text);
            }
            if (contentView != null) {
                layout.addView(contentView);
            }
            // The button row keeps the default horizontal orientation, and the negative button is
            // added first so it appears to the left of the positive one.
            LinearLayout buttons = new LinearLayout(context);
            addButton(dialog, buttons, font, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, font, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            layout.addView(buttons);
            dialog.setContentView(layout);
            return dialog;
        }

        private void addButton(final CustomFontPopupDialog dialog, LinearLayout buttons, Typeface font, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A button with no text is not created at all, so omitting setNegativeButton gives a
            // single-button row and omitting both leaves the row empty.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setTypeface(font);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog and the BUTTON_ constant, so it can call
                    // dismiss itself; a button with text but no listener does nothing when tapped.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            buttons.addView(button);
        }
    }
}
