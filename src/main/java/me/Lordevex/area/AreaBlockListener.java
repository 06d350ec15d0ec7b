package me.Lordevex.area;

import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Forwards block place and break to Area only while both Area.attiva_zone and
 * Globali.activate_alerter are on.
 */
public class AreaBlockListener extends BlockListener {

	public static Alerter plugin;
	public AreaBlockListener(Alerter instance) {
		plugin = instance;
	}

    Logger log = Logger.getLogger("Minecraft");
	
	@Override
	public void onBlockPlace (BlockPlaceEvent event){
		if (Area.attiva_zone&& Globali.activate_alerter==true){
		Area.blocca_place(event);
		}
	}
	
	@Override
	public void onBlockBreak (BlockBreakEvent event){

			if (Area.attiva_zone&& Globali.activate_alerter==true){
				Area.blocca_break(event);
				}
		
	}

	
	/**
	 * When an [OWNER] sign is broken, the listed members are removed, the area is unprotected and
	 * ownership passes to the player who broke it.
	 */
	public static void controlla_cartello_owner (BlockBreakEvent event){
		//modificare in OnSignDestroyEvent quando presente
		Player player_command = event.getPlayer();
		
		// Only type ids 63 and 68 reach the cast to Sign below, so the cast relies on this check.
		if (event.getBlock().getTypeId()==63||event.getBlock().getTypeId()==68){
		Sign c = (Sign)event.getBlock().getState();
		if (c.getLine(0).toUpperCase().contains("[OWNER]")){

			Database_zone1 zona = Area.controlla_cordinate(event.getBlock().getLocation());
		
			if (zona.id!=-1){

				if (Area.attiva_zone==true){
					
					// Lines 1 to 3 hold member names. Blank lines are skipped, and members are
					// removed before the unprotect and owner change.
					for (int x=1;x< 4;x++){
						String linea_att=c.getLine(x);
						if (linea_att.length()>0){
							String[] command = {"remove",zona.AreaName,linea_att}; 
							Area.remex(player_command, command);
						}
					}
					
					
					String[] command = {"unprotect",zona.AreaName}; 
					Area.unprotect(player_command, command);
					
					String[] command1 = {"owner",zona.AreaName,event.getPlayer().getName()}; 
					Area.owner_change(player_command, command1);
			
				}
				else player_command.sendMessage(Area.frase_zone_disable);
			
				
			}
		}
	}
		}
	
	@Override
	public void onSignChange (SignChangeEvent event){
		Player player_command = event.getPlayer();
		// The tag is matched case-insensitively and then rewritten in colour. Line 2 is kept as
		// typed.
		if (event.getLine(0).toUpperCase().contains("[AREA]")){
			Database_zone1 zona = Area.controlla_cordinate(event.getBlock().getLocation());
			if (zona.id!=-1){
				event.setLine(0, ChatColor.GOLD+"[AREA]");
				event.setLine(1, ChatColor.DARK_BLUE+zona.AreaName);
				event.setLine(3, "click for info");
			}
			else 
			{
				// With no area at the sign, the typed text is overwritten so the sign shows the
				// error.
				event.setLine(0, ChatColor.RED+"[?]");
				event.setLine(1, " ");
				event.setLine(2, "Error #3");
				event.setLine(3, "NO Area Found");
			}
		}
		else if (event.getLine(0).toUpperCase().contains("[OWNER]")){
			Database_zone1 zona = Area.controlla_cordinate(event.getBlock().getLocation());
			if (zona.id!=-1){
				event.setLine(0, ChatColor.GREEN+"[OWNER]");
				
				if (Area.attiva_zone==true){
					
					// A blank line 1 becomes the placer's name, so the placer is always added as a
					// member.
					if (event.getLine(1).length()<=0)									//imposto il nome del player in base al segno
					event.setLine(1, event.getPlayer().getName());
				
					for (int x=1;x< event.getLines().length;x++){
						String linea_att=event.getLine(x);
						if (linea_att.length()>0){
							String[] command = {"add",zona.AreaName,linea_att}; 
							Area.addex(player_command, command);
						}
					}
					
					String[] command = {"protect",zona.AreaName,null}; 
					Area.protect(player_command, command);
				
				}
				else player_command.sendMessage(Area.frase_zone_disable);
				
				
			}
			else 
			{
				event.setLine(0, ChatColor.RED+"[?]");
				event.setLine(1, " ");
				event.setLine(2, "Error #3");
				event.setLine(3, "NO Area Found");
			}
		}
	}
	

}
