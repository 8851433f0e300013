/*
 * Reads one property, fixed at construction, from whatever object getValue receives, by delegating
 * to that object's getProp.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

final class PropertyValueGetter implements MemberAccessor {
	final WDTableauSimple tableau;
	final EWDPropriete propriete;

	PropertyValueGetter(WDTableauSimple tableau, EWDPropriete propriete) {
		this.tableau = tableau;
		this.propriete = propriete;
	}

	@Override
	public final WDObjet getValue(WDObjet objet) {
		// The result is whatever getProp returns for this property.
		return objet.getProp(this.propriete);
	}
}
