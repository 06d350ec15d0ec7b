/*
 * Holds up to 5000 zones as parallel arrays: one index refers to the same zone in every array, and
 * each array matches a Zone column, plus n. Num is declared first, so it is already 5000 when the
 * array initializers below run.
 */
package me.Lordevex.area;

public class Database_zone
{
	int Num = 5000;
   int id[] = new int[Num];
   String AreaName[] = new String[Num];
   
   double x1[] = new double[Num];
   double x2[] = new double[Num];
   double y1[] = new double[Num];
   double y2[] = new double[Num];
   double z1[] = new double[Num];
   double z2[] = new double[Num];
   
   byte showwelcome[] = new byte[Num];
   byte showleave[] = new byte[Num];
   byte protect[] = new byte[Num];
   byte prevententry[] = new byte[Num];
   byte preventexit[] = new byte[Num];
   
   String welcomemsg[] = new String[Num];
   String leavemsg[] = new String[Num];
   
   String owner[] = new String[Num];
   
   byte healthenabled[] = new byte[Num];
   byte exceptions[] = new byte[Num];
   double movementfactor[] = new double[Num];
   byte pvp[] = new byte[Num];
   public byte healthregen[] = new byte[Num];
   byte prohibitedmobs[] = new byte[Num];
   String world[] = new String[Num] ;
   int worldID[] = new int[Num];
   byte lsps[] = new byte[Num];
   String warps[] = new String[Num];
   byte warning[] = new byte[Num];
   
   int n[] = new int[Num];
}
