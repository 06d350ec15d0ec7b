/*
 * Replaces the server's default join and quit broadcasts with an [ALERTE] line built from the
 * player's display name. Both run for every player, with no permission or switch check.
 */
package me.Lordevex.loginmessage;

import me.Lordevex.alerter.Alerter;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LoginMessagePlayerListener extends PlayerListener 
{

	public static Alerter plugin;

	public LoginMessagePlayerListener(Alerter instance)
	{
		plugin = instance;	
	}	
	
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		event.setJoinMessage("[ALERTE]: "+player.getDisplayName()+"join on server!!!");
    	
	}
	
	public void onPlayerQuit(PlayerQuitEvent event)
	{
		Player player = event.getPlayer();
		event.setQuitMessage("[ALERTE]: "+player.getDisplayName()+"left the server!!!");
	}
}
