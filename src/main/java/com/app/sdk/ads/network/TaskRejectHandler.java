package com.app.sdk.ads.network;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Rejected executor work is moved into the manager's unbounded queue instead of being dropped.
 */
final class TaskRejectHandler
  implements RejectedExecutionHandler
{
  final NetworkManager manager;

  TaskRejectHandler(NetworkManager paramNetworkManager)
  {
    this.manager = paramNetworkManager;
  }

  public final void rejectedExecution(Runnable paramRunnable, ThreadPoolExecutor paramThreadPoolExecutor)
  {
    try
    {
      // put blocks only if the queue is full, which an unbounded LinkedBlockingQueue never is.
      this.manager.queue.put(paramRunnable);
  return;
  }
    catch (InterruptedException localInterruptedException)
    {
    localInterruptedException.printStackTrace();
  }
  }
}
