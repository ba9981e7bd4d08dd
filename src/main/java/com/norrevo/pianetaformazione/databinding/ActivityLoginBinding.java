/*
 * Binds the activity_login layout: a RelativeLayout root plus seventeen required child views,
 * among them the username and password EditText fields, a Button, several LinearLayout rows and
 * ConstraintLayout sections, and a set of text views. inflate reads the layout without attaching
 * it, optionally adds it to a parent, and hands the tree to bind; bind can also be called directly
 * on a view already inflated from this layout. bind looks every child up by id, stops at the first
 * one missing and reports it by resource name, so an instance exists only when all seventeen are
 * present. getRoot returns the RelativeLayout that holds them.
 */
package com.norrevo.pianetaformazione.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView dontHaveAccount;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView login;

  @NonNull
  public final ConstraintLayout loginBody;

  @NonNull
  public final ConstraintLayout loginHeader;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout scrollHolder;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final EditText username;

  /**
   * Only bind calls this, after every lookup has succeeded, so all eighteen references it stores
   * are non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull TextView dontHaveAccount, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull TextView login,
      @NonNull ConstraintLayout loginBody, @NonNull ConstraintLayout loginHeader,
      @NonNull EditText password, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout scrollHolder, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.button = button;
    this.dontHaveAccount = dontHaveAccount;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.login = login;
    this.loginBody = loginBody;
    this.loginHeader = loginHeader;
    this.password = password;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.scrollHolder = scrollHolder;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would return parent rather than the new root, so false is passed and the
    // root is added by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so after a break id names exactly the
    // view that was absent; when several are missing, the order of lookups decides which one is
    // reported.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.dontHaveAccount;
      TextView dontHaveAccount = rootView.findViewById(id);
      if (dontHaveAccount == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginBody;
      ConstraintLayout loginBody = rootView.findViewById(id);
      if (loginBody == null) {
        break missingId;
      }

      id = R.id.loginHeader;
      ConstraintLayout loginHeader = rootView.findViewById(id);
      if (loginHeader == null) {
        break missingId;
      }

      // password and username are read as EditText, so a view with either id that is not an
      // EditText fails the generic findViewById cast with ClassCastException.
      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rowOne;
      LinearLayout rowOne = rootView.findViewById(id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      LinearLayout rowTwo = rootView.findViewById(id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.scrollHolder;
      LinearLayout scrollHolder = rootView.findViewById(id);
      if (scrollHolder == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a root that is not a RelativeLayout but
      // has every child present throws ClassCastException here rather than a missing-view error.
      return new ActivityLoginBinding((RelativeLayout) rootView, button, dontHaveAccount,
          imageView2, linearLayout, login, loginBody, loginHeader, password, rowOne, rowTwo,
          scrollHolder, textView10, textView11, textView7, textView8, textView9, username);
    }
    // getResourceName gives the package-qualified name of the id, in the form package:id/entry, so
    // a missing username produces a message ending in id/username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
