/*
 * Wraps the content_home layout and exposes its text views, the two RecyclerViews, the tab and
 * user-info containers and an image view as typed fields. Both inflate paths end in bind, which
 * checks every required child in a fixed order. bind returns a fully populated holder only when
 * all are present and otherwise throws, naming the first missing ID. The root is available through
 * getRoot and also as the public parent field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTypeHome;

  @NonNull
  public final TextView online;

  @NonNull
  public final RecyclerView pVideosNav;

  /**
   * The same object as rootView, filled by a cast in bind, so it is public access to the root
   * without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView quizNav;

  @NonNull
  public final LinearLayout tabHolder;

  @NonNull
  public final ConstraintLayout userInfoHolder;

  @NonNull
  public final TextView userNameHome;

  @NonNull
  public final TextView video;

  @NonNull
  public final ImageView whiteStar;

  /**
   * Private, so every instance is built by bind after all its lookups have succeeded.
   */
  private ContentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTypeHome, @NonNull TextView online,
      @NonNull RecyclerView pVideosNav, @NonNull ConstraintLayout parent,
      @NonNull RecyclerView quizNav, @NonNull LinearLayout tabHolder,
      @NonNull ConstraintLayout userInfoHolder, @NonNull TextView userNameHome,
      @NonNull TextView video, @NonNull ImageView whiteStar) {
    this.rootView = rootView;
    this.accountTypeHome = accountTypeHome;
    this.online = online;
    this.pVideosNav = pVideosNav;
    this.parent = parent;
    this.quizNav = quizNav;
    this.tabHolder = tabHolder;
    this.userInfoHolder = userInfoHolder;
    this.userNameHome = userNameHome;
    this.video = video;
    this.whiteStar = whiteStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; it is attached separately
    // because bind needs the layout's own root, not the container.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent child and ClassCastException if the root is
   * not a ConstraintLayout or a child has an unexpected class.
   */
  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Kept current with each lookup so that the error path below can report which ID failed.
    int id;
    // Every break from this labelled block skips the return and falls through to the error path.
    missingId: {
      id = R.id.accountTypeHome;
      TextView accountTypeHome = rootView.findViewById(id);
      if (accountTypeHome == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.pVideosNav;
      RecyclerView pVideosNav = rootView.findViewById(id);
      if (pVideosNav == null) {
        break missingId;
      }

      // No lookup happens here and id stays at the quizNav value's predecessor, pVideosNav, so
      // this step can never be the one reported as missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.quizNav;
      RecyclerView quizNav = rootView.findViewById(id);
      if (quizNav == null) {
        break missingId;
      }

      id = R.id.tabHolder;
      LinearLayout tabHolder = rootView.findViewById(id);
      if (tabHolder == null) {
        break missingId;
      }

      id = R.id.userInfoHolder;
      ConstraintLayout userInfoHolder = rootView.findViewById(id);
      if (userInfoHolder == null) {
        break missingId;
      }

      id = R.id.userNameHome;
      TextView userNameHome = rootView.findViewById(id);
      if (userNameHome == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Last check; after it, every required view is known to be non-null.
      id = R.id.whiteStar;
      ImageView whiteStar = rootView.findViewById(id);
      if (whiteStar == null) {
        break missingId;
      }

      return new ContentHomeBinding((ConstraintLayout) rootView, accountTypeHome, online,
          pVideosNav, parent, quizNav, tabHolder, userInfoHolder, userNameHome, video, whiteStar);
    }
    // getResourceName yields the full name, of the form package:id/entry, so a missing whiteStar
    // view would be reported by a name ending in :id/whiteStar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
