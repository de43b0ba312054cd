/*
 * Runs once the postWithDelay delay has passed and puts its task on NetworkManager's unbounded
 * queue for QueueWorker; if interrupted, it prints the exception and the task is dropped.
 */
package com.app.sdk.ads.network;

final class PostTask
  implements Runnable
{
  final NetworkManager manager;
  final Runnable task;

  PostTask(NetworkManager manager, Runnable task)
  {
    this.manager = manager;
    this.task = task;
  }

  public final void run()
  {
    try
    {
      this.manager.queue.put(this.task);
      return;
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }
}
