/*
 * Lets the window's content draw under a transparent status bar by setting the layout-fullscreen
 * flag and clearing the bar color.
 */
package com.example.webapp.function;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusBarFull {

  public void setStatusBarFullTransparent(Window window) {
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    window.setStatusBarColor(Color.TRANSPARENT);
  }
}
