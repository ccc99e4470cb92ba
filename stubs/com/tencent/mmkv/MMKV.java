// Stand-in for Tencent's MMKV.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

  private static SharedPreferences preferences;

  public static void initialize(Context context) {
    // Values go to a private SharedPreferences file named mmkv, whereas MMKV keeps its own
    // memory-mapped files.
    preferences = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
  }

  public static MMKV defaultMMKV() {
    return new MMKV();
  }

  public boolean decodeBool(String key) {
    return preferences.getBoolean(key, false);
  }

  public void encode(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }
}
