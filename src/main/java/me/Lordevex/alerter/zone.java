/*
 * Holds the chat colors, message prefix, no-permission text and permission node names shared by
 * the plugin's messages. prefixx_zone and frase_no_permesso are built once, when the class loads,
 * from the Globali values at that moment.
 */
package me.Lordevex.alerter;

import org.bukkit.ChatColor;

public class zone {
public Alerter plugin;
 
	public zone(Alerter instance){
		this.plugin = instance;
	}
	public static ChatColor Colore_avviso = ChatColor.BLUE;
	public static ChatColor Colore_green = ChatColor.GREEN;
	public static ChatColor Colore_red = ChatColor.RED;
	static String prefixx_zone = Globali.colore_prefixx + Globali.preffix + ChatColor.YELLOW + Globali.colore_default;
	static String frase_no_permesso = prefixx_zone + "You do not have permissions to use this command!!!";
	
	static String permissions_chatspam_op = "alerter.chatspam.op";
	static String permissions_update = "alerter.al.update";
	static String alerter_op =  "alerter.all.op";
	
}
