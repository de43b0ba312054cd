package com.app.sdk.ads.network;

import com.sdk.core.util.Logger;

/**
 * Drains the queue while running is true, handing each task to the main thread.
 */
final class QueueWorker
  implements Runnable
{
  final NetworkManager manager;

  QueueWorker(NetworkManager paramNetworkManager)
  {
    this.manager = paramNetworkManager;
  }

  public final void run()
  {
    while (NetworkManager.running)
    {
      Runnable localRunnable2 = null;
      try
      {
        // Blocks until a task arrives, so the loop sees running turn false only after the next
        // task.
        localRunnable2 = (Runnable)this.manager.queue.take();
        Logger.debug(NetworkManager.TAG, "等待队列大小：" + this.manager.queue.size());
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
    }
      if (null != localRunnable2)
    {
        this.manager.handler.post(localRunnable2);
        try
      {
        // Spaces tasks at least 300 ms apart on the main thread.
        Thread.sleep(300);
    }
        catch (InterruptedException localInterruptedException1)
    {
          localInterruptedException1.printStackTrace();
      }
    }
      Logger.debug(NetworkManager.TAG, "线程池大小：" + this.manager.executor.getPoolSize());
  }
  }
}
