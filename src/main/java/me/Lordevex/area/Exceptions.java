/*
 * Pairs up to 5000 regionID entries with 20 Nomi slots each.
 */
package me.Lordevex.area;

class Exceptions
{
	int Num = 5000;
	int regionID[] = new int[Num];
	String[][] Nomi = new String[Num][20];
	
}
