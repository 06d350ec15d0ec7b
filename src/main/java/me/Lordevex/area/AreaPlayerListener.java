package me.Lordevex.area;

import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.block.Sign;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;

public class AreaPlayerListener extends PlayerListener {

	//funzioni di sistema che caricano gli eventi dichiarati qui in basso
	public static Alerter plugin;
	public AreaPlayerListener(Alerter instance) {
		plugin = instance;
	}
	
	public void onPlayerInteract (PlayerInteractEvent event){
		//inserisci una zona, modifica zona, esegui action
		if (Area.attiva_zone&& Globali.activate_alerter==true){
		// Clicks go to region setup only for players in settingRegion or modifysettingRegion.
		if (Area.settingRegion.containsKey(event.getPlayer())==true || Area.modifysettingRegion.containsKey(event.getPlayer())==true)
			Area.onPlayerInteract(event);
		}
		// Sign clicks are handled even while zones or the alerter are off.
		if (event.getClickedBlock() !=null){
			if(event.getClickedBlock().getTypeId()==63 ||event.getClickedBlock().getTypeId()==68){
			Sign c = (Sign)event.getClickedBlock().getState();

			if (c.getLine(0).contains("[AREA]")){
				// Strips the "§1" code that ChatColor.DARK_BLUE adds in onSignChange, leaving the
				// bare area name.
				Area.info(event.getPlayer(), c.getLine(1).replace("§1", ""));
			}
				
			}
		}

	}
	
    Logger log = Logger.getLogger("Minecraft");
	public void onPlayerMove (PlayerMoveEvent event){
		
			if (Area.attiva_zone&& Globali.activate_alerter==true){
				Area.controlla_posizione(event);
			}
	}
	
		
	public void onPlayerBucketEmpty (PlayerBucketEmptyEvent event){
		
		if (Area.attiva_zone&& Globali.activate_alerter==true)
		{
		Area.blocca_place_secchio(event);
		}
	}
}
