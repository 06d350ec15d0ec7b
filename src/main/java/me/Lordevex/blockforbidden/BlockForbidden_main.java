/*
 * When enabled, loads the forbidden block list from the Block_forbidden key of
 * plugins/Alerter/Alerter.dat as comma-separated integer ids. Disabling does nothing here, and
 * onCommand always reports the command as unhandled.
 */
package me.Lordevex.blockforbidden;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BlockForbidden_main 
{
	public static void onEnabled()
	{
		carica_impostazioni();
	}

		
	public static void onDisable()
	{
		return;
	}
	
	public static boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args,Player player_command)
	{			
			return false;
	} 
	
	
	static void carica_impostazioni()//carica configurazione
	{
		String mainDirectory = "plugins/Alerter";
	    // The path is relative to the server's working directory.
	    File Alerter1 = new File(mainDirectory + File.separator + "Alerter.dat"); 
	    Properties prop = new Properties();
	    String lista_materiali;
	    try 
	    {
	    	FileInputStream in = new FileInputStream(Alerter1);
	    	prop.load(in);
	    	in.close();
	    	lista_materiali=""; 
	    	// A missing key gives an empty string, so the list keeps whatever it held before.
	    	lista_materiali = prop.getProperty("Block_forbidden", "").replaceAll(" ", "");
	    	if(lista_materiali.length()>0)
	    	{
		    	String delimiter2 = ",";		    		
		    	String[] temp2=lista_materiali.split(delimiter2);
		    	for(int i=0;i<temp2.length && i<BlockForbidden.materiali_non_ammessi.length;++i)
		    	{
		    		// Spaces were dropped above, so "1, 2" gives 1 and 2. Only as many entries as
		    		// the array holds fit; the rest are left out.
		    		BlockForbidden.materiali_non_ammessi[i]=Integer.parseInt(temp2[i]);
		    		BlockForbidden.pos_materiali_non_ammessi++;
		    	}
	    		
	    	}
    	} 
	    catch (IOException e) 
	    {
	    	// If the file cannot be read, the stack trace is printed and the list keeps its
	    	// earlier contents.
	    	e.printStackTrace();
	    }	
	}
}
