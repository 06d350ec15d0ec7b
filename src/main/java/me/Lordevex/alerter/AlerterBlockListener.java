/*
 * Listens for sign edits and turns any sign whose first line contains [ALERTER] into a plugin info
 * sign that shows the current version.
 */
package me.Lordevex.alerter;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Alerter block listener
 */

public class AlerterBlockListener extends BlockListener {
    
	
	/**
	 * Static, so it holds whichever instance was constructed last.
	 */
	public static Alerter plugin;
	
	
    public AlerterBlockListener(final Alerter instance) {
        plugin = instance;
    }

    Logger log = Logger.getLogger("Minecraft"); 
    
    
    public void onSignChange(SignChangeEvent event) {
    	// Upper-casing lets "[alerter]" match too, and contains also accepts text around the tag.
    	// All four lines are then overwritten.
    	if (event.getLine(0).toUpperCase().contains("[ALERTER]") ==true){  
            event.setLine(0, ChatColor.RED+"[ALERTER]");
            event.setLine(1, "version: "+ChatColor.GREEN+Globali.plugin_version);
            event.setLine(2, "created by: ");
            event.setLine(3, ChatColor.DARK_BLUE+"ExampleDev");
    		
    	}
    	
        return;
    }
    
    
    
}
