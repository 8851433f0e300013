/*
 * Keeps a static list of active DelayedTimer objects keyed by id and creates, replaces and removes
 * them. scheduleTimer looks up a callback by name. If none is found, it reports an error with a
 * message chosen by KEY. Otherwise it hands off to startTimer, which stops and releases any timer
 * with the same id, binds the new timer to the current window, stores it and starts it.
 * removeTimer and startTimer are synchronized on the class, so their list changes run one at a
 * time.
 */
package fr.pcsoft.wdjava.timer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayList;

public final class TimerManager {
	/**
	 * Created by the first startTimer call; until then it is null, which removeTimer treats as
	 * having no timers.
	 */
	static ArrayList<DelayedTimer> TIMERS;
	  
	private static final String KEY;
  // decodes the masked message key
  static {
    char[] key = "".toCharArray();
    int l;
    // A one-character string is first XORed with 11; then every character is XORed with a value
    // that cycles by position modulo 5.
    if (key.length == 1) {
      key[0] = (char)(key[0] ^ 11);
    }
    for(l = 0; l < key.length; l++) {
      switch (l % 5) {
        case 0:
          key[l] = (char)(key[l] ^ 95);
          break;
        case 1:
          key[l] = (char)(key[l] ^ 101);
          break;
        case 2:
          key[l] = (char)(key[l] ^ 47);
          break;
        case 3:
          key[l] = (char)(key[l] ^ 47);
          break;
        default:
          key[l] = (char)(key[l] ^ 11);
      }
    }
    KEY =  new String(key).intern(); 
  }
	/**
	 * The break follows the removal at once, so the loop's iterator is never advanced after the
	 * list changes. Returns the removed timer after stopping and releasing it, or null if no id
	 * matched.
	 */
	public static final synchronized DelayedTimer removeTimer(int p_id)
  {
    DelayedTimer timerToDelete = null;
    if (TIMERS != null) {
      int t = 0;
      for (DelayedTimer timer : TIMERS) {
        if (timer.getId() == p_id) {
          timer.stop();
          TIMERS.remove(t);
          timerToDelete = timer;
          timerToDelete.release();
          break;
        }
        t++;
      }
    }
    return timerToDelete;
  }
  
	
	
	 /**
	  * Largest id passed to startTimer; removing a timer never lowers it.
	  */
	 static long MAX_ID;
	  
	  /**
	   * -1 means no timer callback is running; TimerTask.execute sets it to the timer's id for the
	   * length of each call.
	   */
	  static long ID_COURANT=-1;
	  
	 
	
	 private static synchronized DelayedTimer startTimer(WDCallback callback, int delay,  long id, WDObjet[] p_params)
	  {
	    if (TIMERS == null)
	      TIMERS = new ArrayList<>();
	    WDFenetre currentWindow = null;
	    
	    // After the loop, i is the position of the replaced timer, or the list size if none
	    // matched. A replacement therefore keeps its slot and a new id is appended.
	    int i = 0;
	    for (DelayedTimer timer : TIMERS) {
	      if (timer.getId() == id) {
	        timer.stop();
	        TIMERS.remove(i);
	        timer.release();
	        break;
	      }
	      i++;
	    }
	    currentWindow = (WDFenetre)WDAppelContexte.getContexte().getCurrentWindow();
	    
	    // The long id is cast to int for the timer, while MAX_ID records the long value.
	    DelayedTimer timer = new DelayedTimer((int)id, delay, callback, currentWindow);
	    timer.PARAMS = p_params;
	    if (timer.PARAMS != null) {
	      WDParametre.traiterParametreTraitementNonBloquant(timer.PARAMS);
	    }
	    TIMERS.add(i, timer);
	    MAX_ID = Math.max(MAX_ID, id);
	    

	    // Started last, after it is in the list, so a callback that runs at once inside start
	    // (zero delay) can find or remove it.
	    timer.start();
	    

	    return timer;
	  }
	  
 
	
	  public static final DelayedTimer scheduleTimer(String callbackName, int delay,long idTimer, WDObjet... params)
	  {
	    WDCallback procedure = WDCallback.find(callbackName, -1);
	    DelayedTimer timer;
	    if (procedure == null)
	    {
	      // For an unknown callback name, the error is reported and null is returned; an existing
	      // timer with that id is left running.
	      WDErreurManager.signalError(Messages.getMessage(KEY,callbackName));
	      timer = null;
	    }
	    else
	    {
	      timer = startTimer(procedure, delay, idTimer, params);
	    }
	    return timer;
	  }
}
