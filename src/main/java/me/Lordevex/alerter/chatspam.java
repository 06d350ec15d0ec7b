package me.Lordevex.alerter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;

public class chatspam {
	
	public static Map<Player,Boolean> blocca_messaggio = Collections.synchronizedMap(new HashMap<Player,Boolean>());// anche dai timer
	
	public static void onPlayerChat(PlayerChatEvent event) {
		
		final Player player = event.getPlayer();
		// An op, or a player who passes the chatspam op permission, skips the limit; everyone else
		// may send one message per 3 seconds.
		if(player.isOp()==false && !Alerter.permissions(player, zone.permissions_chatspam_op)) {
			if(blocca_messaggio.containsKey(player)) {
				event.getPlayer().sendMessage(zone.prefixx_zone + "You must not spam!!!");
				event.setCancelled(true);
			}
			else {
				// Messages sent while the entry exists are cancelled without restarting the 3000
				// ms window.
				blocca_messaggio.put(player, true);
				final Timer t = new Timer();
	            long delay = 3000; //3 seconds
	            t.schedule(new TimerTask() {
	              @Override
	              public void run() {
	            	  blocca_messaggio.remove(player);
	            	  player.sendMessage("fine");
	            	  t.cancel();// il thread del timer finisce qui
	              }
	            }, delay);		
			}	
		}
	}
}
