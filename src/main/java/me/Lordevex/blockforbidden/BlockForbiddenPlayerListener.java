/*
 * Cancels emptying a bucket when the bucket's own id, or either of the two ids derived from it, is
 * in the forbidden list. Players who hold the bypass permission or are op are never stopped. It
 * uses the same list, count and message parts as the block-place check, and does nothing while the
 * global alerter switch is off.
 */
package me.Lordevex.blockforbidden;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerListener;

public class BlockForbiddenPlayerListener extends PlayerListener
{
	public static Alerter plugin;

	public BlockForbiddenPlayerListener(Alerter instance)
	{
		plugin = instance;	
	}	
	
	
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event)
	{
		if(Globali.activate_alerter)
		{
			// -2 means neither bucket id matched, so id_liquido and id_liquido+1 become -2 and -1,
			// which no configured id should equal.
			int id_liquido=-2;
			if(event.getBucket().getId()==326)
			{
				id_liquido=8;
			}else if(event.getBucket().getId()==327)
			{
				id_liquido=10;
			}

			Player player = event.getPlayer();
			for(int i=0;i<BlockForbidden.pos_materiali_non_ammessi;i++)
			{
				String oggetto=Globali.nome_ogetto(BlockForbidden.materiali_non_ammessi[i]);
				if(!Alerter.permissions(player,BlockForbidden.permissions_oggetti_vietati) && !player.isOp())
				{
					if((event.getBucket().getId()==BlockForbidden.materiali_non_ammessi[i] || id_liquido==BlockForbidden.materiali_non_ammessi[i] || (id_liquido+1)==BlockForbidden.materiali_non_ammessi[i]) && (oggetto.contains("ID not Found: 0")==false))
					{
						// The message names the bucket item whichever of the three ids matched,
						// and the return stops the loop at the first match.
						player.sendMessage(BlockForbidden.prefixx+BlockForbidden.Colore_red+BlockForbidden.frase_materiale_vietatok+BlockForbidden.Colore_avviso+Globali.nome_ogetto(event.getBucket().getId())+BlockForbidden.Colore_red+" "+BlockForbidden.frase_materiale_vietato);
						event.setCancelled(true);
						return;
					}
				}
			}
			
		}
	
	}
}
