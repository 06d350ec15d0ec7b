package me.Lordevex.alerter;

import me.Lordevex.area.Area;
import me.Lordevex.area.Area_main;

import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class zone_new_function {

	static int health_ferma = 0;

	
	
	// faccio il controllo che l'area in cui sono i curi con un timer
	static void health(Player player){

		       int indice_zona = Area.trova_area_database(Area.playerInsideRegionName.get(player));
		       
		       if(player.getHealth() < 20){
		    	   if(indice_zona != -1){
		    		   // Regen starts only when the area's healthregen value is 1 (true).
		    		   if(Area.database.healthregen[indice_zona] == 1) vita_aumenta(player);
		    	   }
		       }
		       
	}
	
	
	
	static void vita_aumenta(Player player){
		
		if(player.getHealth() < 20){
			long delay = 20l;// un secondo, in tick

			// Each run, on the server's thread, adds 1 health and reschedules itself after 1 s
			// while health stays below 20 and the player is still in player_health, so from 15 it
			// takes 5 runs, about 5 seconds.
			player.getServer().getScheduler().scheduleSyncDelayedTask(player.getServer().getPluginManager().getPlugin(Globali.plugin_name), new Runnable() {
			    public void run() {
			      player.setHealth(player.getHealth() + 1);
			  	    
			      if(player.getHealth() < 20 && Area.player_health.containsKey(player)){
			    	  vita_aumenta(player);
			      }else{
			    	  // The message is sent only on reaching exactly 20; if the player leaves
			    	  // player_health first, regen stops silently.
			    	  if(player.getHealth() == 20){
			    		  player.sendMessage(Area.frase_vita_massima);
			    	  }
			      }
			    }
			  }, delay);
		}
		
	}
	
	/**
	 * Expects args[1] as the area name and args[2] as true/false.
	 */
	static void sethealth(Player player, String[] args){
		if(Area.doesregionexist(args[1].toLowerCase())){
			if(Area.controlla_true_false(args[2].toLowerCase())){
				// ok posso settare l'health-regen
				byte set = Area.controlla_true_false1(args[2].toLowerCase());
				
				// apici raddoppiati per non rompere la stringa SQL
				String sql = "UPDATE Zone SET healthregen= "+set+" WHERE AreaNome='"+args[1].toLowerCase().replace("'", "''")+"';";
		
				Area_main.manageSQLite_area.query(sql);
				
				int indice_area = Area.trova_area_database(args[1].toLowerCase());
				
				// Keeps the in-memory flag matching the row just written.
				Area.database.healthregen[indice_area] = set;
				
				if(set == 1){
					player.sendMessage(zone.prefixx_zone+Globali.colore_default+"Health-regen for area "+zone.Colore_avviso+args[1].toLowerCase()+Globali.colore_default+" set to: "+zone.Colore_green+"true");
				}else{
					player.sendMessage(zone.prefixx_zone+Globali.colore_default+"Health-regen for area "+zone.Colore_avviso+args[1].toLowerCase()+Globali.colore_default+" set to: "+zone.Colore_red+"false");
				}
				
				
			}else{
				player.sendMessage(Area.frase_error_true);
			}
		}else{
			player.sendMessage(zone.prefixx_zone+zone.Colore_red+"The Area "+zone.Colore_avviso+args[1].toLowerCase()+zone.Colore_red+Area.frase_error1);
		}
	}
	
	
	
}
