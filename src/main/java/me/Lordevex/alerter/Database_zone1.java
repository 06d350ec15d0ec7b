package me.Lordevex.alerter;

/**
 * Single zone record returned by the coordinate lookups; id -1 means no zone. Defaults allow pvp
 * and show messages, with no protection.
 */
class Database_zone1
{	
	int id;
	String AreaName;
	double x1,x2;
	double y1,y2;
	double z1,z2;


	byte showwelcome = 1;//0 not; 1 yes
	byte showleave = 1;//0 not; 1 yes  
	byte protect = 0;//0 not; 1 yes
	byte prevententry = 0;//0 not; 1 yes
	byte preventexit = 0;//0 not; 1 yes
	String welcomemsg;//if blank then no message
	String leavemsg;//if blank then no message
	String owner;
	byte healthenabled = 1;
	byte exceptions = 0;
	double movementfactor = 1;
	byte pvp = 1;
	byte healthregen = 0;
	byte prohibitedmobs = 0;
	String world;
	
	byte lsps = 0;
	String warps; //per vedere il warp per andare in una zona
	
	byte warning = 1;//0 no, 1 yes
	
	int n = 0;
};
