/*
 * Plays a window's closing animation when its activity finishes.
 * ActivityTransitions.playActivityTransition registers it on the window with a closing style.
 * onFinish overrides the pending transition, then unregisters itself.
 */
package fr.pcsoft.wdjava.ui.transition;

import android.app.Activity;
import android.content.res.Resources;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.activite.ActiviteFenetre;
import fr.pcsoft.wdjava.ui.activite.EcouteurActivite;

final class ClosingAnimationListener implements EcouteurActivite {

  /**
   * Le type d'animation de sortie
   */
  final int closingAnimation ;
  /**
   * Used only to unregister this listener from its window.
   */
  final ActiviteFenetre  activite;
  /**
   * Constructeur 
   * @param _iClosingAnimation {@link Integer} le type d'animation de sortie...
   * @param _oActivite l'activité associée.
   */
  ClosingAnimationListener(int _iClosingAnimation, ActiviteFenetre _oActivite) {
    closingAnimation = _iClosingAnimation;
    activite = _oActivite;
  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.activite.EcouteurActivite#onConfigurationChanged()
   */
  @Override
  public void onConfigurationChanged() {
    //Rien
  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.activite.EcouteurActivite#onFinish(android.app.Activity)
   */
  @Override
  public void onFinish(Activity _oActivity) {
    try {
      Resources res = _oActivity.getResources();
      final int iIdEnter = ActivityTransitions.getAnimationResId(res, closingAnimation, true);
      final int iIdExit = ActivityTransitions.getAnimationResId(res, closingAnimation, false);
      // getIdentifier yields 0 for a resource it cannot find, so the transition is overridden only
      // when both animations resolve.
      if(iIdEnter > 0 && iIdExit > 0) {
        _oActivity.overridePendingTransition(iIdEnter, iIdExit);
      }
    } finally {
      // Being in finally, the removal also happens when the resource lookup throws, so the
      // listener cannot fire on a later finish.
      if(activite != null && activite.getFenetre() != null ) {
        activite.getFenetre().supprimerEcouteurActivite(this);
      }
    }
  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.activite.EcouteurActivite#onSelectOption(android.view.MenuItem)
   */
  @Override
  public void onSelectOption(MenuItem _oItem) {
    // RIEN
  }
}
