package fr.pcsoft.wdjava.ui.transition;

import android.content.res.Resources;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.ElementActif;
import fr.pcsoft.wdjava.ui.activite.ActiviteFenetre;
import fr.pcsoft.wdjava.ui.champs.RepeatedZoneField;
import fr.pcsoft.wdjava.ui.champs.zml.ZoneMultiligne;
import fr.pcsoft.wdjava.ui.champs.zr.ZoneRepetee;

/**
 * Classe utilitaire permettant de gérer les transitions d'activité au niveau de WdJava.<br>
 */
public final class ActivityTransitions {

private static final String[]	strings	= {/* 0 **/decode(toChars("")),
/* 1 **/decode(toChars("")),
/* 2 **/decode(toChars("")),
/* 3 **/decode(toChars("")),
/* 4 **/decode(toChars("")),
/* 5 **/decode(toChars("")),
/* 6 **/decode(toChars("")),
/* 7 **/decode(toChars("")),
/* 8 **/decode(toChars("")),
/* 9 **/decode(toChars("")),
/* 10 **/decode(toChars("")),
/* 11 **/decode(toChars("")),
/* 12 **/decode(toChars("")),
/* 13 **/decode(toChars("")),
/* 14 **/decode(toChars("")),
/* 15 **/decode(toChars("")) };

	private static SnapshotTransitionView	lastListener	= null;

	/**
	 * Restitue l'identifiant de ressource d'une animation.
	 * @param _oResources {@link Resources} les ressources en cours... 
	 * @param _iStyle {@link Integer} le style d'animation
	 * @param _bEnter {@link Boolean} true si c'est entrant...
	 * @return {@link Integer} l'identifiant de l'animation au niveau Ressource.
	 */
	final static int getAnimationResId(Resources _oResources, int _iStyle, boolean _bEnter) {
		String sAnimPrefix = "";
		switch(_iStyle) {
			case 1:
				return _bEnter ? android.R.anim.fade_in : android.R.anim.fade_out;
			case 2:
				sAnimPrefix = strings[2];
				break;
			case 3:
				sAnimPrefix = strings[13];
				break;
			case 4:
				sAnimPrefix = strings[8];
				break;
			case 5:
				sAnimPrefix = strings[3];
				break;
			case 6:
				sAnimPrefix = strings[11];
				break;
			case 7:
				sAnimPrefix = strings[4];
				break;
			case 8:
				sAnimPrefix = strings[10];
				break;
			case 9:
				sAnimPrefix = strings[7];
				break;
			case 15:
				sAnimPrefix = strings[12];
				break;
			case 16:
				sAnimPrefix = strings[6];
				break;
			default:
				DebugLog.check(false, strings[0]);
				break;
		}
		return _oResources.getIdentifier(sAnimPrefix + (_bEnter ? strings[5] : strings[9]), strings[1], WDProjet.getInstance().getPackageRacine());
	}
	
	/**
	 * Permet de préciser la transition lors du passage d'une activité source aux activités filles.<br>
	 * @param _oActivite {@link ActiviteFenetre} l'activité origine du processus.
	 * @param _iTransitionType {@link Integer} le paramètre de transition.
	 */
	public static final void playActivityTransition(ActiviteFenetre _oActivite, int _iTransitionType)
	{
		boolean bAnimDefaut = true;
		int iAnimationType;
		int iAnimationFermeture;
		switch(_iTransitionType)
		{
			default:
				DebugLog.check(false, strings[0]);
			case 0 :
				ElementActif oElementActif = null;
				RepeatedZoneField oChampZone = null;
				// Pas d'animation sauf pour un champ dans une zone répétée ou multiligne d'une fenêtre maximisée
				if( _oActivite.getFenetre() != null && _oActivite.getFenetre().isMaximisee() && (oElementActif = WDAppelContexte.getContexte().getElementActif()) != null && (oChampZone = oElementActif.checkType(RepeatedZoneField.class)) != null &&
						!(oChampZone.checkType(ZoneRepetee.class) == null && oChampZone.checkType(ZoneMultiligne.class) == null && oChampZone.getChampParent(ZoneRepetee.class) == null && oChampZone.getChampParent(ZoneMultiligne.class) == null) ) {
					bAnimDefaut = false;
				}
				if( bAnimDefaut ) {
					return;
				}
				iAnimationType = 3;
				iAnimationFermeture = 2;
				break;
			case 65536 :
				iAnimationType = 3;
				iAnimationFermeture = 2;
				break;
			case 131072 :
				iAnimationType = 8;
				iAnimationFermeture = 15;
				break;
			case 196608 :
				iAnimationType = 16;
				iAnimationFermeture = 16;
				break;
		}
		Resources res = _oActivite.getActivite().getResources();
		final int iIdEnter = getAnimationResId(res, iAnimationType, true);
		final int iIdExit = getAnimationResId(res, iAnimationType, false);
		if( iIdEnter >0 && iIdExit >0 )
		{
			_oActivite.getActivite().overridePendingTransition(iIdEnter, iIdExit);
		}
		// on place une écouteur pour la transition inverse...
		_oActivite.getFenetre().ajouterEcouteurActivite(new ClosingAnimationListener(iAnimationFermeture, _oActivite));
	}

	private static char[] toChars(String _sValue) {
		final char[] chars = _sValue.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 0x79;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int iBcl=0,iLength=chars.length;iLength>iBcl;iBcl++)
		{
			char c = chars[iBcl];
			switch (iBcl % 5) {
				case 0:
					c ^= 0x3b;
					break;
				case 1:
					c ^= 0x46;
					break;
				case 2:
					c ^= 0x28;
					break;
				case 3:
					c ^= 0x6c;
					break;
				default:
					c ^= 0x79;
					break;
			}
			chars[iBcl] = c;
		}
		return new String(chars).intern();
	}
	
}
