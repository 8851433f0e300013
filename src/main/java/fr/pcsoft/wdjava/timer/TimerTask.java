/*
 * Base state for a callback timer: id, callback, parameters, owning window, run limit and run
 * counter. On each tick, execute removes the timer if its window is closed or the run limit is
 * reached. Otherwise it calls the callback, with or without parameters, while
 * TimerManager.ID_COURANT holds this id. release drops the callback, window, parameters and
 * listener.
 */
package fr.pcsoft.wdjava.timer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.error.WDErrorException;
import fr.pcsoft.wdjava.core.error.WDFocusError;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class TimerTask {
	protected int ID = 0;
	  
	  protected WDCallback CALLBACK = null;
	   
	  WDObjet[] PARAMS = null;
	  
	  /**
	   * Integer.MAX_VALUE means no limit; execute checks RUN_COUNT only when some other value is
	   * set.
	   */
	  protected int MAX_RUN = Integer.MAX_VALUE;
	  
	  protected int RUN_COUNT = 0;
	  
	  protected TimerListener LISTENER = null;
	   
	  protected WDFenetre WINDOW;
	  
	  public TimerTask(int p_id, WDCallback pCallback, WDFenetre p_window)
	  {
	    this.ID = p_id;
	    this.WINDOW = p_window;
	    this.MAX_RUN = Integer.MAX_VALUE;
	    
	    this.CALLBACK = pCallback;
	  }
	  
	   
	  protected final void execute(WDCallback pCallback)
	  {
	    // A timer with no window is never removed by this check.
	    if ((this.WINDOW != null) && 
	      (!this.WINDOW.estOuverte()))
	    {
	    
	      TimerManager.removeTimer(this.ID);
	    }
	    else if ((this.MAX_RUN != Integer.MAX_VALUE) && (this.RUN_COUNT >= this.MAX_RUN))
	    {
	      TimerManager.removeTimer(this.ID);
	    }
	    else {
	      TimerManager.ID_COURANT = this.ID;
	      try
	      {
	        if ((this.PARAMS != null) && (this.PARAMS.length != 0)) {
	          pCallback.appeler((Object[]) this.PARAMS);
	        }else {   
	          pCallback.appeler();
	        }
	        // Counted only after the callback returns normally, so calls that throw do not count
	        // toward MAX_RUN.
	        this.RUN_COUNT += 1;
	      }
	      catch (WDErrorException e)
	      {
	        // ignored
	      }
	      catch (WDFocusError e)
	      {
	        // Focus errors are cleared and not passed on; any other exception is reported through
	        // WDErreurManager.
	        e.clearTarget();
	      }
	      catch (Exception e)
	      {
	        WDErreurManager.signalError(e.getMessage());
	      }finally {
	        // Reset in finally, so ID_COURANT goes back to -1 even when the callback throws.
	        TimerManager.ID_COURANT = -1L;  
	      }
	  }

	  }
	  
	  public void release()
	  {
	    if (this.CALLBACK != null) {
	      // The callback is released here, so release belongs after the timer will not run again;
	      // TimerManager calls it right after stop.
	      this.CALLBACK.release();
	    }
	    this.WINDOW = null;
	    this.PARAMS = null;
	    this.LISTENER = null;
	  }
	  public final int getId()
	  {
	    return this.ID;
	  }
}
