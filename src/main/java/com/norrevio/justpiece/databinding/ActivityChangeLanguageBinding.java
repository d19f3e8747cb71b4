/*
 * Gives typed handles to the language screen's views once its layout is inflated. bind checks the
 * five ids in a fixed order: the button, both radio buttons, the group, then the toolbar. It
 * throws on the first one absent, naming its resource. Callers get the binding from inflate, or
 * from bind on a view they already hold, and reach the whole tree through getRoot.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

/**
 * Handles to the views of R.layout.activity_change_language: one radio button per language in
 * rgLang and the button that applies the choice.
 */
public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RadioButton rbArabic;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioGroup rgLang;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull RadioButton rbArabic, @NonNull RadioButton rbEnglish, @NonNull RadioGroup rgLang,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.rbArabic = rbArabic;
    this.rbEnglish = rbEnglish;
    this.rgLang = rgLang;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.rbArabic;
      RadioButton rbArabic = rootView.findViewById(id);
      if (rbArabic == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      RadioButton rbEnglish = rootView.findViewById(id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rgLang;
      RadioGroup rgLang = rootView.findViewById(id);
      if (rgLang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root view goes to ToolbarBinding.bind, which builds the nested binding
      // exposed as toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a LinearLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityChangeLanguageBinding((LinearLayout) rootView, button, rbArabic, rbEnglish,
          rgLang, binding_toolbar);
    }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // layout lacking rbEnglish fails here after button and rbArabic were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
