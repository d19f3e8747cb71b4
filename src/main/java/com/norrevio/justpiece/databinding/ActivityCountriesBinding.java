/*
 * Gives typed handles to the country-selection screen: a list of countries, a save button and the
 * shared toolbar. inflate creates the view tree and passes it to bind. bind resolves the three ids
 * in a fixed order and throws on the first one missing, naming its resource. A returned binding
 * thus always holds every handle.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

/**
 * Handles to the views of R.layout.activity_countries: the list of countries and the button that
 * saves the selected one.
 */
public final class ActivityCountriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCountriesBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull RecyclerView rvCountries, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvCountries = rvCountries;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout params, then adds the root
    // itself. attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = rootView.findViewById(id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Hands the included toolbar's root view to ToolbarBinding.bind, which produces the nested
      // binding exposed as toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityCountriesBinding((LinearLayout) rootView, btnSave, rvCountries,
          binding_toolbar);
    }
    // The message names the first missing id in lookup order. For example, a layout lacking
    // rvCountries fails after btnSave was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
