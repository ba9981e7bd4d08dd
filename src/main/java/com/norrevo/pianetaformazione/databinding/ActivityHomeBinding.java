/*
 * Wraps the views of the activity_home layout in final fields, so callers reach each one without
 * repeating a lookup. Either inflate the layout through inflate, which then calls bind, or call
 * bind on a view tree that is already inflated. bind checks each required id in a fixed order and
 * builds the object only when every view is found. The root must be a DrawerLayout, and that same
 * root also fills the drawerLayout field.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout menuIconHolder;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull TextView appName,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView menuIcon,
      @NonNull LinearLayout menuIconHolder, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.appName = appName;
    this.drawerLayout = drawerLayout;
    this.menuIcon = menuIcon;
    this.menuIconHolder = menuIconHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // The root itself is the drawer, so rootView must be a DrawerLayout or this cast throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menuIcon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuIconHolder;
      LinearLayout menuIconHolder = rootView.findViewById(id);
      if (menuIconHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, appName, drawerLayout, menuIcon,
          menuIconHolder, toolbar);
    }
    // id still holds the id of the lookup that broke out, for example R.id.menuIcon when the icon
    // is absent, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
