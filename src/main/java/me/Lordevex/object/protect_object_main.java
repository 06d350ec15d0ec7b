/*
 * When enabled, reads the Protect_object setting from plugins/Alerter/Alerter.dat into
 * protect_object.protect_object. It also answers the private subcommand with help text on placing
 * a sign to lock an object. Disabling does nothing.
 */
package me.Lordevex.object;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import me.Lordevex.alerter.Globali;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class protect_object_main
{

	public protect_object_main()
	{
	}
	
	public static void onEnable()
	{
		carica_impostazioni();
	}

		
	public static void onDisable()
	{
		return;
	}
	
	public static boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args,Player player_command)
	{
		// args must hold at least one element. Any first argument other than private, in any
		// letter case, returns false.
		if (args[0].equalsIgnoreCase("private"))
		{
			player_command.sendMessage("");
			// The help text goes to player_command, not to sender.
			player_command.sendMessage(protect_object.colore_oggetto+"                        ALERTER v"+Globali.plugin_version+" Private help");
			player_command.sendMessage("To use this feature, place a signpost on the floor directly beside a object to be locked. Enter "+ChatColor.BLUE+"[Private]"+ChatColor.WHITE+" as the first line. Your own name will automatically be entered on line 2 as the chest owner. Optionally type in the full names of two other users allowed to access the chest's inventory on lines 3 and 4.");
			player_command.sendMessage("");
			player_command.sendMessage("You can protect: door(wood, iron, trapdoor), chest, furnace, lever, dispenser");
			return true;
		}	
		return false;
	}
	
	static void carica_impostazioni()//carica configurazione alert
	{
		String mainDirectory = "plugins/Alerter";
	    File Alerter1 = new File(mainDirectory + File.separator + "Alerter.dat"); 
	    Properties prop = new Properties();
	    String valore;
	    try 
	    {
	    	FileInputStream in = new FileInputStream(Alerter1);
	    	prop.load(in);
	    	valore=""; 
	    	// A missing key defaults to true, so protection is on unless the file says otherwise.
	    	valore = prop.getProperty("Protect_object", "true");
	    	// contains is used, not equals, so any value with true inside it turns protection on.
	    	if(valore.contains("true"))
	    	{
	    		protect_object.protect_object=true;	    		
	    	}else
	    	{
	    		protect_object.protect_object=false;	 
	    	}
    	in.close();	
    	} 
	    catch (IOException e) 
	    {
	    	// On a read failure the flag keeps whatever value it had before.
	    	e.printStackTrace();
	    }
	}

}
