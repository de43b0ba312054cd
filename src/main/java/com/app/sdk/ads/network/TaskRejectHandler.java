/*
 * Receives runnables the one-thread executor refuses because its thread is busy and its one-slot
 * queue is full, and puts them on NetworkManager.queue instead. QueueWorker then posts them to the
 * main thread.
 */
package com.app.sdk.ads.network;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class TaskRejectHandler
  implements RejectedExecutionHandler
{
  final NetworkManager manager;

  TaskRejectHandler(NetworkManager manager)
  {
    this.manager = manager;
  }

  public final void rejectedExecution(Runnable task, ThreadPoolExecutor executor)
  {
    try
    {
      this.manager.queue.put(task);
  return;
  }
    catch (InterruptedException e)
    {
    e.printStackTrace();
  }
  }
}
