package com.norrevio.justpiece.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norrevio.justpiece.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(@NonNull Context context) {
        super(context);
        // Cancelable from construction, so back press can close it even before onCreate runs.
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set transparent background
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // requestWindowFeature must run before setContentView below. The framework throws if a
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set dialog width and height
        getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Allow dialog to be canceled
        setCancelable(true);

        // Set background dimming to 1 to black out the rest of the screen
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // dimAmount ranges from 0 to 1, and 1 dims the rest of the screen fully.
        params.dimAmount = 1;
        getWindow().setAttributes(params);

        // Set dialog content view
        setContentView(R.layout.dialog_progress);
    }
}
