package me.Lordevex.area;

/**
 * One zone row. Defaults match the Zone table except pvp (1 here) and prohibitedmobs (0 here).
 */
class Database_zone1
{
	int id;
	String AreaName;   
	double x1;
	double x2;
	double y1;
	double y2;
	double z1;
	double z2;
	byte showwelcome = 1;
	byte showleave = 1;
	byte protect = 0;
	byte prevententry = 0;
	byte preventexit = 0;
	
	String welcomemsg;
	String leavemsg;
	
	String owner;
	byte healthenabled = 1;
	byte exceptions = 0;
	double movementfactor = 1;
	byte pvp =  1;
	byte healthregen = 0;
	byte prohibitedmobs = 0;
	String world;
	int worldID = 0;
	byte lsps = 0;
	String warps;
	byte warning = 1;
	
	/**
	 * The slot index of the zone; a not-found result has id -1, and n tells nothing then.
	 */
	int n = 0;
}
