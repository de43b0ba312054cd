package com.app.sdk.ads.base;

/**
 * UI-thread half of a scheduled load; calls load on the unit held by the timer task.
 */
final class LoadTask
  implements Runnable
{
  final LoadTimerTask timerTask;

  LoadTask(LoadTimerTask timerTask)
  {
    this.timerTask = timerTask;
  }

  /**
   * Runs on the UI thread; the unit is read from the timer task at run time.
   */
  public final void run()
  {
    this.timerTask.adUnit.load();
  }
}
