/*
 * Checks that agreeing in the startup dialog opens the market page in WebActivity, and that a
 * second launch, with the agreement remembered, finishes at once.
 */
package com.example.webapp;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupScreenActivityTest {

  @Test
  public void agreeIsRememberedAndOpensMainPage() {
    StartupScreenActivity activity = setupActivity(StartupScreenActivity.class);
    // Tapping OK stands for agreeing. The Intent started in response is then replayed to build the
    // WebActivity.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_custom_ok).performClick();
    WebActivity web = buildActivity(WebActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    assertEquals("http://market.example", shadowOf((WebView) shadowOf(web).getContentView()).getLastLoadedUrl());
    activity = setupActivity(StartupScreenActivity.class);
    // Lets work queued on the main looper run before isFinishing is checked.
    flushForegroundThreadScheduler();
    assertTrue(activity.isFinishing());
  }
}
