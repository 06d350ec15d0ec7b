/*
 * Cancels a block placement when the placed block's id is in the forbidden list and tells the
 * player which block was refused. Players who hold the bypass permission or are op are never
 * stopped. It reads the list and count filled by the settings loader, and does nothing while the
 * global alerter switch is off.
 */
package me.Lordevex.blockforbidden;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockForbiddenBlockListener extends BlockListener 
{
	public static Alerter plugin;

	public BlockForbiddenBlockListener(Alerter instance)
	{
		plugin = instance;	
	}		
	
	public void onBlockPlace(BlockPlaceEvent event)
	{

		if(Globali.activate_alerter)
		{
			Block block = event.getBlockPlaced(); 
			Player player = event.getPlayer();
			for(int i=0;i<BlockForbidden.pos_materiali_non_ammessi;i++)
			{
				
				String oggetto=Globali.nome_ogetto(BlockForbidden.materiali_non_ammessi[i]);
				if(!Alerter.permissions(player,BlockForbidden.permissions_oggetti_vietati) && !player.isOp())
				{
					// An entry whose looked-up name contains "ID not Found: 0" is skipped, so it
					// never causes a cancel.
					if((block.getType().getId()==BlockForbidden.materiali_non_ammessi[i]) && (oggetto.contains("ID not Found: 0")==false))
					{
						player.sendMessage(BlockForbidden.prefixx+BlockForbidden.Colore_red+BlockForbidden.frase_materiale_vietatok+BlockForbidden.Colore_avviso+Globali.nome_ogetto(block.getType().getId())+BlockForbidden.Colore_red+" "+BlockForbidden.frase_materiale_vietato);
						event.setCancelled(true);
						
						return;
					}
				}
			}	
		}
	
	}
}
