/*
 * Passes each player interaction to protect_object's handler, but only while both the
 * object-protection setting and the global alerter switch are on.
 */
package me.Lordevex.object;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class ObjectPlayerListener extends PlayerListener 
{
	public static Alerter plugin;

	public ObjectPlayerListener(Alerter instance)
	{
		plugin = instance;	
	}
	
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		if(protect_object.protect_object && Globali.activate_alerter)
		{
			protect_object.player_interact_object(event);// per proteggere gli oggetti
		}
	}	
	
}
