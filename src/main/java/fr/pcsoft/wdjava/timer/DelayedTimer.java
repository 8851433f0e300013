/*
 * Repeating timer that runs its callback on the main handler every TIME milliseconds until
 * stopped. start schedules the first run, and run executes the callback and posts itself again
 * while RUNNING holds. stop only clears the flag, so the next scheduled run ends the cycle and
 * drops the window reference.
 */
package fr.pcsoft.wdjava.timer;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class DelayedTimer extends TimerTask implements Runnable {

	private int TIME = 0;
	  
	  private int TIME_FIN = 0;
	  
	  private boolean RUNNING = false;

	public DelayedTimer(int id, int time, WDCallback pCallback, WDFenetre window) {
		super(id, pCallback, window);
		this.TIME = time;
	    this.TIME_FIN = time;
	}
	public final void start()
	  {
	    this.RUNNING = true;
	    // With a zero or negative delay, the first run happens at once on the caller's thread;
	    // later runs are posted with that same delay.
	    if (TIME_FIN > 0) {
	   
	      MainThread.getMainHandler().postDelayed(this, this.TIME);
	    } else {
	      run();
	    }
	  }
	
	@Override
	public final void release()
	  {
	    super.release();
	  }
	public final void stop()
	  {
	    this.RUNNING = false;
	  }
	  @Override
	  public final void run()
	  {
	    if (this.RUNNING) {
	      execute(this.CALLBACK);
	    }
	    // RUNNING is checked again because the callback may stop this timer, for example through
	    // TimerManager.removeTimer.
	    if (this.RUNNING) {
	      MainThread.getMainHandler().postDelayed(this, this.TIME);
	    } else {
	      this.WINDOW = null;
	    }
	  }
}
