package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;

// Elément : GWDCSTConfiguration

class GWDCSTConfiguration extends WDStructure
{
//Déclaration des membres de la classe
public WDObjet mWD_sName = new WDChaineA();
public WDObjet mWD_sServerName = new WDChaineA();
public WDObjet mWD_nPort = new WDEntier();
public WDObjet mWD_nTimeout = new WDEntier();
public WDObjet mWD_bAuthentication = new WDBooleen();
public WDObjet mWD_sUser = new WDChaineA();
public WDObjet mWD_sPassword = new WDChaineA();
public WDObjet mWD_bPassive = new WDBooleen();
public WDObjet mWD_sFTPDirectory = new WDChaineA();
public WDObjet mWD_sLocalDirectory = new WDChaineA();


//-----------------------------------------------------------------------------
//		GWDCSTConfiguration
//-----------------------------------------------------------------------------
	public GWDCSTConfiguration()
	{
		super();
	}

@Override
protected WDObjet getMembreByName(String pStrNomMembre)
{
//init du resultat
WDObjet rWDResultat = null;
//test du nom
if (pStrNomMembre.equals("sname"))
	{
	rWDResultat = mWD_sName;
	}
else if (pStrNomMembre.equals("sservername"))
	{
	rWDResultat = mWD_sServerName;
	}
else if (pStrNomMembre.equals("nport"))
	{
	rWDResultat = mWD_nPort;
	}
else if (pStrNomMembre.equals("ntimeout"))
	{
	rWDResultat = mWD_nTimeout;
	}
else if (pStrNomMembre.equals("bauthentication"))
	{
	rWDResultat = mWD_bAuthentication;
	}
else if (pStrNomMembre.equals("suser"))
	{
	rWDResultat = mWD_sUser;
	}
else if (pStrNomMembre.equals("spassword"))
	{
	rWDResultat = mWD_sPassword;
	}
else if (pStrNomMembre.equals("bpassive"))
	{
	rWDResultat = mWD_bPassive;
	}
else if (pStrNomMembre.equals("sftpdirectory"))
	{
	rWDResultat = mWD_sFTPDirectory;
	}
else if (pStrNomMembre.equals("slocaldirectory"))
	{
	rWDResultat = mWD_sLocalDirectory;
	}
else
	{
	rWDResultat = super.getMembreByName(pStrNomMembre);
	}
return rWDResultat;
}

@Override
protected boolean getMembreByIndex(int pIntIndex, WDClasse.Membre pMembre)
{
boolean rBoolResultat = false;
//test de l'index
switch (pIntIndex)
	{
	case 0:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_sName";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_sName;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	case 1:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_sServerName";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_sServerName;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	case 2:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_nPort";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_nPort;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	case 3:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_nTimeout";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_nTimeout;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	case 4:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_bAuthentication";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_bAuthentication;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	case 5:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_sUser";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_sUser;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	case 6:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_sPassword";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_sPassword;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	case 7:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_bPassive";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_bPassive;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	case 8:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_sFTPDirectory";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_sFTPDirectory;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	case 9:
		//nom du membre
		pMembre.m_strNomMembre = "mWD_sLocalDirectory";
		//Référence sur le membre de base contenu dans la classe
		pMembre.m_refMembre    = mWD_sLocalDirectory;
		//membre statique ?
		pMembre.m_bStatique    = false;
		rBoolResultat         = true;
		break;
	default:
		rBoolResultat = super.getMembreByIndex(pIntIndex-10,pMembre);
	}
return rBoolResultat;
}
}
//Fin de la classe GWDCSTConfiguration
