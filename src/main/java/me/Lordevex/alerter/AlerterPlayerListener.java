/*
 * Passes every chat event to chatspam.onPlayerChat while the flag is on; caricaa registers it for
 * PLAYER_CHAT.
 */
package me.Lordevex.alerter;

import java.util.logging.Logger;

import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerListener;

/**
 * Alerter player listener
 */
public class AlerterPlayerListener extends PlayerListener {
	
	public static Alerter plugin;
	
	public AlerterPlayerListener(final Alerter instance) {
		plugin = instance;
	}

	Logger log = Logger.getLogger("Minecraft");
	
	
	/**
	 * An instance field that starts true, so forwarding is on by default.
	 */
	public boolean activate_player_spam = true;
	
	
	
	public void onPlayerChat(PlayerChatEvent event) {

		if (activate_player_spam == true) {
			
			chatspam.onPlayerChat(event);
				
		}
	}

}
