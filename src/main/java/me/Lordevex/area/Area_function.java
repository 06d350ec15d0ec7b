package me.Lordevex.area;

import me.Lordevex.alerter.Globali;

import org.bukkit.entity.Player;

public class Area_function {

	
	static int health_ferma=0;
  	
	/**
	 * Contains plus equal length means an exact match. Returns -1 when no world matches.
	 */
	static int ritorna_mondo_numero(String mondo){
		for (int x=0;x<Area.pos_elenco_mondi;x++){		
			if (mondo.contains(Area.elenco_mondi[x]) && mondo.length()==Area.elenco_mondi[x].length()){		//controllo che la stringa sia corretta
				return x;
			}		
		}
		return -1;			
	}
	
	static void health(Player player) {
		int n_zona=Area.trova_area_database(Area.playerInsideRegionName.get(player));
		//bisogna aggiungere la zona e la rigenerazione
		if (player.getHealth()<20 && n_zona!=-1 && Area.database.healthregen[n_zona]==1){

			vita_aumenta(player);
		}
	}
	
	/**
	 * Adds 1 health per second, each step a task on the server's thread. The chain continues only
	 * while health is below 20 and the player is in player_health.
	 */
	static void vita_aumenta (final Player player){
		if (player.getHealth()<20){		
		long tempo=20;// un secondo, in tick
		 		
		
		player.getServer().getScheduler().scheduleSyncDelayedTask(player.getServer().getPluginManager().getPlugin(Globali.plugin_name), new Runnable() {
		      public void run() {
		    	  player.setHealth(player.getHealth()+1);
				//messaggio giocatore
		    	  if (player.getHealth()<20&&Area.player_health.containsKey(player)==true){
				   	vita_aumenta(player);
				}
				else if (player.getHealth()==20){
					player.sendMessage(Area.frase_vita_massima);
				}  	
		      }
		      },
		      tempo);
	}	
	}
	
	
	
	static void sethealth(Player player_command,String[] command){
		if (Area.doesregionexist(command[1].toLowerCase())==true){
			if (Area.controlla_true_false(command[2].toLowerCase())==true){
				// tempi is 1 for true; any other value reports false.
				byte tempi=Area.controlla_true_false1(command[2].toLowerCase());
				// Single quotes are doubled for the SQL literal, e.g. o'k becomes o''k. The name
				// is lowercased for both the query and the lookup.
				String cmd = "UPDATE Zone SET healthregen= "+tempi+" WHERE AreaNome='"+command[1].toLowerCase().replace("'", "''")+"';";
			    Area_main.manageSQLite_area.query(cmd);
			    int n_zona=Area.trova_area_database(command[1].toLowerCase());
				Area.database.healthregen[n_zona]=tempi;
						
				if (tempi==1)
	    			player_command.sendMessage(Area.prefixx_zone+Globali.colore_default+"Health-regen for area "+Area.Colore_avviso+command[1].toLowerCase()+Globali.colore_default+" set to: "+Area.Colore_green+"true");
				else 
	    			player_command.sendMessage(Area.prefixx_zone+Globali.colore_default+"Health-regen for area "+Area.Colore_avviso+command[1].toLowerCase()+Globali.colore_default+" set to: "+Area.Colore_red+"false");
			}
			else 
				player_command.sendMessage(Area.frase_error_true);
		}
		else player_command.sendMessage(Area.prefixx_zone+Area.Colore_red+"The Area "+Area.Colore_avviso+command[1].toLowerCase()+Area.Colore_red+Area.frase_error1);
	}
	
	
	
	
}
