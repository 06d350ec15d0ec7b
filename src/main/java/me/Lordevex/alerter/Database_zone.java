package me.Lordevex.alerter;

/**
 * Parallel arrays, one zone per index across all of them, with room for 5000; flag bytes use 0 for
 * no and 1 for yes.
 */
class Database_zone
{	
	int Num=5000;
	int [] id = new int[Num];
	String [] AreaName = new String[Num];
	double [] x1 = new double[Num],x2 = new double[Num];
	double [] y1 = new double[Num],y2 = new double[Num];
	double [] z1 = new double[Num],z2 = new double[Num];


	byte [] showwelcome = new byte[Num];//0 not; 1 yes
	byte [] showleave = new byte[Num];//0 not; 1 yes  
	byte [] protect = new byte[Num];//0 not; 1 yes
	byte [] prevententry = new byte[Num];//0 not; 1 yes
	byte [] preventexit = new byte[Num];//0 not; 1 yes
	String [] welcomemsg = new String[Num];//if blank then no message
	String [] leavemsg  = new String[Num];//if blank then no message
	String [] owner = new String[Num];
	byte [] healthenabled = new byte[Num];
	byte [] exceptions = new byte[Num];
	double [] movementfactor = new double[Num];
	byte [] pvp = new byte[Num];
	byte [] healthregen = new byte[Num];
	byte [] prohibitedmobs = new byte[Num];
	String [] world = new String[Num];
	
	byte [] lsps = new byte[Num];
	String [] warps = new String[Num]; //warps per raggiungere una zona
	
	byte [] warning = new byte[Num];//0 no, 1 yes
	
	int n[] = new int[Num];
};
