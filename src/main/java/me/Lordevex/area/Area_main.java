/*
 * Sets up the SQLite store for areas, reads the area settings from a properties file and routes
 * every area subcommand to Area or Area_function. onEnable opens a database in a folder named
 * after the first world, creates the Zone table if it is missing, adds the worldID column when a
 * probe query gives null, then has Area load the zones and calls carica_impostazioni.
 * carica_impostazioni writes static flags on Area, and onCommand reads them on every call. The
 * SQLite handle is static and shared; it is opened in onEnable and closed in onDisable.
 */
package me.Lordevex.area;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

import lib.PatPeter.SQLibrary.MySQL;
import lib.PatPeter.SQLibrary.SQLite;

import me.Lordevex.alerter.Alerter;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Area_main 
{
	public MySQL manageMySQL;
	/**
	 * Static, so onEnable, onDisable and other classes all reach the same connection; it stays
	 * null until onEnable assigns it.
	 */
	public static SQLite manageSQLite_area;	
	/**
	 * logPrefix below is passed to the SQLite wrapper together with this logger, and it also
	 * starts the column-migration message.
	 */
	public static Logger log = Logger.getLogger("Minecraft");
	public static String logPrefix = "[Alerter] ";//Prefisso che appare nella console!
	
	/**
	 * The order of steps matters: the table must exist before the worldID probe, both schema steps
	 * finish before Area.carica_database_zone1 runs, and the settings are read last.
	 * server.getWorlds() must hold at least one world, because index 0 names the database folder.
	 */
	public static void onEnable( Server server)
	{
		//Creo le cartelle del database
    	final String folderPath = "plugins/Alerter/database/" + server.getWorlds().get(0).getName();
    	// mkdir creates only the last directory of the path, so the world folder is made here only
    	// if plugins/Alerter/database already exists.
    	new File(folderPath).mkdir();
    	// Creo il database!
        File pFolder = new File("plugins" + File.separator + "Alerter" + File.separator + "database" + File.separator + server.getWorlds().get(0).getName());
        // The database is named "Alerter" and lives inside the first world's folder, so renaming
        // the first world makes the plugin use a different store.
        manageSQLite_area = new SQLite(log, logPrefix, "Alerter", pFolder.getPath());        
        manageSQLite_area.initialize();
        
        
        //Creo la tabella di Area con le cordinate !
        if (!manageSQLite_area.checkTable("Zone"))
      	{
        	// worldID is not listed here, so a freshly created table also gets that column from
        	// the ALTER step below. Rows that leave out a flag column take the DEFAULT shown, for
        	// example showwelcome 1, pvp 0 and movementfactor 1.
        	String query = "CREATE TABLE Zone( 'id' INTEGER PRIMARY KEY AUTOINCREMENT, 'AreaNome' VARCHAR(20), 'x1' Double , 'x2' Double , 'y1' Double , 'y2' Double , 'z1' Double , 'z2' Double , 'showwelcome' Byte DEFAULT 1, 'showleave' Byte DEFAULT 1, 'protected' Byte DEFAULT 0, 'prevententry' Byte DEFAULT 0, 'preventexit' Byte DEFAULT 0, 'welcomemsg' VARCHAR(50) ,'leavemsg' VARCHAR(50) , 'owner' VARCHAR(30) , 'healthenabled' Byte DEFAULT 1 , 'exceptions' Byte DEFAULT 0 , 'movementfactor' DOUBLE DEFAULT 1 , 'pvp'  Byte DEFAULT 0 , 'healthregen' Byte DEFAULT 0 , 'prohibitedmobs' Byte DEFAULT 1 , 'world' VARCHAR(50) , 'lsps' Byte DEFAULT 0, 'warps' VARCHAR(200), 'warning' Byte DEFAULT 1 );";
        	manageSQLite_area.createTable(query);  	      	
      	}
        
        // Se la colonna worldID non esiste la query fallisce e la aggiungiamo
        ResultSet result = null;
        // The WHERE clause names worldID as a bare column, so this statement can run only when
        // that column exists; the code below treats a null result as the column being absent.
        String query = "SELECT * FROM Zone WHERE worldID";
        result = manageSQLite_area.query(query);
        if (result == null)
        {
        	log.info(logPrefix + "[SQLite] creating column 'worldID'");
        	// Rows that already exist get worldID 0 through the DEFAULT.
        	query = "ALTER TABLE Zone ADD worldID INT DEFAULT 0;";
        	manageSQLite_area.query(query);        	
        }        
        else try { result.close(); } catch (SQLException e) { e.printStackTrace(); }
        
        
        // This runs only after the table and the worldID column are in place. The settings are
        // read afterwards, so while zones load, the Area flags still hold whatever they held
        // before this call.
        Area.carica_database_zone1();
        // The first world's name was already used for the database path, and this call also
        // rebuilds the list of every world's name.
        carica_impostazioni(server);      
	}
	
	public static void onDisable()
	{
		// Covers onDisable running when onEnable never assigned the handle.
		if (manageSQLite_area != null)
        {
			manageSQLite_area.close();
        }
	}
	   
    /**
     * Reads plugins/Alerter/Alerter.dat as java.util.Properties (key=value lines) into static
     * fields of Area, then refills Area's world-name list from the server. The relative path is
     * resolved against the process working directory.
     */
    static void carica_impostazioni(Server server) 
	{
		
		String mainDirectory =  "plugins/Alerter";  
    	//Carico le impostazioni del file Alerter.dat!
    	File alerterFile = new File(mainDirectory + File.separator+ "Alerter.dat");
        Properties prop = new Properties();
        InputStream in;
        
	  	try
	  	{
		  	in = new FileInputStream(alerterFile);                                 
	        prop.load(in);
	        in.close();
	         
	        // If the key is absent, the selection tool is 286; a value that is no number is caught
	        // below, and the flags after it keep their previous values.
	        Area.materiale_selezionatore = Integer.parseInt(prop.getProperty("Selection_tools", "286"));
	        
	        // Each flag below is switched on only when its value contains the lowercase text
	        // "true". "True", "yes" or "1" switch it off, and a missing key uses the default given
	        // as the second argument.
	        if (prop.getProperty("Activate_Areas", "true").contains("true"))
	        {
	        	Area.attiva_zone = true;
	        }
	        else
	        {
	        	Area.attiva_zone = false;
	        }
	        
	        
	        
	        if (prop.getProperty("Area_owner_settings", "true").contains("true"))
	        {
	        	Area.area_owner = true;
	        }
	        else
	        {
	        	Area.area_owner = false;
	        }
	        
	        if (prop.getProperty("Area_autoprotect", "false").contains("true"))
	        {
	        	Area.automatico_proteggi = true;
	        }
	        else
	        {
	        	Area.automatico_proteggi = false;
	        }
	        
	        if (prop.getProperty("Area_autoexpandmax", "false").contains("true"))
	        {
	        	Area.automatico_espandi = true;
	        }
	        else
	        {
	        	Area.automatico_espandi = false;
	        }	        
	        
	        if (prop.getProperty("Area_allplayer_create", "false").contains("true"))
	        {
	        	Area.Area_allplayer_create = true;
	        }
	        else
	        {
	        	Area.Area_allplayer_create = false;
	        }
	        
	           
	     } 
	     catch (final IOException | NumberFormatException e) 
	     {
	    	 // When the file is missing, FileNotFoundException (an IOException) lands here, and no
	    	 // flag or selection tool changes. The world list below is still rebuilt, because it
	    	 // sits outside the try.
	    	 e.printStackTrace();
	     } 
	    
	    // The count is reset before the loop, so a repeated call counts from zero. With three
	    // worlds, slots 0 to 2 are filled and pos_elenco_mondi ends at 3.
	    Area.pos_elenco_mondi = 0; 
	    for (int ee = 0; ee < server.getWorlds().size(); ee++)
	    {
	    	// elenco_mondi must have room for every loaded world. Slots past the new count keep
	    	// whatever they held before.
	    	Area.elenco_mondi[ee]  = server.getWorlds().get(ee).getName();//Aggiungiamo il nome del mondo in l'elenco_mondi
	    	Area.pos_elenco_mondi++;//Aggiungiamo una posizione a tale elenco!
	    }
	}
    
    /**
     * Dispatches on args[0], ignoring case, and sends every reply to player_command. args must
     * hold at least one element, because args[0] is read first. Each recognised subcommand returns
     * true, even when permission is refused or arguments are missing; false comes only from the
     * final fall-through.
     */
    public static boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args, Player player_command) 
	{
        if (args[0].equalsIgnoreCase("set"))//settiamo le 2 posizioni!
    	{    		
    		// Any one of three grants access: the controlla_opp check, the server-wide
    		// Area_allplayer_create setting, or the create permission. Permission is tested before
    		// attiva_zone, so a refused player gets frase_no_permesso even when areas are switched
    		// off.
    		if (Area.controlla_opp(player_command) == true || 
    				Area.Area_allplayer_create || 
    				Alerter.permissions(player_command, Area.permissions_zone_create) )
    		{
    			if (Area.attiva_zone == true)
        		{
    				Area.set(player_command);
        		}
        		else
        		{
        			player_command.sendMessage(Area.frase_zone_disable);
        		}
    		}    			
    		else
    		{
    			player_command.sendMessage(Area.frase_no_permesso);
    		}
    		
    		return true;
    		
    	}
    	else if (args[0].equalsIgnoreCase("cancel"))//cancelliamo la selezione!
    	{
    		// cancel has no permission check and no attiva_zone check.
    		Area.cancel(player_command);   		   		
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("create"))//creiamo una zona se possibile!
    	{
    		// At least the area name is required: "/al create home" gives {"create","home"}, which
    		// has length 2.
    		if (args.length > 1)
    		{
    			if (Area.controlla_opp(player_command) == true || 
	    				Area.Area_allplayer_create || 
	    				Alerter.permissions(player_command, Area.permissions_zone_create) )
	    		{
    				if (Area.attiva_zone == true)
    	    		{    					    	    			
    	    			// Area.create receives the whole args array, not only the name.
    	    			Area.create(player_command,args);
    	    		}
    	    		else
    	    		{
    	    			player_command.sendMessage(Area.frase_zone_disable);
    	    		}
	    		}
	    		else
	    		{
	    			player_command.sendMessage(Area.frase_no_permesso);
	    		}   				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al create <Area_name>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("protect"))//settiamo una regione come protetta!
    	{
    		if (args.length > 1)
    		{
    			// Owner-gated branches lowercase the name only for controlla_owner; the Area
    			// method still receives the original args. From here on, a refusal sends
    			// frase_no_comando instead of frase_no_permesso.
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true || 
	    				Alerter.permissions(player_command, Area.permissions_zone_protect) )
	    		{
    				if (Area.attiva_zone == true)
    	    		{
    	    			Area.protect(player_command, args);    	    			
    	    		}
    	    		else
    	    		{
    	    			player_command.sendMessage(Area.frase_zone_disable);
    	    		}
	    		}
	    		else
	    		{
	    			player_command.sendMessage(Area.frase_no_comando);
	    		}   				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al protect <Area_name>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("unprotect"))//settiamo una regione come non-protetta!
    	{    		
    		if (args.length > 1)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true || 
	    				Alerter.permissions(player_command, Area.permissions_zone_protect) )
	    		{
		    		if (Area.attiva_zone == true)
		    		{
		    			Area.unprotect(player_command, args);    	    			
		    		}
		    		else
		    		{
		    			player_command.sendMessage(Area.frase_zone_disable);
		    		}
	    		}
	    		else
	    		{
	    			player_command.sendMessage(Area.frase_no_comando);
	    		}
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al unprotect <Area_name>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("expandup"))//ampliamo verso l'UP!
    	{
    		// A name and an amount are both required: "/al expandup home 10" has length 3. The
    		// amount is not parsed here.
    		if (args.length > 2)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
	    				Alerter.permissions(player_command, Area.permissions_zone_expand) )
	    		{
    				if (Area.attiva_zone == true)
    	    		{
    					Area.expandup(player_command,args);
    	    		}    				
    	    		else
    	    		{
    	    			player_command.sendMessage(Area.frase_zone_disable);
    	    		}
	    		}
	    		else
	    		{
	    			player_command.sendMessage(Area.frase_no_comando);
	    		}
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al expandup <Area_name> <number>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("expanddown"))//ampliamo verso l'DOWN!
    	{
    		if (args.length > 2)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
	    				Alerter.permissions(player_command, Area.permissions_zone_expand) )
	    		{
    				if (Area.attiva_zone == true)
    	    		{
    					Area.expanddown(player_command,args);
    	    		}
    	    		else
    	    		{
    	    			player_command.sendMessage(Area.frase_zone_disable);
    	    		}
	    		}
	    		else
	    		{
	    			player_command.sendMessage(Area.frase_no_comando);
	    		}
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al expanddown <Area_name> <number>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("expandmax"))//ampliamo al massimo!
    	{
    		// Unlike expandup and expanddown, expandmax needs only the area name.
    		if (args.length > 1)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
	    				Alerter.permissions(player_command, Area.permissions_zone_expand) )
	    		{
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.expandmax(player_command,args);
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
	    		}
	    		else
	    		{
	    			player_command.sendMessage(Area.frase_no_comando);
	    		}
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al expandmax <Area_name> ");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("modify"))//Modifichiamo una zona!
        {
        	if (args.length > 1)
        	{
        		// Here attiva_zone is checked before any permission, so while areas are off every
        		// caller gets frase_zone_disable.
        		if (Area.attiva_zone == true)
        		{
        			// "confirm", in any case, skips every permission check below. Because it takes
        			// the place of the area name, a zone named confirm can't reach Area.modify
        			// through this command.
        			if (args[1].equalsIgnoreCase("confirm"))
        			{
        				Area.modify_confirm(player_command);
        			}
        			else
        			{
	        			// Four routes grant access: the controlla_opp check, the modify
	        			// permission, the create permission, or Area_allplayer_create together
	        			// with ownership of the named area. Ownership alone is not enough while
	        			// that setting is off.
	        			if (  Area.controlla_opp(player_command) == true || 
			    				Alerter.permissions(player_command, Area.permissions_zone_modify) ||
			    				Alerter.permissions(player_command, Area.permissions_zone_create) ||
			    				( Area.Area_allplayer_create==true && Area.controlla_owner(player_command,args[1].toLowerCase()) == true) )
			    		{        				
		        			Area.modify(player_command,args);        				
			    		}
			    		else
			    		{
			    			player_command.sendMessage(Area.frase_no_comando);
			    		}
        			}        			
        		}
        		else
        		{
        			player_command.sendMessage(Area.frase_zone_disable);
        		}
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al modify <Area_name/confirm> ");
    		}
    		return true;
        }
        else if (args[0].equalsIgnoreCase("addex") || 
        		 args[0].equalsIgnoreCase("add"))//Aggiungiamo un utente all'Area!
        {
        	
        	// An area and a player are both needed: "/al add home Steve" has length 3.
        	if (args.length > 2)
        	{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
			    				Alerter.permissions(player_command, Area.permissions_zone_addex) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.addex(player_command,args);
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al add <Area_name> <player>");
    		}
    		return true;
        }
    	else if (args[0].equalsIgnoreCase("remex") || 
    			 args[0].equalsIgnoreCase("remove"))//Rimuoviamo un utente dall'Area!
    	{
    		if (args.length > 2)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
			    				Alerter.permissions(player_command, Area.permissions_zone_addex) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.remex(player_command,args);
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al remove <Area_name> <player>");
    		}
    		return true;
    	}  
    	else if (args[0].equalsIgnoreCase("list"))//list delle zone
    	{
    		// Listing requires only attiva_zone, not any permission.
    		if (Area.attiva_zone == true)
    		{
    			Area.list(player_command);
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_zone_disable);
    		}
    		return true;
    	}        
    	else if (args[0].equalsIgnoreCase("info"))//informazioni della zona
    	{
    		if (Area.attiva_zone == true)
    		{
    			// When a name is given, that zone's info is shown, looked up by the lowercased
    			// name.
    			if (args.length > 1)
        		{
        			Area.info(player_command,args[1].toLowerCase());
        		}
        		else if (args.length == 1)
        		{        			        			
        			// With no name, the zone is looked up from the player's current location.
        			Database_zone1 zone = Area.controlla_cordinate(player_command.getLocation());
        			// id -1 means no zone at this position, and the player gets the hint message.
        			if (zone.id != -1)
        			{
        				Area.info(player_command,zone.AreaName.toLowerCase());
        			}
        			else
        			{
        				player_command.sendMessage(Area.prefixx_zone + Area.Colore_red + "You must write an area-name or you must be in an   area!!");
        			}
        		}    			
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_zone_disable);
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("delete"))//Cancelliamo la zona scelta!
    	{    		
    		if (args.length > 1)
    		{    			
	    		// Deleting uses the create permission as its alternative to ownership; there is no
	    		// separate delete permission.
	    		if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
		    				Alerter.permissions(player_command, Area.permissions_zone_create) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.delete(player_command,args);
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al delete <Area_name>");
    		}
    		return true;
    	}
    	else if (	args[0].equalsIgnoreCase("area") ||
    				args[0].equalsIgnoreCase("area1"))//Stampiamo a schermo l'elenco comandi di Area!
    	{    		    		
    		Area.zone_help1(player_command);		
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("area2"))//Stampiamo a schermo l'elenco comandi di Area!
    	{    		    		
    		Area.zone_help2(player_command);		
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("mobspawn"))//Mobspawn gestione dei mob!
    	{
    		if (args.length > 2)
    		{
    			// This branch and the showwelcome, showleave, message, health and pvp branches
    			// share the settings permission as their alternative to ownership.
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
			    				Alerter.permissions(player_command, Area.permissions_zone_settings) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.mobspawn(player_command,args);
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al mobspawn <Area_name> <true/false>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("showwelcome"))//Mostra il messaggio di benvenuto!
    	{
    		if (args.length > 2)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
			    				Alerter.permissions(player_command, Area.permissions_zone_settings) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.showwelcome(player_command,args);
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }    				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al showwelcome <Area_name> <true/false>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("showleave"))//Mostra il messaggio di addio e di abbandono 
    	{											   //dell'Area!
    		if (args.length > 2)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
			    				Alerter.permissions(player_command, Area.permissions_zone_settings) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.showleave(player_command,args);    	    			
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al showleave <Area_name> <true/false>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("setwelcome") ||
    			args[0].equalsIgnoreCase("welcomemsg"))//Settiamo il messaggio di benvenuto !
    	{
    		if (args.length > 2)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
			    				Alerter.permissions(player_command, Area.permissions_zone_settings) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.setwelcomemsg(player_command,args);    	    			
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al welcomemsg <Area_name> <message>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("setleave") ||
    			args[0].equalsIgnoreCase("leavemsg"))//Settiamo il messaggio di addio e di abbandono
    	{   											 //dell'Area!
    		if (args.length > 2)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
			    				Alerter.permissions(player_command, Area.permissions_zone_settings) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.setleavemsg(player_command,args);    	    			
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al leavemsg <Area_name> <message>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("health"))//Impostiamo l'opzione health dell'Area
    	{
    		if (args.length > 2)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
                        Alerter.permissions(player_command, Area.permissions_zone_settings) )
                {
                    if (Area.attiva_zone == true)
                    {
                    	// Unlike the other settings, health is handled by Area_function rather
                    	// than Area.
                    	Area_function.sethealth(player_command,args);
                    }
                    else
                    {
                        player_command.sendMessage(Area.frase_zone_disable);
                    }
                }
                else
                {
                    player_command.sendMessage(Area.frase_no_comando);
                }				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al health <Area_name> <true/false>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("pvp"))//Impostiamo se l'Area è pvp o no
    	{
    		if (args.length > 2)
    		{
    			if (  Area.controlla_owner(player_command,args[1].toLowerCase()) == true ||
			    				Alerter.permissions(player_command, Area.permissions_zone_settings) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.setpvp(player_command,args);
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al pvp <Area_name> <true/false>");
    		}
    		return true;
    	}
    	else if (args[0].equalsIgnoreCase("owner"))//Cambiare il proprietario di una Area
    	{
    		if (args.length > 2)
    		{
    			// Changing the owner checks controlla_owner_only instead of controlla_owner; the
    			// settings permission still works as an alternative.
    			if (  Area.controlla_owner_only(player_command,args[1].toLowerCase()) == true ||
			    				Alerter.permissions(player_command, Area.permissions_zone_settings) )
			    {
	        		if (Area.attiva_zone == true)
	        		{
	        			Area.owner_change(player_command,args);             			
	        		}
	        		else
	        		{
	        			player_command.sendMessage(Area.frase_zone_disable);
	        		}
			    }
			    else
			    {
			    	player_command.sendMessage(Area.frase_no_comando);
			    }				
    		}
    		else
    		{
    			player_command.sendMessage(Area.frase_information_required);
    			player_command.sendMessage(Area.colore_commando + "/al owner <Area_name> <player>");
    		}
    		return true;
    	}
    	  	
    	// Reached only when args[0] matches no subcommand above.
    	return false;
	}
}
