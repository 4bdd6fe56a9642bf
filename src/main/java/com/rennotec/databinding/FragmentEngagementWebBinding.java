/*
 * Binds the fragment_engagement_web layout, whose root is a WebView. bind looks up no ids. It uses
 * the root itself as webEngagement, so getRoot and webEngagement return the same object. The only
 * failures are a null root and a root that is not a WebView.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennotec.R;

/**
 * ViewBinding for {@code R.layout.fragment_engagement_web}
 */
public final class FragmentEngagementWebBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * ID: {@code web_engagement}
   */
  @NonNull
  public final WebView webEngagement;

  /**
   * Both parameters receive the same WebView from bind.
   */
  private FragmentEngagementWebBinding(@NonNull WebView rootView, @NonNull WebView webEngagement) {
    this.rootView = rootView;
    this.webEngagement = webEngagement;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngagementWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngagementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_engagement_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngagementWebBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not checked at run time, and casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is used as webEngagement directly, with no lookup by id. A root of another
    // type fails with ClassCastException here.
    WebView webEngagement = (WebView) rootView;

    return new FragmentEngagementWebBinding((WebView) rootView, webEngagement);
  }
}
