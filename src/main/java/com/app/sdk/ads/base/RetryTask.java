/*
 * When run, reloads the unit at index in the manager's ads; the index is looked up only at that
 * moment.
 */
package com.app.sdk.ads.base;

final class RetryTask
  implements Runnable
{
  final AdManager manager;
  final int index;

  RetryTask(AdManager manager, int index)
  {
    this.manager = manager;
    this.index = index;
  }

  public final void run()
  {
    this.manager.ads.get(this.index).load();
  }
}
