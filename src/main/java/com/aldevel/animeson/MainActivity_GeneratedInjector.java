/*
 * Cast target for the activity component when inject runs.
 */
package com.aldevel.animeson;

/**
 * Hilt implements this to inject fields into a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
