/*
 * Holds four strings, riga0 to riga3, each starting empty.
 */
package me.Lordevex.object;

class String_multy 
{
	String riga0="";
	String riga1="";
	String riga2="";
	String riga3="";
}
