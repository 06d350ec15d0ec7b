package me.Lordevex.alerter;

/**
 * The four lines of a sign, riga0 to riga3, each starting empty.
 */
class String_multy {//righe per la scrittura sul cartello
	String riga0="", riga1="",riga2="",riga3="";
}
