/*
 * Loop for the executor thread: while running is true, it blocks on queue, posts each task to the
 * main thread through handler, then sleeps 300 ms, so tasks are posted at least 300 ms apart.
 */
package com.app.sdk.ads.network;

import com.sdk.core.util.Logger;

final class QueueWorker
  implements Runnable
{
  final NetworkManager manager;

  QueueWorker(NetworkManager manager)
  {
    this.manager = manager;
  }

  public final void run()
  {
    while (NetworkManager.running)
    {
      Runnable task = null;
      try
      {
        task = this.manager.queue.take();
        Logger.debug(NetworkManager.TAG, "等待队列大小：" + this.manager.queue.size());
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
      // task stays null when take was interrupted; the loop then checks running again.
      if (null != task)
    {
        this.manager.handler.post(task);
        try
      {
        Thread.sleep(300);
    }
        catch (InterruptedException e)
    {
          e.printStackTrace();
      }
    }
      Logger.debug(NetworkManager.TAG, "线程池大小：" + this.manager.executor.getPoolSize());
  }
  }
}
