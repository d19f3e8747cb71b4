// Stand-in for the unserved showhidepasswordedittext library: a password field with an eye icon
// at its end; a tap on the icon shows or hides the password.
package com.scottyab.showhidepasswordedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class ShowHidePasswordEditText extends AppCompatEditText {
    private static final int ALPHA_HIDDEN = 110;
    private static final int ALPHA_SHOWN = 255;

    private boolean shown;
    private Drawable icon;

    public ShowHidePasswordEditText(Context context) {
        super(context);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        // This stub marks the state with one system icon, dimmed or at full alpha. The library
        // shows separate show and hide drawables, which a layout can set, and this stub does not
        // read them.
        Drawable drawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_view);
        if (drawable != null) {
            // A drawable of its own, so the alpha that marks the state is not shared.
            icon = drawable.mutate();
            icon.setAlpha(ALPHA_HIDDEN);
            Drawable[] current = getCompoundDrawablesRelative();
            setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], icon, current[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (icon != null && isEnabled() && onIcon(event.getX())) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                toggle();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean onIcon(float x) {
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            return x <= getTotalPaddingLeft();
        }
        return x >= getWidth() - getTotalPaddingRight();
    }

    private void toggle() {
        shown = !shown;
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        setTransformationMethod(shown ? null : PasswordTransformationMethod.getInstance());
        icon.setAlpha(shown ? ALPHA_SHOWN : ALPHA_HIDDEN);
        if (selectionStart >= 0 && selectionEnd >= 0) {
            setSelection(selectionStart, selectionEnd);
        }
    }
}
