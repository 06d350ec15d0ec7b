/*
 * Raises alerts when a player places a block whose id is in Warning's placing list, or breaks one
 * in its breaking list. Each check is gated by its own switch and by the global alerter switch.
 * Only the first matching entry raises an alert, and the event is never cancelled.
 */
package me.Lordevex.warning;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

public class WarningBlockListener extends BlockListener 
{
	public static Alerter plugin;

	public WarningBlockListener(Alerter instance)
	{
		plugin = instance;	
	}	
	
	public void onBlockPlace(BlockPlaceEvent event)
	{
		Block block = event.getBlockPlaced(); 
		Player player = event.getPlayer();

		if(Warning.activate_place && Globali.activate_alerter)
		{
			for(int i=0;i<Warning.pos_materiali;i++)
			{
				String oggetto=Globali.nome_ogetto(Warning.materiali[i]);
				// An entry whose looked-up name contains "ID not Found: 0" is skipped.
				if((block.getType().getId()==Warning.materiali[i]) && (oggetto.contains("ID not Found: 0")==false))
				{
					// Warning.pos_al is the ring slot that salva_evento will use for this alert,
					// so the number shown matches where the alert is stored.
					String allarme="["+Warning.pos_al+"] Detected "+Warning.colore_oggetto+oggetto+Globali.colore_default+" placing by: "+Warning.colore_nome+player.getDisplayName();
					// salva_evento records and relays the alert only for players who are neither
					// op nor hold the notification permission, unless Alerter_op is set.
					Warning.salva_evento(player,allarme);
					
					return;
				}
			}
		}
	}
	
	public void onBlockBreak(BlockBreakEvent event)
	{
		if(Warning.activate_breaking && Globali.activate_alerter)
		{
			Block block = event.getBlock(); 
			for(int i=0;i<Warning.pos_materiali_rotti;i++)
			{
				String oggetto=Globali.nome_ogetto(Warning.materiali_rotti[i]);
				if((block.getType().getId()==Warning.materiali_rotti[i]) && (oggetto.contains("ID not Found: 0")==false))
				{
					Player player = event.getPlayer();
					String allarme="["+Warning.pos_al+"] Detected "+Warning.colore_oggetto+oggetto+Globali.colore_default+" destroy caused by: "+Warning.colore_nome+player.getDisplayName();
					Warning.salva_evento(player,allarme);
					return;
				}
			}	
		}
	}

}
