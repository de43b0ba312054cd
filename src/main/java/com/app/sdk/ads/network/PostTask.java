package com.app.sdk.ads.network;

/**
 * Runs after the postWithDelay delay and moves the task into the worker queue.
 */
final class PostTask
  implements Runnable
{
  final NetworkManager manager;
  final Runnable task;

  PostTask(NetworkManager paramNetworkManager, Runnable paramRunnable)
  {
    this.manager = paramNetworkManager;
    this.task = paramRunnable;
  }

  public final void run()
  {
    try
    {
      // The queue is unbounded, so put does not wait for space.
      this.manager.queue.put(this.task);
      return;
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
    }
  }
}
