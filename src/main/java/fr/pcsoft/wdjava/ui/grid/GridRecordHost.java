/*
 * Declares what a list-style control must offer to the navigators that page through records from a
 * bound file or query. It covers the first visible record, the count of displayed elements, the
 * mapping from a displayed index to a file record position, and adding, creating and removing
 * displayed elements. The navigators also cast it to ListControl, ListControlBase or
 * RepeatedZoneControl, so those calls succeed only when the host is of those types.
 */
package fr.pcsoft.wdjava.ui.grid;

import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;

public interface GridRecordHost {

	boolean isExecCodeInit();

	int getPremierEnregVisible();

	void setValeurMemoriseeElement(int index, WDObjet value);

	String getNomChampLie();

	void onValueChanged();

	int getNbEnregAffiche();

	SelectionModel getModeleSelection();

	View getCompPrincipal();

	void gestionSaisieCascade();

	boolean isPositionnementDansFichierEnSelection();

	void execCodeInit();

	void initLiaisonFichier();

	boolean isSelectionParProgrammation();

	/**
	 * GridNavigator divides by the column count with a modulo in its page arithmetic, so a zero
	 * here throws ArithmeticException there.
	 */
	int getNbMaxColonneVisible();
	int getNbMaxLigneVisible();

	/**
	 * Navigators treat a negative result as a displayed element with no file record behind it, and
	 * skip locking or releasing for it.
	 */
	int getPositionHFEnreg(int index);

	Object getModeleDonnees();

	void setPremierEnregVisible(int firstVisibleRecord);

	void invalidateDrawCache();

	/**
	 * The Object[] overload is used for repeated zones with their file-link cell values; the
	 * String overloads are chosen by whether a value field is bound.
	 */
	void ajouterEnreg(Object[] valeursFichier, Object element, int nbEnregAffiche, int posHFEnreg);

	void ajouterEnreg(String nomChampLie, String nomRequete, int nbEnregAffiche, int posHFEnreg);

	void ajouterEnreg(String nomChampLie, String nomRequete, WDObjet element, int nbEnregAffiche, int posHFEnreg);

	void supprimerEnreg(int index);

	/**
	 * removeRecords forces this to true while it deletes elements and restores the previous value
	 * afterwards.
	 */
	void setSelectionParProgrammation(boolean selectionParProgrammation);

	Object creerElement(String nomChampLie, String nomRequete, int posHFEnreg);

	Object creerElement(String nomChampLie, String nomRequete, WDObjet element, int posHFEnreg);

	int getNbLigneAfficheApresAjout(int index);

	Object getElement(int index);
	
	
}
