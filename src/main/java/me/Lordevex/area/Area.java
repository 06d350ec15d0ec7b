/*
 * Keeps an in-memory copy of rectangular areas stored in a SQLite table named Zone, and of each
 * area's exception names kept in a separate table named after the area. It uses them for player
 * commands and world events. Shaping an area follows one sequence: set or modify opens a session
 * in settingRegion or modifysettingRegion, then onPlayerInteract records two corner blocks, then
 * create or modify_confirm writes them to the table and to the static database arrays, which are
 * filled up to pos_database. The event handlers find the area around a location with
 * controlla_cordinate and ask controlla_player whether the player may build. controlla_posizione
 * tracks entering and leaving through the static per-player maps. The flag and message setters
 * write the table first and then the array slot that trova_area_database finds.
 */
package me.Lordevex.area;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.code;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * All area state lives in static fields, so every caller shares one set of arrays and maps; the
 * instance exists only to carry the plugin reference.
 */
public class Area {
	
	/**
	 * Set by the constructor; no method in this class reads it.
	 */
	public Alerter plugin;
	
    public Area(Alerter instance) {
		plugin = instance;
	}
	
    //********************************************
    //	SETTINGS AREE
    //********************************************	
    public static boolean attiva_zone = true;  //diabilta/abilita Area
    /**
     * When true, create and modify_confirm append a line with the area's two corners to the text
     * log through code.log_lineatxt.
     */
    static boolean logxtxt = true;
    /**
     * Read by settaggi_automatici right after create: when true, the new area is passed to
     * expandmax and so spans y 0 to 130.
     */
    public static boolean automatico_espandi = false; //espandi regione in verticale automaticamente
    /**
     * Also read by settaggi_automatici; when true, create runs protect on the new area, so it
     * starts with protected set to 1 instead of 0.
     */
    public static boolean automatico_proteggi = false; //proteggi regione automaticamente
    public static boolean Area_allplayer_create = false; //set player to create Area false = no or true = yes
	  
    /**
     * Read by controlla_owner: when true, any player that controlla_player accepts for the area
     * counts as owner too, so exceptions and group members pass owner checks.
     */
    public static boolean area_owner = true; // setting area owner bypass true or false
    
	/**
	 * Item type id of the selection tool, compared with getTypeId of the held item in
	 * onPlayerInteract. A value of 0 turns off that held-item check and also the tool hand-out in
	 * set. settools can change it while the server runs.
	 */
	public static int materiale_selezionatore = 286; //selezionatore di default
	
	//COLORI E PREFISSI
	public static String prefixx_zone = Globali.colore_prefixx + Globali.preffix + ChatColor.YELLOW + Globali.colore_default;
	
	//Permission for Area
	static String permissions_zone_op = "alerter.area.op"; 
	/**
	 * Holders of this permission pass controlla_player for every area, as ops and holders of
	 * permissions_zone_op or alerter_op do.
	 */
	static String permissions_zone_ecceczione = "alerter.area.exceptions";  //bypass exception
	static String permissions_zone_create ="alerter.area.create"; //crea aree
	static String permissions_zone_protect="alerter.area.protect"; //modifica protect
	static String permissions_zone_expand="alerter.area.expand"; //expand commands
	static String permissions_zone_addex="alerter.area.add"; //aggiungi player per bypessare
	static String permissions_zone_modify="alerter.area.modify"; //modifica aggiungi area
	static String permissions_zone_list="alerter.area.list"; //list
	static String permissions_zone_settings="alerter.area.settings"; //settings Area
	
	//alerter admin
	static String alerter_op="alerter.all.op"; //operatore oppure ha i permessi di Area

	//mappa Area
	public static final HashMap<Player, ArrayList<Block>> zoneUsers = new HashMap<Player, ArrayList<Block>>();

	/**
	 * Reports whether the player has an entry in zoneUsers, whatever block list it maps to.
	 */
	public static boolean enabled_zone(Player p) {
		return zoneUsers.containsKey(p);
	}
	//pulsanti Area
	static boolean zone_set = false; //verifica se ha settato l'Area
	static boolean zone_create = false;

	/**
	 * These colours are concatenated into the message strings below when the class loads.
	 * Reassigning one later changes only the messages that add the colour at call time.
	 */
	public static ChatColor Colore_avviso = ChatColor.BLUE; //colori
	public static ChatColor Colore_green = ChatColor.GREEN; //colori
	public static ChatColor Colore_red = ChatColor.RED; //colori
	static ChatColor colore_commando = ChatColor.GREEN; //colori
	static ChatColor colore_zone_name = ChatColor.GREEN; //colori
	
	static ChatColor colori_areaName=ChatColor.RED;
	static ChatColor colori_areaName1=ChatColor.GREEN;
	
	static ChatColor colori_name=ChatColor.RED;
	
	static String frase_no_comando=prefixx_zone + ChatColor.RED + "You do not have permissions to use this command or you are NOT the area's Owner/exception!"; 
	static String frase_no_permesso=prefixx_zone + "You do not have permissions to use this command!!!";
	
	static ChatColor colore_oggetto = ChatColor.RED;	
	static ChatColor colore_nome = ChatColor.GREEN;
	public static ChatColor colore_default = ChatColor.WHITE;
	public static ChatColor colore_prefixx = ChatColor.GOLD;
	
	//frasi Area
	static String frase_zone_disable=prefixx_zone + "Area is disabled from settings file!! set on true if you want to enabled";
	/**
	 * Sent by blocca_break, blocca_place, blocca_place_secchio and blocca_break_place_painting
	 * when they refuse a player and cancel the event.
	 */
	static String frase_no_costruire=prefixx_zone + ChatColor.RED + "You do not have permissions to build here!"; 
	
	static String frase_welcome=prefixx_zone + "Welcome to: ";
	static String frase_leave=prefixx_zone + "You have left: ";
	
	/**
	 * Reply from set and modify when the player already has either kind of session open; the two
	 * sessions exclude each other.
	 */
	static String frase_gia_settando=prefixx_zone + Colore_avviso + "You are alredy setting a area!!";
	static String frase_inventario_pieno=prefixx_zone + "Error your inventory is full!!";
	static String frase_set=prefixx_zone + Colore_green + "Area set is enabled. Left-right click to select points";
	static String frase_cancel=prefixx_zone + Colore_red + "Area setting cancelled";
	static String frase_cancel1=prefixx_zone + "You are not setting an area";
	
	static String frase_create_p1=prefixx_zone + Colore_green + "New Area ";
	static String frase_create_p2= Colore_green + " created successfully!";
	
	/**
	 * Shared by create and modify_confirm when the session or either corner flag is missing.
	 */
	static String frase_create_error=prefixx_zone + Colore_avviso + "You must set two points before creating an Area"; 
	static String frase_create_error1=prefixx_zone + Colore_red + "There is alredy an Area called: ";
	
	static String frase_protect_p1=prefixx_zone + "The Area ";
	static String frase_protect_p2=" is protected";
	static String frase_protect_p3=" is alredy protected";
	
	/**
	 * Suffix placed after an area name in the not-found replies of most commands.
	 */
	public static String frase_error1=" does NOT exist";
	
	static String frase_first_point=prefixx_zone + Colore_avviso + "First point set"; 
	static String frase_second_point=prefixx_zone + Colore_avviso + "Second point set";
	static String frase_first_point1=prefixx_zone + Colore_avviso + "First point modify"; 
	static String frase_second_point1=prefixx_zone + Colore_avviso + "Second point modify";
	/**
	 * Ends in red so that the tool name onPlayerInteract appends is shown in that colour.
	 */
	static String frase_point_error=prefixx_zone + "You must be holding the selection tool to set points:  " + ChatColor.RED;
	
	/**
	 * Middle parts of the expand replies; expandnorth also uses frase_expanddown_p1.
	 */
	static String frase_expandup_p1=" extendup from ";
	static String frase_expanddown_p1=" extenddown from ";
	static String frase_expandmax=" is expand from ";
	
	static String frase_error2=prefixx_zone + "Required more information";
	
	static String frase_modifyconfirm_p1 = prefixx_zone + Colore_green +"The Area ";
	static String frase_modifyconfirm_p2 = Colore_green + " is modify successfully!";
	static String frase_modify=prefixx_zone + Colore_green + "Modify Area enabled. Left-right click select points";
	
	static String frase_player=prefixx_zone + "The player ";
	static String frase_addex=" is an exception for region ";
	static String frase_addex_errore=" is alredy an exception for region ";
	
	static String frase_remex=" is removed to exception for region ";
	static String frase_remex_errore=" is NOT an exception for region ";
	
	static String frase_modifyconfirm = " is modify";
	
	static String frase_information_required=prefixx_zone + "More information required!!: ";
	static String frase_non_protetta = " is unprotected!!!";
	static String frase_non_protetta_e1 = " is alredy unprotected!!!";
	
	/**
	 * Reply from the true/false setters when the third argument contains neither word.
	 */
	public static String frase_error_true=prefixx_zone + "You must write" + ChatColor.GREEN + " true" + colore_default + " or" + ChatColor.RED + " false"; 
	
	static String frase_mobspawn="Mob spawn ";
	static String frase_setto=" set to: ";
	
	static String frase_welcomemsgset=prefixx_zone + "New welcome messagge set: ";
	static String frase_leavemsgset=prefixx_zone + "New leave messagge set: ";
	
	static String frase_showleave=prefixx_zone + "set show welcome message : ";
	static String frase_showwelcome=prefixx_zone + "set show message is enabled: ";
	
	static String frase_materiale_vietato = "in this server is forbidden";
	static String frase_materiale_vietatok = "The block ";
	
	public static String frase_vita_massima=prefixx_zone + Colore_avviso + "Maximum health";
	static String frase_setpvp=prefixx_zone + "set PVP : ";
	
	
	//variabili
	public static Database_zone database = new Database_zone();
    /**
     * Count of filled slots in the database arrays, and also the slot the next create writes.
     * controlla_cordinate, trova_area_database, list and stampa_database scan only indices below
     * it. carica_database_zone1 resets it to 0 and counts it back up.
     */
    static int pos_database=0;
    
    /**
     * Per-area exception names: Nomi[n][k] is the k-th name of area slot n, and regionID[n] holds
     * how many names slot n has. So regionID works as a count, not as an id.
     */
    static Exceptions exceptions = new Exceptions();
    static int pos_exceptions=0;
    
    /**
     * Shared server logger; blocca_break_place_painting writes the type id of every clicked block
     * to it.
     */
    static Logger log = Logger.getLogger("Minecraft");
    /**
     * World names that info indexes with an area's worldID to print the world.
     */
    static String[] elenco_mondi = new String[20];
    static int pos_elenco_mondi=0;
    
    //*************************************************************
    //                            AREA
    //*************************************************************
    //carica database Area
    public static void carica_database_zone1()
    {
    	//resetta database
    	for(int i=0;i<exceptions.Num;i++)
    	{
    		// Clears the exception counts of every slot. Areas that have no exception table are
    		// then left with a count of 0.
    		exceptions.regionID[i]=0; 
		}
    	// Restarting at 0 means rows are written from slot 0 again. Slots at or past the new count
    	// keep their old values, but no scan reaches them.
    	pos_database=0;
    	// cont runs one ahead of the slot, so the k-th row read lands in slot cont-1; the first
    	// row goes to slot 0.
    	int cont=1; //contatore
    	//seleziona Area
    	ResultSet result = null;
    	String query = "SELECT * FROM Zone";
    	// The SELECT has no ORDER BY, so slots follow the order SQLite returns. Later lookups go
    	// by slot and name, not by the stored id.
    	result = Area_main.manageSQLite_area.query(query);
    	try 
    	{
    		// A failure on any row jumps to the catch below. pos_database then keeps the count of
    		// rows fully loaded before it, because it only grows at the end of the loop body.
    		while (result.next()) 
    		{
    			//carica database
    			database.id[cont-1]=result.getInt("id"); 
    			database.AreaName[cont-1]=result.getString("AreaNome");
    			database.x1[cont-1]=result.getInt("x1"); 
    			database.x2[cont-1]=result.getInt("x2"); 
    			database.y1[cont-1]=result.getInt("y1"); 
    			database.y2[cont-1]=result.getInt("y2"); 
    			database.z1[cont-1]=result.getInt("z1"); 
    			database.z2[cont-1]=result.getInt("z2");   			
    			database.showwelcome[cont-1] = result.getByte("showwelcome");
    			database.showleave[cont-1]= result.getByte("showleave");
    			database.protect[cont-1] = result.getByte("protected");
    			database.prevententry[cont-1] = result.getByte("prevententry");
    			database.preventexit[cont-1] = result.getByte("preventexit");
    			database.welcomemsg[cont-1]= result.getString("welcomemsg");
    			database.leavemsg[cont-1]= result.getString("leavemsg");
    			database.owner[cont-1]= result.getString("owner"); 
    			
    			//salute
    			database.healthenabled[cont-1] = result.getByte("healthenabled");
    			
    			database.exceptions[cont-1] = result.getByte("exceptions");
    			database.movementfactor[cont-1] = result.getDouble("movementfactor");
    			database.pvp[cont-1] = result.getByte("pvp");
    			database.healthregen[cont-1] = result.getByte("healthregen");
    			database.prohibitedmobs[cont-1] = result.getByte("prohibitedmobs");
    			database.world[cont-1] = result.getString("world");
    			database.worldID[cont-1] = result.getInt("worldID");
    			database.lsps[cont-1] = result.getByte("lsps"); 
    			database.warps[cont-1] = result.getString("warps");
    			database.warning[cont-1] = result.getByte("warning");
    			// n records the slot itself, the same value controlla_cordinate puts in
    			// Database_zone1.n.
    			database.n[cont-1]=cont-1;
    			
    			//carica exceptions dalla tabella dell'area
    			if (Area_main.manageSQLite_area.checkTable(result.getString("AreaNome")))
        		{    				
    				
    				ResultSet result1 = null;
    		    	// The exception table carries the area's own name; sql_identifier quotes it so
    		    	// a name with spaces or quotes still forms one identifier.
    		    	String query1 = "SELECT * FROM " + sql_identifier(result.getString("AreaNome"));
    		    	
    		    	// Resets this slot's count just before filling it, so names are written from
    		    	// index 0.
    		    	exceptions.regionID[cont-1]=0;
    		    	result1 = Area_main.manageSQLite_area.query(query1);
    	    		
    	    		
    	    		while (result1.next()) 
    	    		{
    	    			// Column 2 is the exceptions text, because addex creates the table with an
    	    			// autoincrement id first. Each row is stored at index regionID and then
    	    			// the count grows by one, e.g. three rows give regionID 3 and names at 0,
    	    			// 1 and 2.
    	    			exceptions.Nomi[cont-1][exceptions.regionID[cont-1]]= result1.getString(2);
    	    			exceptions.regionID[cont-1]=exceptions.regionID[cont-1] +1;
    	    		}
    	    		
        			
        		}
    			
    			
    			
    			// Both counters advance together, which keeps cont equal to pos_database + 1.
    			pos_database++;
    			cont++;
    		}
    		
    	} catch (SQLException e) 
    	{
    		e.printStackTrace();
    	}  
    }
    /**
     * Reloads one slot's exception list from the named table after addex or remex changed it.
     * numero must be the slot trova_area_database gave for that name. On an SQL error the count
     * stays at the rows read before the failure.
     */
    static void carica_exception(int numero,String name_table) //carica exception database
    {
    	exceptions.regionID[numero]=0; //resettare database
    	
    	ResultSet result1 = null;
		String query1 = "SELECT * FROM " + sql_identifier(name_table);
		
		exceptions.regionID[numero]=0;
		result1 = Area_main.manageSQLite_area.query(query1);
		try {
			while (result1.next()) 
			{
				exceptions.Nomi[numero][exceptions.regionID[numero]]= result1.getString(2);
				exceptions.regionID[numero]=exceptions.regionID[numero] +1;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
    }
    /**
     * Doubles each single quote so the text can sit inside a '...' SQL literal, e.g. o'brien
     * becomes o''brien. The names and messages placed in queries in this class go through it or
     * through sql_identifier.
     */
    static String sql_escape(String text) //raddoppia gli apici per le stringhe SQL
    {
    	return text.replace("'", "''");
    }
    /**
     * Wraps a name in double quotes and doubles any inner double quote, e.g. my"zone becomes
     * "my""zone", so that it can be used as a table name.
     */
    private static String sql_identifier(String name) //racchiude il nome di una tabella tra virgolette
    {
    	return "\"" + name.replace("\"", "\"\"") + "\"";
    }
    /**
     * Sends one chat line per slot below pos_database, showing the stored id next to the name.
     */
    static void stampa_database(Player player)
    {
    	for(int i=0;i<pos_database;i++)
    	{
    		player.sendMessage("id="+database.id[i]+", AreaName="+database.AreaName[i]);
    	}
    }
    
    /**
     * Opens a create session. It refuses while a set or modify session is open, gives the player
     * the selection tool when it is missing, then marks settingRegion, which create later
     * requires.
     */
    static void set(Player player)  
    {
    	//controlla
    	if (settingRegion.containsKey(player) || modifysettingRegion.containsKey(player))
    	{
    		player.sendMessage(frase_gia_settando);     		
    		return;
    	}
    	else  if(!player.getInventory().contains(materiale_selezionatore) && materiale_selezionatore != 0)
    	{
    		//controlla inventario spazio sufficente
    		if(player.getInventory().firstEmpty()<0)
    		{
    			player.sendMessage(frase_inventario_pieno);    			
        		return;    			
    		}
			else //crea Area
    		{
    			// To free the hand for the tool, the held stack's type and amount are saved, the
    			// hand becomes one tool, and the saved stack is added back to the inventory. The
    			// firstEmpty check above ensures a free slot for it, e.g. 12 dirt in hand end up
    			// in the first empty slot. With an empty hand (id 0) the tool is simply added
    			// through addItem.
    			int id1 = player.getItemInHand().getTypeId();
    			int quantity = 1;
				if (id1 > 0) 
				{
					quantity = player.getItemInHand().getAmount();
				}
				
    			if (id1 > 0) 
				{
    				player.getItemInHand().setTypeId(materiale_selezionatore);
					player.getItemInHand().setAmount(1);
    				player.getInventory().addItem(new ItemStack(id1,quantity));
				} 
    			else 
    			{
					player.getInventory().addItem(new ItemStack(materiale_selezionatore, 1));
				}    			
    			settingRegion.put(player, true);
    			player.sendMessage(frase_set);
    			
    		}
    	}
    	else
    	{
    		// The player already has the tool, or the tool id is 0, so only the session flag is
    		// set.
    		settingRegion.put(player, true);
    		player.sendMessage(frase_set);    		    		
    	}    	
    }
    
    /**
     * Starts a modify session for an existing area. The name is stored in lower case, as the areas
     * are, and modify_confirm later uses it in its WHERE clause and its lookup. The tool hand-out follows
     * the same rules as set, but without the id 0 exemption.
     */
    static void modify(Player player,String[] args)  
    {    	
    	//controlla
    	if(args.length>1)
    	{
    		// The table lookup comes before the session checks, so a missing area is reported even
    		// when a session is already open.
    		if(doesregionexist(args[1].toLowerCase()))
        	{
        		if (settingRegion.containsKey(player) || modifysettingRegion.containsKey(player)) 
            	{
            		player.sendMessage(frase_gia_settando);
            		return;
            	}
            	else  if(!player.getInventory().contains(materiale_selezionatore) )
            	{
            		//controlla inventario spazio sufficente
            		if(player.getInventory().firstEmpty()<0)
            		{
            			player.sendMessage(frase_inventario_pieno);    			
                		return;    			
            		}
        			else //crea Area
            		{
            			int id1 = player.getItemInHand().getTypeId();
            			int quantity = 1;
        				if (id1 > 0) 
        				{
        					quantity = player.getItemInHand().getAmount();
        				}
        				
            			if (id1 > 0) 
        				{
            				player.getItemInHand().setTypeId(materiale_selezionatore);
        					player.getItemInHand().setAmount(1);
            				player.getInventory().addItem(new ItemStack(id1,quantity));
        				} 
            			else 
            			{
        					player.getInventory().addItem(new ItemStack(materiale_selezionatore, 1));
        				}  
            			modifysettingRegion.put(player, args[1].toLowerCase());
            			player.sendMessage(frase_modify);            			
            		}
            	}
            	else
            	{            		
            		modifysettingRegion.put(player, args[1].toLowerCase());
        			player.sendMessage(frase_modify);            			
            	}        		        		
        	}
        	else
        	{
        		player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()+ Colore_red + frase_error1);
        	}
    	}
    	else
    	{
    		player.sendMessage(frase_error2);
		}    	
    }
    
    /**
     * Ends either kind of session and drops both corner flags. The corner locations stay in
     * regionFirstPointLocation and regionSecondPointLocation until the next clicks overwrite them.
     */
    static void cancel(Player player)  
    {   	
    	//settingRegion Area    	
    	if (settingRegion.containsKey(player) || modifysettingRegion.containsKey(player)) 
    	{
    		settingRegion.remove(player);
        	regionSetSecondPoint.remove(player);
        	regionSetFirstPoint.remove(player);   
        	
        	modifysettingRegion.remove(player);
    		player.sendMessage(frase_cancel);
    		
    	}
    	else
    	{
    		player.sendMessage(frase_cancel1);
		}    	
    }
    
    /**
     * Clears only the protect flag of the slot; create then assigns every other field itself.
     */
    static void database_inizializza_riga(int pos_database1) //inizializza
    { 
    	database.protect[pos_database1]=0;
    	    	
    }
    
    /**
     * Needs an open set session and both corner flags; args[1] is read without a length check, so
     * the caller must supply the name. The row is inserted first, then the same values go into
     * slot pos_database, and pos_database grows only after logging.
     */
    static void create(Player player, String[] args)
    {    	
    	
    	if (settingRegion.containsKey(player) && regionSetFirstPoint.containsKey(player)
				&& regionSetSecondPoint.containsKey(player)) 
    	{
    		
			//controlla se settato
			if (doesregionexist(args[1].toLowerCase())) 
			{
				// The reply echoes the name as typed, while the existence test used the
				// lower-cased form.
				player.sendMessage(frase_create_error1 + Colore_avviso + args[1]);
			} 
			else 
			{
				//crea Area nel database
				String welc = colori_areaName1 + "Welcome to: " + colori_areaName1 + args[1].toLowerCase();
				// The default welcome and leave texts are built once so that the table and the
				// arrays hold identical strings.
				String leav = colori_areaName + "You have left: "+ colori_areaName + args[1].toLowerCase();
								
				// Every value is sent as a quoted text literal. Coordinates come from Location
				// getX/getY/getZ as doubles such as 10.0. worldID is the number
				// Area_function.ritorna_mondo_numero gives for the first corner's world, while the
				// world column holds the world the player stands in.
				String query = "INSERT INTO Zone (x1, x2, y1, y2, z1, z2, AreaNome,owner, welcomemsg ,leavemsg, showwelcome, showleave, protected, prevententry, preventexit, healthenabled, exceptions ,movementfactor, pvp, healthregen, prohibitedmobs, world,worldID, lsps, warning ) "
	    				+ "VALUES ('"
	    				+ regionFirstPointLocation.get(player).getX() + "', '" 
	    				+ regionSecondPointLocation.get(player).getX() + "', '" 
	    				+ regionFirstPointLocation.get(player).getY() + "', '" 
	    				+ regionSecondPointLocation.get(player).getY() + "', '" 
	    				+ regionFirstPointLocation.get(player).getZ() + "', '" 
	    				+ regionSecondPointLocation.get(player).getZ() + "', '"	    				
	    				+ sql_escape(args[1].toLowerCase()) + "', '"
	    				+ sql_escape(player.getName()) + "', '"
						+ sql_escape(welc) + "', '"
	    				+ sql_escape(leav) + "', '" 
	    				+ 1 + "', '" //showwelcome
	    				+ 1 + "', '" //showleave
	    				+ 0 + "', '" //protected
	    				+ 0 + "', '" //prevententry
	    				+ 0 + "', '" //preventexit
	    				+ 1 + "', '" //healthenabled
	    				+ 0 + "', '" //exceptions
	    				+ 1.0 + "', '" //movementfactor
	    				+ 1 + "', '" //pvp	    				
	    				+ 0 + "', '" //healthregen
	    				+ 0 + "', '" //prohibitedmobs
	    				+ sql_escape(player.getWorld().getName()) + "', '" //world name
	    				+ Area_function.ritorna_mondo_numero(regionFirstPointLocation.get(player).getWorld().getName()) + "', '"
	    				+ 0 + "', '" //lsps	    				
	    				+ 0 + "');";//warning
				// The arrays below are filled whatever this call returns.
				Area_main.manageSQLite_area.query(query);
				
							
				//aggiorna database
				database_inizializza_riga(pos_database); //inizializza riga
				
				// The id is set to pos_database+1, e.g. slot 3 gets id 4; trova_area_database1
				// maps a table id back to a slot with id-1.
				database.id[pos_database]=pos_database+1;
				database.AreaName[pos_database]=args[1].toLowerCase();
				database.x1[pos_database] = regionFirstPointLocation.get(player).getX();
				database.x2[pos_database] = regionSecondPointLocation.get(player).getX();
				database.y1[pos_database] = regionFirstPointLocation.get(player).getY();
				database.y2[pos_database] = regionSecondPointLocation.get(player).getY();
				database.z1[pos_database] = regionFirstPointLocation.get(player).getZ();
				database.z2[pos_database] = regionSecondPointLocation.get(player).getZ();
				
				//impostazioni 
				database.showwelcome[pos_database] = 1;
				database.showleave[pos_database] = 1;
				database.protect[pos_database] = 0;
				database.prevententry[pos_database] = 0;
				database.preventexit[pos_database] = 0;
				database.welcomemsg[pos_database] = welc;
				database.leavemsg[pos_database] = leav;
				database.owner[pos_database] = player.getName();
				database.healthenabled[pos_database] = 1;
				database.exceptions[pos_database] = 0;
				database.movementfactor[pos_database] = 1.0D;
				database.pvp[pos_database] = 1;
				database.healthregen[pos_database] = 0;
				database.prohibitedmobs[pos_database] = 0;
				database.world[pos_database] = player.getWorld().getName();
				database.worldID[pos_database] = Area_function.ritorna_mondo_numero(regionFirstPointLocation.get(player).getWorld().getName());
				database.lsps[pos_database] = 0;
				database.warning[pos_database] = 0;
				
				// n mirrors the slot index, as carica_database_zone1 sets it.
				database.n[pos_database]=pos_database;
				
				//logga
				if (logxtxt) 
				{
					// Coordinates are cast to int for the log, so 10.0 prints as 10.
					code.log_lineatxt(frase_create_p1 + "''" + args[1].toLowerCase() + "''" + frase_create_p2,
							" P1=(x="
							+ (int)database.x1[pos_database] + ", y="
							+ (int)database.y1[pos_database] + ", z="
							+ (int)database.z1[pos_database] + ") "
							+ "P2= (x="
							+ (int)database.x2[pos_database] + ", y="
							+ (int)database.y2[pos_database] + ", z="
							+ (int)database.z2[pos_database] + ")",
							player.getLocation());
				}	    			
				// Incremented only now, so the logging above could still reach the new row at the
				// old index.
				pos_database++;
				
				//chat
				player.sendMessage(frase_create_p1 + Colore_avviso + args[1].toLowerCase() + colore_default  + frase_create_p2);
				
				//final
				settingRegion.remove(player);
				// Dropping both corner flags means the next set session needs two fresh clicks
				// before create accepts it.
				regionSetSecondPoint.remove(player);
				regionSetFirstPoint.remove(player);
				
				//settaggi automatici
				settaggi_automatici(player,args);
			}
		} 
    	else 
    	{
			player.sendMessage(frase_create_error); 
		}   	
    	
    }
    
    /**
     * Writes the new corners of the area named in the player's modify session with seven
     * single-column UPDATEs, then copies them into the slot trova_area_database finds. That slot
     * must exist; modify checked the name against the table when the session opened.
     */
    static void modify_confirm(Player player)
    {
    	if (modifysettingRegion.containsKey(player) && regionSetFirstPoint.containsKey(player)
				&& regionSetSecondPoint.containsKey(player)) 
    	{
    		//esegui modify
    		String query = "UPDATE Zone SET x1= " + regionFirstPointLocation.get(player).getX() + " WHERE AreaNome='"
					+ sql_escape(modifysettingRegion.get(player)) + "';";
			Area_main.manageSQLite_area.query(query);
			//
			query = "UPDATE Zone SET x2= " + regionSecondPointLocation.get(player).getX()
					+ " WHERE AreaNome='" + sql_escape(modifysettingRegion.get(player)) + "';";
			Area_main.manageSQLite_area.query(query);
			//
			query = "UPDATE Zone SET y1= " + regionFirstPointLocation.get(player).getY() + " WHERE AreaNome='"
					+ sql_escape(modifysettingRegion.get(player)) + "';";
			Area_main.manageSQLite_area.query(query);
			
			//
			query = "UPDATE Zone SET y2= " + regionSecondPointLocation.get(player).getY()
					+ " WHERE AreaNome='" + sql_escape(modifysettingRegion.get(player)) + "';";
			Area_main.manageSQLite_area.query(query);
			
			//
			query = "UPDATE Zone SET z1= " + regionFirstPointLocation.get(player).getZ() + " WHERE AreaNome='"
					+ sql_escape(modifysettingRegion.get(player)) + "';";
			Area_main.manageSQLite_area.query(query);
			
			//
			query = "UPDATE Zone SET z2= " + regionSecondPointLocation.get(player).getZ()
					+ " WHERE AreaNome='" + sql_escape(modifysettingRegion.get(player)) + "';";
			Area_main.manageSQLite_area.query(query);
			
			//update worldID
			query = "UPDATE Zone SET worldID= " + Area_function.ritorna_mondo_numero(regionFirstPointLocation.get(player).getWorld().getName())
					+ " WHERE AreaNome='" + sql_escape(modifysettingRegion.get(player)) + "';";
			Area_main.manageSQLite_area.query(query);
			
			//aggiorna database server
			int g=trova_area_database(modifysettingRegion.get(player));
			database.x1[g] = regionFirstPointLocation.get(player).getX();
			database.x2[g] = regionSecondPointLocation.get(player).getX();
			database.y1[g] = regionFirstPointLocation.get(player).getY();
			database.y2[g] = regionSecondPointLocation.get(player).getY();
			database.z1[g] = regionFirstPointLocation.get(player).getZ();
			database.z2[g] = regionSecondPointLocation.get(player).getZ();
			database.worldID[g]=Area_function.ritorna_mondo_numero(regionFirstPointLocation.get(player).getWorld().getName());			
			
			//chat
			player.sendMessage(frase_modifyconfirm_p1 + Colore_avviso + modifysettingRegion.get(player) 
					+ colore_default + frase_modifyconfirm_p2);
			
			// Saved before the session entry is removed, because the log line below still needs
			// the name.
			String area_modificata = modifysettingRegion.get(player);
			
			//final
			modifysettingRegion.remove(player);
			regionSetSecondPoint.remove(player);
			regionSetFirstPoint.remove(player);
			
			if(logxtxt)
			{
				code.log_lineatxt(frase_modifyconfirm_p1 + "''" + area_modificata 
						+ "''" + frase_modifyconfirm_p2, 
						" P1=(x="
						+ (int)database.x1[g] + ", y="
						+ (int)database.y1[g] + ", z="
						+ (int)database.z1[g] + ") "
						+ "P2= (x="
						+ (int)database.x2[g] + ", y="
						+ (int)database.y2[g] + ", z="
						+ (int)database.z2[g] + ")",
						player.getLocation());
			}				
		} 
    	else 
    	{
			player.sendMessage(frase_create_error);
		}
    	
    }
    
    /**
     * Raises whichever stored y is higher by args[2]: with y1=64, y2=70 and an argument of 5, y2
     * becomes 75; when the two are equal, y1 is raised. The current values are read from the
     * table, not from the arrays.
     */
    static void expandup(Player player, String[] args)
    {
    	float y1=0,y2=0,up=0;
    	
    	if(args.length>2) //se inserito
    	{
    		if(doesregionexist(args[1].toLowerCase()))
    		{
    			//seleziona Area
    	    	ResultSet result = null;
    	    	String query = "SELECT * FROM Zone WHERE AreaNome = '" + sql_escape(args[1].toLowerCase()) + "';";
    	    	result = Area_main.manageSQLite_area.query(query);
    	    	try 
    	    	{
    	    		if(result != null)
    	    		{
    	    			if(result.next())
        	    		{
        	    			y1= result.getFloat("y1");
        	    			y2 = result.getFloat("y2");
        	    			
        	    			if(y1>=y2) //alza y1
        	    			{
        	    				// A non-numeric argument throws NumberFormatException here, before
        	    				// any UPDATE. The catch below prints it, so nothing changes and no
        	    				// reply is sent.
        	    				up = y1 + Float.parseFloat(args[2]);
        	    				String query2 = "UPDATE Zone SET y1= " + up + " WHERE AreaNome='"
								+ sql_escape(args[1].toLowerCase()) + "';";
        	    				Area_main.manageSQLite_area.query(query2);
        	    				
        	    				//update database
        	    				int g=trova_area_database(args[1].toLowerCase());
        	    				database.y1[g] = up;
        	    				player.sendMessage(prefixx_zone + Colore_green + "The Area "
        		    					+ frase_expandup_p1 + Colore_avviso + y1 +  Colore_green + " to "
        		        				+ Colore_avviso + up);
        	    			}
        	    			else //alza y2
        	    			{
        	    				up = y2 + Float.parseFloat(args[2]);
        	    				String query2 = "UPDATE Zone SET y2= " + up + " WHERE AreaNome='"
								+ sql_escape(args[1].toLowerCase()) + "';";
        	    				Area_main.manageSQLite_area.query(query2);
        	    				
        	    				//update database
        	    				int g=trova_area_database(args[1].toLowerCase());
        	    				database.y2[g] = up;
        	    				player.sendMessage(prefixx_zone + Colore_green + "The Area "
        		    					+ frase_expandup_p1 + Colore_avviso + y2 + Colore_green + " to "
        		        				+ Colore_avviso + up);       
        	    			}    	    			
        	    		}    	    		
    	    		}    	    		
    	    	} catch (SQLException | NumberFormatException e) 
    	    	{
    	    		e.printStackTrace();
    	    	}     	    	
        	}
    		else
    		{
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()+ Colore_red + frase_error1);
    		}
    	}
    	else
    	{
    		player.sendMessage(frase_error2);
		}
    }
/**
 * Mirror of expandup: lowers the smaller stored y, e.g. y1=70, y2=64 and an argument of 10 set y2
 * to 54; when the two are equal, y2 is lowered.
 */
static void expanddown(Player player, String[] args)
    {
    	float y1=0,y2=0,up=0;
    	
    	if(args.length>2) //se inserito
    	{
    		if(doesregionexist(args[1].toLowerCase()))
    		{
    			//seleziona Area
    	    	ResultSet result = null;
    	    	String query = "SELECT * FROM Zone WHERE AreaNome = '" + sql_escape(args[1].toLowerCase()) + "';";
    	    	result = Area_main.manageSQLite_area.query(query);
    	    	try 
    	    	{
    	    		if(result != null)
    	    		{
    	    			if(result.next())
        	    		{
        	    			y1= result.getFloat("y1");
        	    			y2 = result.getFloat("y2");
        	    			
        	    			if(y1>=y2) //abbassa y2
        	    			{
        	    				// Subtracting a negative argument moves the bound up instead, e.g.
        	    				// 64 - (-6) = 70.
        	    				up = y2 - Float.parseFloat(args[2]);
        	    				String query2 = "UPDATE Zone SET y2= " + up + " WHERE AreaNome='"
								+ sql_escape(args[1].toLowerCase()) + "';";
        	    				Area_main.manageSQLite_area.query(query2);
        	    				
        	    				//update database
        	    				int g=trova_area_database(args[1].toLowerCase());
        	    				database.y2[g] = up;
        	    				player.sendMessage(prefixx_zone + Colore_green + "The Area "
        		    					+ frase_expanddown_p1 + Colore_avviso + y2 +  Colore_green + " to "
        		        				+ Colore_avviso + up);
        	    			}
        	    			else //abbassa y1
        	    			{
        	    				up = y1 - Float.parseFloat(args[2]);
        	    				String query2 = "UPDATE Zone SET y1= " + up + " WHERE AreaNome='"
								+ sql_escape(args[1].toLowerCase()) + "';";
        	    				Area_main.manageSQLite_area.query(query2);
        	    				
        	    				//update database
        	    				int g=trova_area_database(args[1].toLowerCase());
        	    				database.y1[g] = up;
        	    				player.sendMessage(prefixx_zone + Colore_green + "The Area "
        		    					+ frase_expanddown_p1 + Colore_avviso + y1 + Colore_green + " to "
        		        				+ Colore_avviso + up);       
        	    			}    	    			
        	    		}    	    		
    	    		}    	    		
    	    	} catch (SQLException | NumberFormatException e) 
    	    	{
    	    		e.printStackTrace();
    	    	}     	    	
        	}
    		else
    		{
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()+ Colore_red + frase_error1);
    		}
    	}
    	else
    	{
    		player.sendMessage(frase_error2);
		}
    }

    /**
     * Lowers the smaller of the two stored x values by args[2], e.g. x1=100, x2=120 and 15 set x1
     * to 85; when they are equal, x2 is lowered. The reply reuses the expanddown wording.
     */
    static void expandnorth(Player player, String[] args)
    {
    	float x1=0,x2=0,up=0;
    	
    	if(args.length>2) //se inserito
    	{
    		if(doesregionexist(args[1].toLowerCase()))
    		{
    			//seleziona Area
    	    	ResultSet result = null;
    	    	String query = "SELECT * FROM Zone WHERE AreaNome = '" + sql_escape(args[1].toLowerCase()) + "';";
    	    	result = Area_main.manageSQLite_area.query(query);
    	    	try 
    	    	{
    	    		if(result != null)
    	    		{
    	    			if(result.next())
        	    		{
        	    			x1= result.getFloat("x1");
        	    			x2 = result.getFloat("x2");
        	    			
        	    			if(x1>=x2) //x2 decrementa
        	    			{
        	    				up = x2 - Float.parseFloat(args[2]);
        	    				String query2 = "UPDATE Zone SET x2= " + up + " WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
        	    				Area_main.manageSQLite_area.query(query2);
        	    				
        	    				//update database
        	    				int g=trova_area_database(args[1].toLowerCase());
        	    				database.x2[g] = up;
        	    				player.sendMessage(prefixx_zone + Colore_green + "The Area "
        		    					+ frase_expanddown_p1 + Colore_avviso + x2 +  Colore_green + " to "
        		        				+ Colore_avviso + up);
        	    			}
        	    			else //abbassa x1
        	    			{
        	    				up = x1 - Float.parseFloat(args[2]);
        	    				String query2 = "UPDATE Zone SET x1= " + up + " WHERE AreaNome='"+ sql_escape(args[1].toLowerCase()) + "';";
        	    				Area_main.manageSQLite_area.query(query2);
        	    				
        	    				//update database
        	    				int g=trova_area_database(args[1].toLowerCase());
        	    				database.x1[g] = up;
        	    				player.sendMessage(prefixx_zone + Colore_green + "The Area "
        		    					+ frase_expanddown_p1 + Colore_avviso + x2 + Colore_green + " to "
        		        				+ Colore_avviso + up);       
        	    			}    	    			
        	    		}    	    		
    	    		}    	    		
    	    	} catch (SQLException | NumberFormatException e) 
    	    	{
    	    		e.printStackTrace();
    	    	}     	    	
        	}
    		else
    		{
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()+ Colore_red + frase_error1);
    		}
    	}
    	else
    	{
    		player.sendMessage(frase_error2);
		}
    }

 /**
  * Runs after create with the same args, so args[1] still names the new area; expandmax runs
  * before protect when both options are on.
  */
 static void settaggi_automatici(Player player,String[] args) 
 {
	 
	   if(automatico_espandi)
	   {
		   expandmax(player,args);
	   }
	   if(automatico_proteggi)
	   {
		   protect(player,args);
	   }
 }
    /**
     * Sets y1 to 0 and y2 to 130 in both the table and the slot, replacing both vertical bounds
     * whatever they were before.
     */
    static void expandmax(Player player, String[] args)
    {
    	if(args.length>1) //se inserito
    	{
    		if(doesregionexist(args[1].toLowerCase()))
    		{    			
    	    	//aggiorna database
    	    	String query="UPDATE Zone SET y1= 0 WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
    	    	String query1="UPDATE Zone SET y2= 130 WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
		    	Area_main.manageSQLite_area.query(query);
		    	Area_main.manageSQLite_area.query(query1);
    	    			    	    			
		    	//aggiorna database server
    			int g=trova_area_database(args[1].toLowerCase());
    			database.y1[g] = 0;
    			database.y2[g] = 130;    			
    			
    			player.sendMessage(prefixx_zone + Colore_green + "The Area "
    					+ frase_expandmax + Colore_avviso + 0 + Colore_green + " to "
        				+ Colore_avviso + 130);
    			
        	}
    		else
    		{
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()+ Colore_red + frase_error1);
    		}
    	}
    	else
    	{
    		player.sendMessage(frase_error2);
		}
    }
    
    /**
     * Returns true if a stored exception for slot n is exactly testo (contains together with equal
     * length), so a stored "bob" does not match a testo of "bobby".
     */
    static boolean controlla_player_add(int n,Player player,String testo) //ritorna true se il nome è già tra le exceptions
    { 
    	for(int i=0;i<exceptions.regionID[n];i++)
    	{
    		if(testo.contains(exceptions.Nomi[n][i]) && testo.length()==exceptions.Nomi[n][i].length())
    		{
    			return true;
    		}
    	}    	
    	return false;
    }
    /**
     * Adds args[2] to the exception list of area args[1]. The duplicate test uses the slot's
     * in-memory list, the per-area table is created on first use, then the row is inserted and
     * carica_exception reloads the slot from the table.
     */
    static void addex(Player player, String[] args)
    { 
    	
    	if(args.length>2) //se inserito
    	{
    		if(doesregionexist(args[1].toLowerCase()))
    		{
    			int g = trova_area_database(args[1].toLowerCase());
    			// The match is exact and case-sensitive, so Bob and bob count as two entries.
    			if(!controlla_player_add(g, player, args[2]))
    			{
    				//crea tabella se non esiste
    				if (!Area_main.manageSQLite_area.checkTable(args[1].toLowerCase()))
        			{
    					// The table has an autoincrement id and the name in column 2, the column
    					// both loaders read.
    					String query = "CREATE TABLE " + sql_identifier(args[1].toLowerCase()) 
        				+ " ( 'id' INTEGER PRIMARY KEY AUTOINCREMENT, 'exceptions' VARCHAR(50));";
        				Area_main.manageSQLite_area.createTable(query);
        			}
    				//aggiungi exceptions
    				String query1 = "INSERT INTO " + sql_identifier(args[1].toLowerCase()) + " (exceptions) "
    						+ "VALUES ('" + sql_escape(args[2])	+ "');";
					Area_main.manageSQLite_area.createTable(query1);					
					
					//carica database
    				carica_exception(g, args[1].toLowerCase());
    				

    				player.sendMessage(prefixx_zone + Colore_green + "The player " + Colore_avviso + args[2]
    						+ Colore_green + frase_addex + Colore_avviso + args[1]);    				
    			}
    			else
    			{
    				player.sendMessage(prefixx_zone + Colore_red + "The player " + Colore_avviso + args[2]
							+ Colore_red + frase_addex_errore + Colore_avviso + args[1]);
    			}       			    			    		    	
    			
    		}
    		else
    		{
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()
    					+ Colore_red + frase_error1);
    		}
    	}
    	else
    	{
    		player.sendMessage(frase_error2);
		}
    }
    
   
    
    /**
     * True when the name contains the name of the player the server resolves for it; false when
     * the server finds no one.
     */
    static boolean controola_player_is_online(String name,Server server) //ritorna true se è online altrimenti false
    {
    	Player player = server.getPlayer(name);
    	
    	if (player != null && name.contains(player.getName()))
		{
			return true;
		}
		else
		{
			return false;
		}
    	
    }
	/**
	 * Removes args[2] from the area's exception table when the in-memory list holds that name,
	 * then reloads the slot. Separately, if args[2] equals the owner name exactly, the owner
	 * becomes none in the arrays and the table; this owner step runs even when the name was not an
	 * exception.
	 */
	static void remex(Player player, String[] args)
    {
    	if(args.length>2) //se inserito
    	{
    		if(doesregionexist(args[1].toLowerCase()))
    		{
    			int g = trova_area_database(args[1].toLowerCase());
    			if(controlla_player_add(g, player, args[2]))
    			{
    				
    				if(Area_main.manageSQLite_area.checkTable(args[1].toLowerCase())) //tabella esiste
    				{
    					String query1 = "DELETE FROM " + sql_identifier(args[1].toLowerCase()) + " WHERE exceptions ='" 
    							+ sql_escape(args[2]) + "';";
						Area_main.manageSQLite_area.query(query1);
    				}	
    				
    				carica_exception(g, args[1].toLowerCase());    				
					
    				player.sendMessage(prefixx_zone + Colore_green + "The player " + Colore_avviso + args[2]
							+ Colore_green + frase_remex + Colore_avviso + args[1]);
    				
    			}
    			else
    			{
    				player.sendMessage(prefixx_zone + Colore_red + "The player " + Colore_avviso + args[2]
							+ Colore_red + frase_remex_errore + Colore_avviso + args[1]);
    			}      	
    			if (database.owner[g].contains(args[2])&& (database.owner[g].length() == args[2].length())) 
    			{
    				database.owner[g]="none";
    				String query="UPDATE Zone SET owner= 'none' WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
    				Area_main.manageSQLite_area.query(query);
    			}
    			
    		}
    		else
    		{
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()
    					+ Colore_red + frase_error1);
    		}
    	}
    	else
    	{
    		player.sendMessage(frase_error2);
		}
    }
    
    /**
     * Sets protected to 1 only when allredyprotected reads something other than 1 from the table.
     * With no area name in args it sends no reply at all.
     */
    static void protect(Player player, String[] args)
    {
    	if(args.length>1) //se inserito
    	{
    		if(doesregionexist(args[1].toLowerCase()))
    		{
    			if(!allredyprotected(args[1].toLowerCase()))
    			{    				
    				String query="UPDATE Zone SET protected='1' WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
    				Area_main.manageSQLite_area.query(query);
    				
    				int g = trova_area_database(args[1].toLowerCase());
    				database.protect[g]=1;
    				
    				player.sendMessage(prefixx_zone + Colore_green + "The Area " + Colore_avviso
        					+ args[1].toLowerCase() + Colore_green + frase_protect_p2);
    			}
    			else
    			{
    				player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso
        					+ args[1].toLowerCase() + Colore_red + frase_protect_p3);
    			} 
    		}
    		else
    		{
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()
    					+ Colore_red + frase_error1);
    		}
    	}    	
    }
    
    /**
     * Reverse of protect: writes 0 only when the table currently holds 1, and like protect it is
     * silent when args has no name.
     */
    static void unprotect(Player player, String[] args)
    {
    	if(args.length>1) //se inserito
    	{
    		if(doesregionexist(args[1].toLowerCase()))
    		{
    			if(allredyprotected(args[1].toLowerCase()))
    			{    				
    				String query="UPDATE Zone SET protected='0' WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
    				Area_main.manageSQLite_area.query(query);
    				
    				int g = trova_area_database(args[1].toLowerCase());
    				database.protect[g]=0;
    				
    				player.sendMessage(prefixx_zone + Colore_green + "The Area " + Colore_avviso
        					+ args[1].toLowerCase() + Colore_green + frase_non_protetta);
    			}
    			else
    			{
    				player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso
        					+ args[1].toLowerCase() + Colore_red + frase_non_protetta_e1);
    			}   
    		}
    		else
    		{
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()
    					+ Colore_red + frase_error1);
    		}
    	}
    	
    }
    /**
     * Queries the table, not the arrays, so it sees a row even before the slots are reloaded. A
     * null result or an SQL error counts as not found. Callers pass the lower-cased name, which is
     * the form create stores.
     */
    public static boolean doesregionexist(String name) {
		ResultSet result = null;
		String query = "SELECT * FROM Zone WHERE AreaNome = '" + sql_escape(name) + "';";
		result = Area_main.manageSQLite_area.query(query);
		try 
		{
			if(result == null)
			{
				return false;
			}
			if (result.next()) 
			{
				return true;
			}			
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}
    
    /**
     * Reads the protected column of the first matching row. A value other than 1, no row, a null
     * result or an SQL error all give false.
     */
    static boolean allredyprotected(String name) //se è protetto
    {
    	int value_protected;
    	ResultSet result = null;
		String query = "SELECT * FROM Zone WHERE AreaNome = '" + sql_escape(name) + "';";
		result = Area_main.manageSQLite_area.query(query);
		try {
			if(result == null)
			{
				return false;
			}
			if (result.next()) 
			{
				value_protected = (result.getInt("protected"));
				if(value_protected == 1)
				{
					return true;
				}	
			}			
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return false;
    }

    
    /**
     * Holds the result of the last build check per player. Each blocca_* handler writes it and
     * reads it back in the same call, so the entry is present when it is read.
     */
    public static Map<Player, Boolean> playerCanBuild = new HashMap<Player, Boolean>();
    /**
     * Players with an open create session; set only ever stores true, so the key alone matters.
     */
    public static Map<Player, Boolean> settingRegion = new HashMap<Player, Boolean>();

    /**
     * Corner flags filled by onPlayerInteract: a left click sets the first and a right click the
     * second. create and modify_confirm need both.
     */
    public static Map<Player, Boolean> regionSetFirstPoint = new HashMap<Player, Boolean>();
    public static Map<Player, Boolean> regionSetSecondPoint = new HashMap<Player, Boolean>();
    public static Map<Player, Location> regionFirstPointLocation = new HashMap<Player, Location>();
    public static Map<Player, Location> regionSecondPointLocation = new HashMap<Player, Location>();
    
	/**
	 * Per-player inside or outside state kept by controlla_posizione and read by onPlayerMove.
	 */
	public static Map<Player, Boolean> playerInsideRegion = new HashMap<Player, Boolean>();
	/**
	 * Name of the area the player last entered; controlla_cordinate_getvalue fetches that area's
	 * settings through it.
	 */
	public static Map<Player, String> playerInsideRegionName = new HashMap<Player, String>();
	
	/**
	 * Leave text and show-leave flag copied on entry, so the exit message is the one that was in
	 * force when the player entered.
	 */
	public static Map<Player, String> playerLeaveRegionName = new HashMap<Player, String>();
	public static Map<Player, Byte> playerLeaveRegionNameview = new HashMap<Player, Byte>(); //show leave
	/**
	 * Set to 1 when a player re-enters an area with healthregen on, and removed on exit.
	 */
	public static Map<Player, Byte> player_health = new HashMap<Player, Byte>(); //healt
	
	/**
	 * Players in a modify session, mapped to the lower-cased area name; set and modify refuse to
	 * start while either session map holds the player.
	 */
	public static Map<Player, String> modifysettingRegion = new HashMap<Player, String>();
	public static Map<Player, Boolean> information_zone = new HashMap<Player, Boolean>(); //zone information
    
    /**
     * Runs on each move: finds the first area around the player's position and compares the result
     * with playerInsideRegion to detect entering and leaving. Entering sends the welcome text,
     * leaving sends the saved leave text. Walking straight from one area into an overlapping or
     * touching one is not a change, because the state holds only inside or outside.
     */
    static void controlla_posizione(PlayerMoveEvent event) 
    { 
    	Player p = event.getPlayer();    	
    	Location loc_player = event.getPlayer().getLocation();
        		
    	Database_zone1 protection1;
		protection1 = controlla_cordinate(loc_player);
    	
		if (protection1.id !=-1)
		{	
			if (playerInsideRegion.containsKey(p)) //esiste region
			{
				// Only the step from outside to inside acts here; a player already inside gets no
				// repeated message on each move.
				if (!playerInsideRegion.get(event.getPlayer())) //player se è dentro o fuori regione
				{
					playerInsideRegion.put(p, true); //player è all'interno
					//richena vita se è su true
					if(protection1.healthregen==1)
					{
						// Health regen is started only on this re-entry path; the first-move
						// branch below does not start it.
						player_health.put(p, (byte) 1); //salute
						Area_function.vita_aumenta(p);
					}
					
					
					if(protection1.showwelcome==1)
					{
						//invia informazioni aree
    					p.sendMessage(prefixx_zone + protection1.welcomemsg);
					}
					playerInsideRegionName.put(p, protection1.AreaName);
    				
    				playerLeaveRegionName.put(p, protection1.leavemsg); //leavemsg
    				playerLeaveRegionNameview.put(p, protection1.showleave); 
    				
				} 
			} 
			else 
			{
				// First move seen for this player, and it is inside an area: mark the player
				// inside and show the welcome, as on entry.
				playerInsideRegion.put(p, true);								
				if(protection1.showwelcome==1)
				{
					//invia informazioni aree
					p.sendMessage(prefixx_zone + protection1.welcomemsg);
				}
				playerInsideRegionName.put(p, protection1.AreaName);
				playerLeaveRegionName.put(p, protection1.leavemsg); //leavemsg
				playerLeaveRegionNameview.put(p, protection1.showleave);
				
			}
    	} 
		else if (playerInsideRegion.containsKey(p)) 
		{
			if (playerInsideRegion.get(event.getPlayer())) 
			{
				playerInsideRegion.put(p, false);
				//leave display
				if(playerLeaveRegionNameview.get(p) == 1){
					p.sendMessage(prefixx_zone + playerLeaveRegionName.get(p));
				}
				//cancella dalla mappa
				player_health.remove(p);
				
				playerInsideRegionName.remove(p);
				playerLeaveRegionName.remove(p);
				playerLeaveRegionNameview.remove(p); //show
			}
		} 
		else 
		{
			// First move seen for this player, and it is outside every area: mark the player
			// outside with no message.
			playerInsideRegion.put(p, false);
			playerInsideRegionName.remove(p);
			playerLeaveRegionName.remove(p);
			
		}
    	
    }
    public static Map<Player, Boolean> playerTeled = new HashMap<Player, Boolean>();
    /**
     * Last location that onPlayerMove remembered for each player; repositionPlayer sends the
     * player back to it.
     */
    public static Map<Player, Location> prevLoc = new HashMap<Player, Location>();

    /**
     * Timing state of onPlayerMove: the time of the previous move event, the milliseconds summed
     * since the last reset, and the gap between the last two events.
     */
    static Map<Player, Long> playerTimes = new HashMap<Player, Long>();
    static Map<Player, Integer> playerSeconds = new HashMap<Player, Integer>();
    static Map<Player, Integer> playerTimesDiff = new HashMap<Player, Integer>();

    /**
     * Adds up the milliseconds between a player's move events. Once 1500 or more have built up
     * while the player is outside every area, the current location becomes prevLoc, the sum resets
     * to 0 and a chat line is sent. The first event adds 0, so with events 600 ms apart the fourth
     * one reaches 1800 and triggers.
     */
    @SuppressWarnings("deprecation")
	public static void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        if (!playerTimes.containsKey(player)) {
            playerTimes.put(player, System.currentTimeMillis());
            playerTimesDiff.put(player, 0);
        } else {
            // Math.ceil leaves a whole-millisecond difference unchanged; the cast to int stores,
            // for example, a 600 ms gap as 600.
            playerTimesDiff.put(player, (int) Math.ceil(System.currentTimeMillis() - playerTimes.get(player)));
            playerTimes.put(player, System.currentTimeMillis());
        }



        if (playerSeconds.containsKey(player)) {
            playerSeconds.put(player, playerSeconds.get(player) + Math.round(playerTimesDiff.get(player)));
        } else {
            playerSeconds.put(player, Math.round(playerTimesDiff.get(player)));
        }


        if (playerSeconds.get(player) >= 1500 && !playerInsideRegion.get(player)) {
            prevLoc.put(player, player.getLocation());
            playerInsideRegion.put(player, false);
            playerSeconds.put(player, 0);
            player.sendMessage("2 secs passed!");
        }

    }
    
    /**
     * Sends the player back to prevLoc, both by teleport and by setting the event's destination,
     * after moving the saved location into the player's current world. prevLoc must already hold
     * an entry for the player, which onPlayerMove creates.
     */
    @SuppressWarnings("deprecation")
	public static void repositionPlayer(Player p,Location l,PlayerMoveEvent event) {
        
        // setWorld changes the stored Location object itself, so the new world stays in prevLoc
        // for later calls.
        prevLoc.get(p).setWorld(p.getWorld());
        p.teleport(prevLoc.get(p));
        event.setTo(prevLoc.get(p));
        
        prevLoc.put(p, prevLoc.get(p));
        playerTeled.put(p, false);
        
    }
    	
    /**
     * Refuses a block break inside a protected area unless controlla_player accepts the player. In
     * a protected area, a player whose name contains none is refused even when accepted. Allowed
     * breaks also go on to AreaBlockListener.controlla_cartello_owner.
     */
    @SuppressWarnings("deprecation")
	static void blocca_break(BlockBreakEvent event)
    {
    	Player p = event.getPlayer();   	
    	Location loc_blocco = event.getBlock().getLocation();
    	
    	Database_zone1 protection1;
		protection1 = controlla_cordinate(loc_blocco);
		
		if ((protection1.id != -1) && protection1.protect == 1
				&& (!controlla_player(protection1.n, p) || p.getName().contains("none"))) 
		{
			playerCanBuild.put(p, false);
		} 
		else 
		{
			playerCanBuild.put(p, true);
			//cartelli check
			AreaBlockListener.controlla_cartello_owner(event);
		}
		// playerCanBuild was set just above, so the key is present and only the inner check
		// decides.
		if (playerCanBuild.containsKey(p)) 
    	{
    		if (!playerCanBuild.get(event.getPlayer())) 
    		{
    			event.getPlayer()
    					.sendMessage(frase_no_costruire);
    			event.setCancelled(true);
    		}
		} 
    	else 
    	{
    		event.setCancelled(true);
		}		    	
    }
    
    /**
     * Decides who may build in area slot n. Ops pass, as do holders of the area-op, alerter-op or
     * exception permission, and the owner as resolved by server.getPlayer. After those, each
     * exception entry is tried, matched exactly by player name or, for bracketed entries, by
     * group. Anyone else gets false.
     */
    static boolean controlla_player(int n,Player player)
    { 
    	if (player.isOp() || Alerter.permissions(player, permissions_zone_op) //op può tutto
    			|| Alerter.permissions(player, alerter_op) || Alerter.permissions(player, permissions_zone_ecceczione) //bypass protection
    			|| (player == player.getServer().getPlayer(database.owner[n]))) //owner può tutto
    	{
    		return true;
    	}    	
    	else
    	{
    		for(int i=0;i<exceptions.regionID[n];i++)
    		{
    			// Exact, case-sensitive name match by contains plus equal length, e.g. entry Bob
    			// matches only a player named Bob.
    			if (exceptions.Nomi[n][i].contains(player.getName())
						&& (exceptions.Nomi[n][i].length() == player.getName().length())) 
    			{
    				return true;
    			}
    			// An entry holding "[" is a group name: its members may build.
    			if(exceptions.Nomi[n][i].contains("[") && Alerter.permissions_group(player, exceptions.Nomi[n][i].replace("[", "").replace("]", "")))
    			{
    				return true;
    			}
			}    		
    	}    	
    	return false;
    }
    /**
     * Joins the slot's exception names with a comma and space after each one, trailing one
     * included, e.g. a, b, ; an empty list gives an empty string.
     */
    static String exception_list(int n)
    { 
    	String lista = "";
    	for(int i=0;i<exceptions.regionID[n];i++)
    	{
    		lista += exceptions.Nomi[n][i] + ", ";
    	}
    	
    	return lista;

    }
    //ritorna true owner altrimenti false
    static boolean controlla_owner(Player player,String name)
    { 
    	// n is the slot, or -1 for a name that is not loaded, which leads to the not-found reply
    	// and false. Ops and area admins pass first, then the owner, then, when area_owner is on,
    	// anyone controlla_player accepts.
    	int n = trova_area_database(name);
    	if (n >= 0) 
    	{
	    	if (player.isOp() || Alerter.permissions(player, permissions_zone_op) //op
	    			|| Alerter.permissions(player, alerter_op))
	    	{
	    		return true;
	    	}
	    	//controlla owner
	    	else if (player.getServer().getPlayer(database.owner[n]) == player) 
	    	{
	    		return true;
			}
	    	else if (area_owner && controlla_player(n, player)) //area_owner = true e il player è exception dell'area
	    	{
	    		return true;
	    	}
    	}
    	else
    	{
    		player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + name.toLowerCase()
					+ Colore_red + frase_error1);
    	}    	
    	    	
    	return false;
    } 
    //check owner
    static boolean controlla_owner_only(Player player,String name)
    { 
    	// Same as controlla_owner without the exception step, so only ops, area admins and the
    	// owner pass.
    	int n = trova_area_database(name);
    	if (n >= 0) 
    	{
	    	if (player.isOp() || Alerter.permissions(player, permissions_zone_op) //op
	    			|| Alerter.permissions(player, alerter_op))
	    	{
	    		return true;
	    	}
	    	//controlla owner
	    	else if (player.getServer().getPlayer(database.owner[n]) == player) 
	    	{
	    		return true;
			}	    	
    	}
    	else
    	{
    		player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + name.toLowerCase()
					+ Colore_red + frase_error1);
    	}    	
    	    	
    	return false;
    } 
    
    /**
     * True for server ops and for holders of alerter_op or permissions_zone_op.
     */
    public static boolean controlla_opp(Player player)
    {
    	if (player.isOp() || Alerter.permissions(player, alerter_op) //operatori
    			|| Alerter.permissions(player, permissions_zone_op)) //ammini zone
    	{
    		return true;
    	}
    	else 
    	{
    		return false;
		}
    }
    
    /**
     * Returns a copy of the first loaded slot whose box holds the location, in the same world
     * number. Each axis is tested with both orderings, so corners may come in any order, e.g.
     * x1=10, x2=0 still holds x=5. Bounds are inclusive, so a player at x=20.5 is outside an area
     * with x2=20. A miss returns a fresh object with id -1.
     */
    public static Database_zone1 controlla_cordinate(Location locc) //controlla coordinate
    {
    	// protection is filled on a hit, while protection1 carries the -1 miss marker.
    	Database_zone1 protection = new Database_zone1();
    	Database_zone1 protection1 = new Database_zone1();
    	protection1.id = -1;
    	for(int i=0;i<pos_database;i++)
    	{
	    	if ((Area_function.ritorna_mondo_numero(locc.getWorld().getName()) == database.worldID[i])
	    			&& ((database.x1[i] >= locc.getX() && database.x2[i] <= locc.getX())
	    					|| (database.x1[i] <= locc.getX() && database.x2[i] >= locc.getX()))
					&& ((database.y1[i] >= locc.getY() && database.y2[i] <= locc.getY())
							|| (database.y1[i] <= locc.getY() && database.y2[i] >= locc.getY()))
					&& ((database.z1[i] >= locc.getZ() && database.z2[i] <= locc.getZ())
							|| (database.z1[i] <= locc.getZ() && database.z2[i] >= locc.getZ())))
				 {
	    		 
	    		 protection.id = database.id[i];
	    		 protection.AreaName = database.AreaName[i];
	    		 protection.x1 = database.x1[i];
	    		 protection.x2 = database.x2[i];
	    		 protection.y1 = database.y1[i];
	    		 protection.y2 = database.y2[i];
	    		 protection.z1 = database.z1[i];
	    		 protection.z2 = database.z2[i];
	    		 protection.showwelcome = database.showwelcome[i];
	    		 protection.showleave= database.showleave[i];
	    		 protection.protect = database.protect[i];
	    		 protection.prevententry = database.prevententry[i];
	    		 protection.welcomemsg= database.welcomemsg[i];
	    		 protection.leavemsg= database.leavemsg[i];
	    		 protection.owner= database.owner[i];
	    		 
	    		 //spedisce salute
	    		 protection.healthenabled = database.healthenabled[i];
	    		 protection.exceptions = database.exceptions[i];
	    		 protection.movementfactor = database.movementfactor[i];
	    		 protection.pvp = database.pvp[i];
	    		 protection.healthregen = database.healthregen[i];
	    		 protection.healthregen = database.healthregen[i];
	    		 protection.prohibitedmobs = database.prohibitedmobs[i];
	    		 protection.world = database.world[i];
	    		 protection.worldID = database.worldID[i];
	    		 protection.lsps = database.lsps[i];
	    		 protection.warps = database.warps[i];
	    		 protection.warning = database.warning[i];
	    		 
	    		 // n is the slot, which the build handlers pass on to controlla_player.
	    		 protection.n = i;
	    		 return protection;
	    	}    		
    	}     	
    	
    	protection1.id = -1;
 		return protection1;
    }
    
    /**
     * Looks the area up by the name saved in playerInsideRegionName rather than by position, so it
     * reflects the area the player last entered. It returns id -1 when no name is saved or the
     * name is no longer loaded.
     */
    static Database_zone1 controlla_cordinate_getvalue(Player player) //valori dell'area in cui si trova il player
    {
    	Database_zone1 protection = new Database_zone1();
    	Database_zone1 protection1 = new Database_zone1();
    	protection1.id = -1;    	
    	if(playerInsideRegionName.get(player)==null)
    	{
    		return protection1;
    	}
    	
    	int i=trova_area_database(playerInsideRegionName.get(player));
    	if(i==-1)
    	{
    		return protection1;
    	}
	    		 
	    protection.id = database.id[i];
	    protection.AreaName = database.AreaName[i];
	    protection.x1 = database.x1[i];
	    protection.x2 = database.x2[i];
	    protection.y1 = database.y1[i];
	    protection.y2 = database.y2[i];
	    protection.z1 = database.z1[i];
	    protection.z2 = database.z2[i];
	    protection.showwelcome = database.showwelcome[i];
	    
	    protection.showleave= database.showleave[i];
	    protection.protect = database.protect[i];
	    protection.prevententry = database.prevententry[i];
	    protection.welcomemsg= database.welcomemsg[i];
	    protection.leavemsg= database.leavemsg[i];
	    protection.owner= database.owner[i];
	    
	    //spedisce salute
	    protection.healthenabled = database.healthenabled[i];
	    protection.exceptions = database.exceptions[i];
	    protection.movementfactor = database.movementfactor[i];
	    protection.pvp = database.pvp[i];
	    protection.healthregen = database.healthregen[i];
	    protection.healthregen = database.healthregen[i];
	    
	    protection.prohibitedmobs = database.prohibitedmobs[i];
	    protection.world = database.world[i];
	    protection.lsps = database.lsps[i];
	    protection.warps = database.warps[i];
	    protection.warning = database.warning[i];
	    
	    protection.n = i;
	    return protection;
    }
    
    /**
     * Table-based lookup that returns the row id minus one, which equals the slot only while ids
     * follow slot order; -1 when no row matches or on error.
     */
    static int trova_area_database1(String name) //controlla valore area nel database
    {
    	ResultSet result = null;

		String query = "SELECT * FROM Zone WHERE ((AreaNome = '" + sql_escape(name)
				+ "'));";

		result = Area_main.manageSQLite_area.query(query);
		try {
			if (result != null) {

				if (result.next()) {
					return result.getInt("id")-1;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
		return -1;   	    		
    }
    /**
     * Linear scan over the loaded slots that returns the first one whose name matches exactly, by
     * contains plus equal length, or -1. The setters index the arrays with its result right after
     * doesregionexist found the row in the table.
     */
    public static int trova_area_database(String name) //controlla valore area nel database database
    {    	
    	
    	for (int i = 0; i < pos_database; i++) 
    	{
    		if (name.contains(database.AreaName[i])
					&& (name.length() == database.AreaName[i].length())) 
    		{
    			return i;
    		}
		}
    	   	    		
    	return -1;
    }
    
    /**
     * Same protection test as blocca_break, but without the none-name rule or the sign check; it
     * warns and cancels when the player is refused.
     */
    @SuppressWarnings("deprecation")
	static void blocca_place(BlockPlaceEvent event)
    {
    	Player p = event.getPlayer();
    	Location loc_blocco = event.getBlock().getLocation();
		Database_zone1 protection1 = controlla_cordinate(loc_blocco);
		if ((protection1.id != -1 && protection1.protect == 1
				&& !controlla_player(protection1.n, p)))
		{
			playerCanBuild.put(p, false);
		} 
		else 
		{
			playerCanBuild.put(p, true);
		}
		if (playerCanBuild.containsKey(p)) 
    	{
    		if (!playerCanBuild.get(event.getPlayer())) 
    		{
    			event.getPlayer()
    					.sendMessage(frase_no_costruire);
    			event.setCancelled(true);
    		}
		} 
    	else 
    	{
    		
    		event.setCancelled(true);
		}		    	
    }

    /**
     * Applies the build test to emptying a bucket, using the clicked block's location rather than
     * the block the liquid flows into.
     */
    @SuppressWarnings("deprecation")
	static void blocca_place_secchio(PlayerBucketEmptyEvent event)
    {
    	Player p = event.getPlayer();     	
    	Location loc_blocco = event.getBlockClicked().getLocation(); //preleva blocco 
    	Database_zone1 protection1 = controlla_cordinate(loc_blocco);
    	
    	if ((protection1.id != -1 && protection1.protect == 1
				&& !controlla_player(protection1.n, p)))
    	{
			playerCanBuild.put(p, false);
		} 
    	else 
    	{
			playerCanBuild.put(p, true);
		}	
    	if (playerCanBuild.containsKey(p)) 
    	{
    		if (!playerCanBuild.get(event.getPlayer())) 
    		{
    			event.getPlayer().sendMessage(frase_no_costruire);
    			event.setCancelled(true);
    		}
		} 
    	else 
    	{
    		event.setCancelled(true);
		}		    	
    }
    
    /**
     * Only left clicks on a block whose type id is 321 go through the build test. Clicks in the
     * air return at once, and every other click is only logged.
     */
    @SuppressWarnings("deprecation")
	static void blocca_break_place_painting(PlayerInteractEvent event)
    {
    	
    	if (event.getClickedBlock() == null) return; //click in aria
    	log.info(event.getClickedBlock().getTypeId() + "");
    	if ((event.getClickedBlock().getTypeId() == 321) && (event.getAction() == Action.LEFT_CLICK_BLOCK))   // ask the question: is this a painting?        
        {
	    	Player p = event.getPlayer();
	    	
	    	Location loc_blocco = event.getClickedBlock().getLocation(); //preleva blocco 
	    	Database_zone1 protection1 = controlla_cordinate(loc_blocco);
	    	
	    		if ((protection1.id != -1 && protection1.protect == 1
						&& !controlla_player(protection1.n, p)))
	    		{
					playerCanBuild.put(p, false);	
				} 
	    		else 
	    		{
					playerCanBuild.put(p, true);	
				}	
	    		if (playerCanBuild.containsKey(p)) 
	        	{
	        		if (!playerCanBuild.get(event.getPlayer())) 
	        		{
	        			event.getPlayer().sendMessage(frase_no_costruire);
	        			event.setCancelled(true);
	        		}
	        		
	    		} 
	        	else 
	        	{	
	        		event.setCancelled(true);
	    		}
    	}
    }
    
    /**
     * Player positions, not clicked blocks, at the last left and right clicks, shared by all
     * players; the area corners come from the per-player maps instead.
     */
    static Location loc1 = null;
    static Location loc2 = null;
    
    /**
     * Records corner points: a left click on a block stores it as the first corner and a right
     * click as the second, and a repeat click replaces the earlier one with a modify reply. The
     * event must carry a clicked block, since its location is read before any check. The player
     * must hold the selection tool unless its id is 0.
     */
    @SuppressWarnings("deprecation")
	static void onPlayerInteract(PlayerInteractEvent event)
    {
    	Player p = event.getPlayer();    
    	Location loc_blocco = event.getClickedBlock().getLocation(); //preleva blocco 
    	
    	if ((event.getPlayer().getItemInHand().getTypeId() != materiale_selezionatore)
				&& (materiale_selezionatore != 0)) {
			event.getPlayer().sendMessage(
					frase_point_error + Globali.nome_ogetto(materiale_selezionatore));
			return;
		}
		if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
			if (!regionSetFirstPoint.containsKey(p)) 
			{
				loc1 =  event.getPlayer().getLocation();
				regionSetFirstPoint.put(p, true);
				// The clicked block's location is what create stores, e.g. clicking the block at
				// 10,64,-3 gives x1=10.0, y1=64.0, z1=-3.0.
				regionFirstPointLocation.put(p, loc_blocco);
				event.getPlayer().sendMessage(frase_first_point);
			} 
			else 
			{
				loc1 =  event.getPlayer().getLocation();
				regionFirstPointLocation.put(p, loc_blocco);
				event.getPlayer().sendMessage(frase_first_point1);
		
			}
		} 
		else if (event.getAction() == Action.RIGHT_CLICK_BLOCK) 
		{
			if (!regionSetSecondPoint.containsKey(p)) 
			{
				regionSecondPointLocation.put(p, loc_blocco);
				loc2 =  event.getPlayer().getLocation();
				regionSetSecondPoint.put(p, true);
				event.getPlayer().sendMessage(frase_second_point);
			}
			else 
			{
				regionSecondPointLocation.put(p, loc_blocco);
				loc2 =  event.getPlayer().getLocation();
				event.getPlayer().sendMessage(frase_second_point1);
			}
		}
    }
    
    /**
     * Lists each loaded name followed by a red bar; with no areas it sends just the prefix and
     * List:.
     */
    static void list(Player player)
    {
    	String elenco = "List: ";
    	for(int i=0;i<pos_database;i++)
    	{    		
    		elenco += ChatColor.GREEN + database.AreaName[i] + ChatColor.RED + " | ";    		
    	}
    	player.sendMessage(prefixx_zone + elenco);
    }
    
    /**
     * Deletes the Zone row and empties the area's exception table, which is kept, then reloads
     * every slot with carica_database_zone1.
     */
    static void delete(Player player,String[] args)
    {
    	if(args.length>1) //se inserito
    	{
    		if(doesregionexist(args[1].toLowerCase()))
    		{
    			
    			if(Area_main.manageSQLite_area.checkTable("Zone")) //tabella esiste
				{
    				String query1 = "DELETE FROM Zone WHERE AreaNome ='" 
							+ sql_escape(args[1].toLowerCase()) + "';";
					Area_main.manageSQLite_area.query(query1);
				}
    			if(Area_main.manageSQLite_area.checkTable(args[1].toLowerCase())) //tabella esiste
				{
    				//svuota tabella exceptions
    				String query = "DELETE FROM " + sql_identifier(args[1].toLowerCase()) + ";";
    				Area_main.manageSQLite_area.query(query);    				    				
				}  
    			
    			// A full reload is needed because slots are packed from 0; removing one shifts
    			// every later area down by one slot.
    			carica_database_zone1();
    			
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()
    					+ Colore_red + " is deleted");
    			
    		}
    		else
    		{
    			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()
    					+ Colore_red + frase_error1);
    			
    		}
    	}
    	else
    	{
    		player.sendMessage(frase_error2);
		}    	
    }
    /**
     * Prints one area's settings from its slot. The exceptions line always shows ADMINS and the
     * owner before the stored names, and Mob Spawn reads yes when prohibitedmobs is 1.
     */
    static void info(Player player,String args)
    {
    	    	
    	if (doesregionexist(args.toLowerCase()))
		{			
    	
			int h=trova_area_database(args.toLowerCase());			
					
			player.sendMessage(ChatColor.RED + "                              " + database.AreaName[h].toUpperCase());
			player.sendMessage("Owner: " + ChatColor.GOLD + database.owner[h]);			
			player.sendMessage("Exceptions: " + ChatColor.RED + " ADMINS, " + ChatColor.GOLD + database.owner[h] 
					+ ", "+ exception_list(h));
			
			if(database.showwelcome[h]==1)
			{
				player.sendMessage("Showelcome: "+colori_areaName1 + "yes" + colore_default + " --> " + database.welcomemsg[h]);
			}
			else 
			{
				player.sendMessage("Showelcome: "+colori_areaName + "no");
			}
			//
			if(database.showleave[h]==1)
			{
				player.sendMessage("Sholeave: "+colori_areaName1 + "yes" + colore_default + " --> " + database.leavemsg[h]);
			}
			else 
			{
				player.sendMessage("Showleave: "+colori_areaName + "no");
			}
			//show protect
			if(database.protect[h]==1)
			{
				player.sendMessage("Protected: "+colori_areaName1 + "yes" );
			}
			else 
			{
				player.sendMessage("Protected: "+colori_areaName + "no");
			}
			//pvp
			if(database.pvp[h]==1)
			{
				player.sendMessage("PVP Enabled: "+colori_areaName1 + "yes" );
			}
			else 
			{
				player.sendMessage("PVP Enabled: "+colori_areaName + "no");
			}
			if(database.healthregen[h]==1)
			{
				player.sendMessage("Health regen: "+colori_areaName1 + "yes" );
			}
			else 
			{
				player.sendMessage("Health regen: "+colori_areaName + "no");
			}
			
			//mobspawn
			if(database.prohibitedmobs[h]==1)
			{
				player.sendMessage("Mob Spawn: "+colori_areaName + "yes" );	
			}
			else 
			{
				player.sendMessage("Mob Spawn: "+colori_areaName1 + "no");
			}
			
			//world
			player.sendMessage("World: "+Colore_avviso + elenco_mondi[database.worldID[h]]);
			
			
    	}    			
		else
		{
			player.sendMessage(frase_protect_p1 + colori_areaName + args 
					+ colore_default + frase_error1);
		}			
    }
    
    //aiuta
    static void zone_help1(Player player) //help aree
    {
    	// First help page; the status line reflects attiva_zone when the page is sent.
    	String stato = "Status: ";
    	
    	if (attiva_zone)
		{
    		stato += ChatColor.GREEN + "ACTIVATED";
		} 
		else 
		{
			stato += ChatColor.RED + "DEACTIVATED";
		}    	
    	
    	player.sendMessage(colore_oggetto
				+ "                 ALERTER AREA v" + Globali.plugin_version + " HELP page 1/2");
		player.sendMessage("");
		player.sendMessage(stato);
		player.sendMessage("" + colore_prefixx + colore_commando + " /al area2" + colore_default	+ " - show help page 2");
		player.sendMessage("");
		player.sendMessage("" + colore_prefixx + colore_commando
				+ " /al set" + colore_default	
				+ " - Set a new Area.");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al create <Area_Name>"
				+ colore_default + " - create a new Area.");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al cancel"
				+ colore_default + " - cancel set or modify an Area");
		
		//modifica
		player.sendMessage("" + colore_prefixx + colore_commando + " /al modify <Area_Name>"
				+ colore_default + " -modify an Area.");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al modify confirm"
				+ colore_default + " - cofirm modify");
		//delete
		player.sendMessage("" + colore_prefixx + colore_commando + " /al delete <Area_Name>"
				+ colore_default + " - delete Area");
		//protette
		player.sendMessage("" + colore_prefixx + colore_commando + " /al protect <Area_Name>"
				+ colore_default + " - protect Area");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al unprotect <Area_Name>"
				+ colore_default + " - unprotect Area");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al add <Area_Name> <Player>"
				+ colore_default + "-allow player bypass protection");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al remove <Area> <Player>"
				+ colore_default + "-remove player bypass protection");
		
		//expand
		player.sendMessage("" + colore_prefixx + colore_commando + " /al expandup <Area_Name> <Number>"
				+ colore_default + " - expand up Area");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al expanddown <Area_Name> <Number>"
				+ colore_default + " - expand down Area");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al expandmax <Area_Name>"
				+ colore_default + " - expand down & up Area to limit");			
		
		
		player.sendMessage("");
		player.sendMessage(colore_default + "Plugin created by: " + colore_prefixx
				+ "PluginMaker");
    }
    /**
     * Second help page, with the same status line as the first.
     */
    static void zone_help2(Player player) //help aree
    {
    	String stato = "Status: ";
    	
    	if (attiva_zone)
		{
    		stato += ChatColor.GREEN + "ACTIVATED";
		} 
		else 
		{
			stato += ChatColor.RED + "DEACTIVATED";
		}
    	
    	player.sendMessage(colore_oggetto
				+ "                 ALERTER AREA v" + Globali.plugin_version + " HELP page 2/2");
		player.sendMessage("");
		player.sendMessage(stato);
		player.sendMessage("" + colore_prefixx + colore_commando + " /al area"
				+ colore_default + " - show help page 1");
		player.sendMessage("");
		
		player.sendMessage("" + colore_prefixx + colore_commando + " /al welcomemsg <Area_Name> <Message>" 
				+ colore_default + " -message entry area");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al leavemsg <Area_Name> <Message>" 
				+ colore_default + " - message leave area");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al showwelcome <Area_Name> <true/false>" 
				+ colore_default + " -show welcomemsg");
		player.sendMessage("" + colore_prefixx + colore_commando + " /al showleave <Area_Name> <true/false>" 
				+ colore_default + " - show leavemsg");
		//pvp
		player.sendMessage("" + colore_prefixx + colore_commando + " /al pvp <Area_Name> <true/false>" 
				+ colore_default + " - allow PVP in area");
		//info
		player.sendMessage("" + colore_prefixx + colore_commando + " /al info <Area_Name> " 
				+ colore_default + " - Show help of Area");
		//mobspawn
		player.sendMessage("" + colore_prefixx + colore_commando + " /al mobspawn <Area_Name> <true/false> " 
				+ colore_default + " - mobs can spawn in the Area.");
							
		
		
		player.sendMessage("");
		player.sendMessage(colore_default + "Plugin created by: " + colore_prefixx
				+ "PluginMaker");
    }
    
    /**
     * Accepts any text that contains true or false after lower-casing, e.g. untrue or FALSEHOOD
     * also pass.
     */
    public static boolean controlla_true_false(String text) //controlla true o false
    {
		if (text.toLowerCase().contains("true") || text.toLowerCase().contains("false"))
		{
			return true;
		}
		else
		{
			return false;
		}
    }
    
/**
 * Returns 1 for any text containing true, so untrue gives 1; anything else gives 0. Callers check
 * controlla_true_false first.
 */
public static byte controlla_true_false1(String text) //1 se true altrimenti 0
    {
		if (text.toLowerCase().contains("true"))
		{
			return 1;
		}
		else
		{
			return 0;
		}
    }
    
	/**
	 * Sets prohibitedmobs from args[2]; args[1] and args[2] are read without a length check, so
	 * the caller must pass both. showwelcome, showleave, setpvp and prevententry repeat the same
	 * steps: validate, update the table, then update the slot.
	 */
	static void mobspawn(Player player,String[] args)
    {
    	//mobspawn
    	if (doesregionexist(args[1].toLowerCase()))
		{			
    		if (controlla_true_false(args[2].toLowerCase()))  //controlla true o false 3° argomento
    		{
    			byte flag = controlla_true_false1(args[2].toLowerCase());
    			
    			//aggiorna database
    			String query5 = "UPDATE Zone SET prohibitedmobs= " + flag
						+ " WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
				Area_main.manageSQLite_area.query(query5);
				
				//carica database
		    	int h=trova_area_database(args[1].toLowerCase());			
				database.prohibitedmobs[h]=flag;
				
				//avvisa
				if(flag == 1)
				{
					player.sendMessage(prefixx_zone + colore_default + "Mob Spawn for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_green + "true");
				}
				else
				{  					
					player.sendMessage(prefixx_zone + colore_default + "Mob Spawn for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_red + "false");
				}
    			
    		}
			else
			{
				player.sendMessage(frase_error_true); //fraze errore
			}
		}
		else
		{
			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso 
					+ args[1].toLowerCase() + Colore_red + frase_error1);
		}
			
    }
    
    /**
     * Controls whether controlla_posizione sends the welcome text when a player enters.
     */
    static void showwelcome(Player player,String[] args)
    {
    	//showwelcome
    	
    	if (doesregionexist(args[1].toLowerCase()))
		{			
    		if (controlla_true_false(args[2].toLowerCase()))  //controlla true o false 3° argomento
    		{
    			byte flag = controlla_true_false1(args[2].toLowerCase());
    			
    			//aggiorna database
    			String query5 = "UPDATE Zone SET showwelcome= " + flag
						+ " WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
				Area_main.manageSQLite_area.query(query5);
				
				//carica database
		    	int h=trova_area_database(args[1].toLowerCase());			
				database.showwelcome[h]=flag;
				
				//avvisa
				if(flag == 1)
				{
					player.sendMessage(prefixx_zone + colore_default + "Show welcomemsg for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_green + "true");
				}
				else
				{  					
					player.sendMessage(prefixx_zone + colore_default + "Show welcomemsg for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_red + "false");
				}
    			
    		}
			else
			{
				player.sendMessage(frase_error_true); //fraze errore
			}
		}
		else
		{
			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso 
					+ args[1].toLowerCase() + Colore_red + frase_error1);
		}			
    }
    
    /**
     * Takes effect only for players who enter after the change, since controlla_posizione copies
     * the flag at entry time.
     */
    static void showleave(Player player,String[] args)
    {
    	//showleave
    	
    	if (doesregionexist(args[1].toLowerCase()))
		{			
    		if (controlla_true_false(args[2].toLowerCase()))  //controlla true o false 3° argomento
    		{
    			byte flag = controlla_true_false1(args[2].toLowerCase());
    			
    			//aggiorna database
    			String query5 = "UPDATE Zone SET showleave= " + flag
						+ " WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
				Area_main.manageSQLite_area.query(query5);
				
				//carica database
		    	int h=trova_area_database(args[1].toLowerCase());			
				database.showleave[h]=flag;
				
				//avvisa
				if(flag == 1)
				{
					player.sendMessage(prefixx_zone + colore_default + "Show leavemsg for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_green + "true");
				}
				else
				{  					
					player.sendMessage(prefixx_zone + colore_default + "Show leavemsg for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_red + "false");
				}
    			
    		}
			else
			{
				player.sendMessage(frase_error_true); //fraze errore
			}
		}
		else
		{
			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso 
					+ args[1].toLowerCase() + Colore_red + frase_error1);
		}
			
    }
    
    
    
    
    
    /**
     * Joins args[2] onward with a space after each word behind a green colour code, e.g. hello
     * world gives green hello world with a trailing space. With no words the message is only the
     * colour code.
     */
    static void setwelcomemsg(Player player,String[] args)
    {
    	//welcomemsg
    	
    	if (doesregionexist(args[1].toLowerCase())) 
		{
    		String msg = ChatColor.GREEN + "";
    		
    		for(int i=2;i< args.length;i++)
			{
				msg += args[i] + " ";
			}
					
    			
    			//aggiorna database    	    	
    			String query5 = "UPDATE Zone SET welcomemsg= '" + sql_escape(msg)
						+ "' WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
				Area_main.manageSQLite_area.query(query5);
				
				//carica database
		    	int h=trova_area_database(args[1].toLowerCase());			
				database.welcomemsg[h]=msg;
				
				//avvisa
				
					player.sendMessage(frase_welcomemsgset + msg );
				
    			
    		
			
		}
		else
		{
			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso 
					+ args[1].toLowerCase() + Colore_red + frase_error1);
		}
			
    }
    
    
    /**
     * Joins the words the same way behind a red colour code; players already inside keep the leave
     * text that was copied when they entered.
     */
    static void setleavemsg(Player player,String[] args)
    {
    	//leavemsg
    	
    	if (doesregionexist(args[1].toLowerCase()))
		{
    		String msg = ChatColor.RED + "";
    		
    		for(int i=2;i< args.length;i++)
			{
				msg += args[i] + " ";
			}
					
    			
    			//aggiorna database    	    	
    			String query5 = "UPDATE Zone SET leavemsg= '" + sql_escape(msg)
						+ "' WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
				Area_main.manageSQLite_area.query(query5);
				
				//carica database
		    	int h=trova_area_database(args[1].toLowerCase());			
				database.leavemsg[h]=msg;
				
				//avvisa
				
					player.sendMessage(frase_leavemsgset + msg );
				
    			
    		
			
		}
		else
		{
			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso 
					+ args[1].toLowerCase() + Colore_red + frase_error1);
		}
			
    }
    /**
     * Changes the selection tool id in memory only when args[1] passes
     * Globali.controlla_se_numero; any other value is ignored without a reply.
     */
    static void settools(Player player,String[] args)
    {
    	if(Globali.controlla_se_numero(args[1]))
    	{
    		materiale_selezionatore=Integer.parseInt(args[1]);
    	}
    	
    }
    
    /**
     * Stores the pvp flag in the table and the slot; info shows it as PVP Enabled.
     */
    static void setpvp(Player player,String[] args)
    {
    	//setpvp
    	
    	if (doesregionexist(args[1].toLowerCase())) 
		{			
    		if (controlla_true_false(args[2].toLowerCase()))  //controlla true o false 3° argomento
    		{
    			byte flag = controlla_true_false1(args[2].toLowerCase());
    			
    			//aggiorna database
    			String query5 = "UPDATE Zone SET pvp= " + flag
						+ " WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
				Area_main.manageSQLite_area.query(query5);
				
				//carica database
		    	int h=trova_area_database(args[1].toLowerCase());			
				database.pvp[h]=flag;
				
				//avvisa
				if(flag == 1)
				{
					player.sendMessage(prefixx_zone + colore_default + "PVP for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_green + "true");
				}
				else
				{  					
					player.sendMessage(prefixx_zone + colore_default + "PVP for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_red + "false");
				}
    			
    		}
			else
			{
				player.sendMessage(frase_error_true); //fraze errore
			}
		}
		else
		{
			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso 
					+ args[1].toLowerCase() + Colore_red + frase_error1);
		}			
    }
    
    /**
     * Stores prevententry in the table and the slot; controlla_cordinate copies it into the object
     * it returns.
     */
    static void prevententry(Player player,String[] args)
    {
    	//prevententry
    	
    	if (doesregionexist(args[1].toLowerCase())) 
		{			
    		if (controlla_true_false(args[2].toLowerCase()))  //controlla true o false 3° argomento
    		{
    			byte flag = controlla_true_false1(args[2].toLowerCase());
    			
    			//aggiorna database
    			String query5 = "UPDATE Zone SET prevententry= " + flag
						+ " WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
				Area_main.manageSQLite_area.query(query5);
				
				//carica database
		    	int h=trova_area_database(args[1].toLowerCase());			
				database.prevententry[h]=flag;
				
				//avvisa
				if(flag == 1)
				{
					player.sendMessage(prefixx_zone + colore_default + "PVP for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_green + "true");
				}
				else
				{  					
					player.sendMessage(prefixx_zone + colore_default + "PVP for area " 
							+ Colore_avviso + args[1].toLowerCase() + colore_default + frase_setto					
							+ Colore_red + "false");
				}
    			
    		}
			else
			{
				player.sendMessage(frase_error_true); //fraze errore
			}
		}
		else
		{
			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso 
					+ args[1].toLowerCase() + Colore_red + frase_error1);
		}			
    }
    
    /**
     * Replaces the owner name with args[2] exactly as typed, case included. controlla_player and
     * controlla_owner resolve it through server.getPlayer, which finds only online players, so the
     * new owner is recognised while online.
     */
    static void owner_change(Player player,String[] args)
    {
    	//owner
    	
    	if (args.length>2) //se inserito
		{
			if (doesregionexist(args[1].toLowerCase())) 
			{
				//aggiorna database
				String query5 = "UPDATE Zone SET owner= '" + sql_escape(args[2])
						+ "' WHERE AreaNome='" + sql_escape(args[1].toLowerCase()) + "';";
				Area_main.manageSQLite_area.query(query5);

				// carica database
				int g1 = trova_area_database(args[1].toLowerCase());
				database.owner[g1] = args[2];
				

				player.sendMessage(prefixx_zone + Colore_green + "The player " + Colore_avviso + args[2]
						+ Colore_green + " is the new owner for area: " + Colore_avviso + args[1].toLowerCase());
				
			} 
			else 
			{
				player.sendMessage(prefixx_zone + Colore_red + "The player " + Colore_avviso + args[2]
						+ Colore_red + frase_addex_errore + Colore_avviso + args[1].toLowerCase());
			}
		} 
		else 
		{
			player.sendMessage(prefixx_zone + Colore_red + "The Area " + Colore_avviso + args[1].toLowerCase()
					+ Colore_red + frase_error1);
		}

    }
    
    
    
}
