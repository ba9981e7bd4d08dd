/*
 * Holds direct references to the views of the drawer_home layout, so callers reach them through
 * fields instead of repeated lookups. A caller either inflates the layout with one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root to bind. bind
 * resolves every required id under the root in a fixed order. It either builds the instance from
 * all of them or throws, so an instance never exists with a missing view. The root itself doubles
 * as the public drawer field.
 */
package com.norrevo.pianetaformazione.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;

public final class DrawerHomeBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind casts it to LinearLayout, and it is the same object that
   * is stored in the public drawer field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTypeDrawer;

  /**
   * Not found by id: bind assigns the root view here, so drawer and getRoot() return one and the
   * same view.
   */
  @NonNull
  public final LinearLayout drawer;

  @NonNull
  public final ConstraintLayout drawerBody;

  @NonNull
  public final ImageView drawerLogo;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout option1;

  @NonNull
  public final ConstraintLayout option2;

  @NonNull
  public final ConstraintLayout option3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ConstraintLayout userInfoHolder;

  @NonNull
  public final TextView userNameDrawer;

  @NonNull
  public final ImageView whiteStar;

  /**
   * Private, so instances come only from bind, after every view has been found non-null. The
   * constructor stores the references without checking them again.
   */
  private DrawerHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTypeDrawer,
      @NonNull LinearLayout drawer, @NonNull ConstraintLayout drawerBody,
      @NonNull ImageView drawerLogo, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ConstraintLayout option1,
      @NonNull ConstraintLayout option2, @NonNull ConstraintLayout option3,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull ConstraintLayout userInfoHolder,
      @NonNull TextView userNameDrawer, @NonNull ImageView whiteStar) {
    this.rootView = rootView;
    this.accountTypeDrawer = accountTypeDrawer;
    this.drawer = drawer;
    this.drawerBody = drawerBody;
    this.drawerLogo = drawerLogo;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.userInfoHolder = userInfoHolder;
    this.userNameDrawer = userNameDrawer;
    this.whiteStar = whiteStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params built for a
   * container. The caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static DrawerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DrawerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Keeping attach
    // false here and calling addView by hand makes root the layout itself: attaching inside
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.drawer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, and bind calls it in the listed order.
   * The first null breaks out of the labelled block, so the exception names only the first absent
   * id even when several are missing. Example: if drawerBody is absent, id was last set to
   * R.id.drawerBody, the break skips the constructor and the message names drawerBody.
   */
  @NonNull
  public static DrawerHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.accountTypeDrawer;
      TextView accountTypeDrawer = rootView.findViewById(R.id.accountTypeDrawer);
      if (accountTypeDrawer == null) {
        break missingId;
      }

      // The drawer entry is the root itself, so it is cast rather than searched for and can never
      // be the missing id. A root that is not a LinearLayout fails here with ClassCastException
      // instead of the missing-view error.
      LinearLayout drawer = (LinearLayout) rootView;

      id = R.id.drawerBody;
      ConstraintLayout drawerBody = rootView.findViewById(R.id.drawerBody);
      if (drawerBody == null) {
        break missingId;
      }

      id = R.id.drawerLogo;
      ImageView drawerLogo = rootView.findViewById(R.id.drawerLogo);
      if (drawerLogo == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.option1;
      ConstraintLayout option1 = rootView.findViewById(R.id.option1);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      ConstraintLayout option2 = rootView.findViewById(R.id.option2);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      ConstraintLayout option3 = rootView.findViewById(R.id.option3);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.userInfoHolder;
      ConstraintLayout userInfoHolder = rootView.findViewById(R.id.userInfoHolder);
      if (userInfoHolder == null) {
        break missingId;
      }

      id = R.id.userNameDrawer;
      TextView userNameDrawer = rootView.findViewById(R.id.userNameDrawer);
      if (userNameDrawer == null) {
        break missingId;
      }

      id = R.id.whiteStar;
      ImageView whiteStar = rootView.findViewById(R.id.whiteStar);
      if (whiteStar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is passed twice, once as
      // rootView and once as drawer.
      return new DrawerHomeBinding((LinearLayout) rootView, accountTypeDrawer, drawer, drawerBody,
          drawerLogo, imageView3, imageView4, imageView5, option1, option2, option3, textView,
          textView1, textView2, textView3, textView4, textView5, textView6, userInfoHolder,
          userNameDrawer, whiteStar);
    }
    // getResourceName gives the full name, e.g. "com.norrevo.pianetaformazione:id/drawerLogo" when
    // drawerLogo is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a returned null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
