/*
 * Base for activities that hold a view binding, a progress dialog, and helpers for the toolbar and
 * for swapping fragments. onCreate builds the progress dialog before it calls init, so subclasses
 * can show the dialog from there. Subclasses override init to inflate their layout and store it
 * with setBinding, which getBinding then returns.
 */
package com.norrevio.justpiece.ui.bases;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.ui.dialogs.ProgressDialog;
import com.norrevio.justpiece.utils.App;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
  AppCompatActivity activity;
  public ProgressDialog progressDialog;
  private FragmentTransaction fragmentTransaction;
  private T binding;
  private Toolbar toolbar;

  /**
   * Layouts without a view with id toolbar2 skip action bar setup, and getToolbar then returns
   * null.
   */
  public void setupMainToolbar() {
    toolbar = this.findViewById(R.id.toolbar2);
    if (toolbar != null) {
      this.setSupportActionBar(toolbar);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  public BaseActivity() {
    App.getInstance().updateConfig(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    activity = this;
    progressDialog = new ProgressDialog(this);
    // The binding field is usually still null at this point, because only setBinding assigns it.
    init(binding);
  }

  public void init(T binding) {

  }

  public T getBinding() {
    return binding;
  }

  public void setBinding(T binding) {
    this.binding = binding;
  }


  public void replaceFragment(Fragment fragment) {

    // Swaps out the container view's fragment and records the swap on the back stack, so Back
    // restores the previous one.
    fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.container, fragment);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

}
