/*
 * Runnable that calls onDisplay on its unit; tryShow posts it to the UI thread.
 */
package com.app.sdk.ads.base;

final class DisplayTask
  implements Runnable
{
  final AdUnit adUnit;

  DisplayTask(AdUnit adUnit)
  {
    this.adUnit = adUnit;
  }

  public final void run()
  {
    this.adUnit.onDisplay();
  }
}
