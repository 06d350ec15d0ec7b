package me.Lordevex.object;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.SignChangeEvent;

public class ObjectBlockListener extends BlockListener 
{
	public static Alerter plugin;

	public ObjectBlockListener(Alerter instance)
	{
		plugin = instance;	
	}
	
	public void onBlockBreak(BlockBreakEvent event)
	{
		if(protect_object.protect_object && Globali.activate_alerter)
		{
			int id = event.getBlock().getTypeId();
			if(id == 63 || id == 68)
			{
				protect_object.distruggi_cartello(event);// cartello [Private]
			}else if(protect_object.oggetti_da_proteggere(id))
			{
				protect_object.distruggi_cesta(event);// cesta, porta, forno...
			}else
			{
				protect_object.distruggi_blocco(event);// blocco del cartello, sotto la porta, vicino alla botola
			}
		}
	}
	
	/**
	 * A [Private] sign beside an unlocked object hangs on it as a wall sign, with the placer's name
	 * on line 2; otherwise it shows the error.
	 */
	public void onSignChange(SignChangeEvent event)
	{
		if(protect_object.protect_object && Globali.activate_alerter && protect_object.activate_sign
				&& event.getLine(0).toUpperCase().contains("[PRIVATE]"))
		{
			Block cartello = event.getBlock();
			if(protect_object.find_object(cartello.getLocation(), cartello.getWorld()))
			{
				cartello.setTypeId(68);
				cartello.setData(protect_object.find_object_byte(cartello.getLocation(), cartello.getWorld()));
				event.setLine(0, "[Private]");
				event.setLine(1, event.getPlayer().getName());
				event.getPlayer().sendMessage(protect_object.frase_create_sign + Globali.nome_ogetto(protect_object.oggetto));
			}else
			{
				event.setLine(0, ChatColor.RED + "[?]");
				event.setLine(1, " ");
				event.setLine(2, protect_object.errorelinea3());
				event.setLine(3, protect_object.errorelinea4());
			}
		}
	}
}
