/*
 * Holds the shared state for blocking forbidden blocks: a fixed-size array of block ids with a
 * fill count, the bypass permission name, and the colours and message pieces the listeners join
 * into a refusal message.
 */
package me.Lordevex.blockforbidden;

import me.Lordevex.alerter.Globali;

import org.bukkit.ChatColor;

public class BlockForbidden 
{
	static String prefixx=Globali.colore_prefixx+Globali.preffix+ChatColor.YELLOW+Globali.colore_default;

	public static ChatColor Colore_avviso=ChatColor.BLUE;
	public static ChatColor Colore_green=ChatColor.GREEN;
	public static ChatColor Colore_red=ChatColor.RED;

	static int [] materiali_non_ammessi=new int[Globali.N2];
	static int pos_materiali_non_ammessi=0;
	static String permissions_oggetti_vietati = "alerter.blockforbidden.bypass";
	static String alerter_op="alerter.all.op";
	static String frase_materiale_vietato="in this server is forbidden";
	static String frase_materiale_vietatok="The block ";

}
