package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

/** Reads one member of an array's elements (used to search an array by member). */
interface MemberAccessor
{
	WDObjet getValue(WDObjet objet);
}
