package com.app.sdk.ads.base;

/**
 * UI-thread half of a scheduled load; calls show on the unit held by the timer task.
 */
final class ShowTask
  implements Runnable
{
  final LoadTimerTask timerTask;

  ShowTask(LoadTimerTask paramLoadTimerTask)
  {
    this.timerTask = paramLoadTimerTask;
  }

  public final void run()
  {
    this.timerTask.adUnit.show();
  }
}
