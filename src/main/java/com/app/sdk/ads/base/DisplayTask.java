package com.app.sdk.ads.base;

/**
 * Runs on the UI thread, posted from tryShow, to call onDisplay.
 */
final class DisplayTask
  implements Runnable
{
  final AdUnit adUnit;

  DisplayTask(AdUnit paramAdUnit)
  {
    this.adUnit = paramAdUnit;
  }

  public final void run()
  {
    this.adUnit.onDisplay();
  }
}
