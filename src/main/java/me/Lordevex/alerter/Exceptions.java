/*
 * Fixed-size parallel arrays pair each region id with twenty name slots.
 */
package me.Lordevex.alerter;

class Exceptions
{
	int Num = 5000;
	int[] regionID = new int[Num];
	/**
	 * Row i belongs to regionID[i].
	 */
	String[][] Nomi = new String[Num][20];
};
