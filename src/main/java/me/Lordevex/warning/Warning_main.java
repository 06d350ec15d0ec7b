/*
 * Works out which online players receive alerts and loads the plugin's toggles and block-id lists
 * into static fields of Warning. On enable, the player scan runs first and the settings load
 * second. giocatori_online rebuilds Warning.Array_op from slot 0. carica_impostazioni reads
 * plugins/Alerter/Alerter.dat and sets the boolean switches and the two integer lists.
 */
package me.Lordevex.warning;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import me.Lordevex.alerter.Alerter;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warning_main {
	

	/**
	 * Returns false without looking at any of its arguments.
	 */
	public static boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args,final Player PlayerCommand) {
		return false;
	}
	public static  void onEnable(Server Server_corrente) {
		giocatori_online(Server_corrente);
		carica_impostazioni();
	}
	public static void onDisable() {
		
	}
	public static void giocatori_online(Server Server_corrente){
		// Resetting the count makes each call rebuild the list from slot 0. Slots past the new
		// count keep their earlier players.
		Warning.pos_op=0;
		for (Player g : Server_corrente.getOnlinePlayers()) {
			// Takes operators or holders of the alert permission, and stops adding once pos_op
			// reaches Warning.N.
			if(Warning.pos_op<Warning.N && (g.isOp() || Alerter.permissions(g, Warning.alerter_notification))){
				Warning.Array_op[Warning.pos_op]=g;
				Warning.pos_op++;
			}
		}
	}
	static void carica_impostazioni(){
		
		String mainDirectory="plugins/Alerter";
		File Alerter_fr=new File(mainDirectory + File.separator +"Alerter.dat");
		Properties prop = new Properties();
		FileInputStream in;
		try{
			in = new FileInputStream(Alerter_fr);
			prop.load(in);
			in.close();
			// Uses a substring test that is case-sensitive, so "true" counts but "True" turns the
			// switch off. A missing key falls back to its default.
			if(prop.getProperty("Alerter_Placing", "true").contains("true"))
			{
				Warning.activate_place=true;
			}
			else Warning.activate_place=false;
			if(prop.getProperty("Alerter_Breaking", "true").contains("true"))
			{
				Warning.activate_breaking=true;
			}
			else Warning.activate_breaking=false;
			if(prop.getProperty("Alerter_Command", "true").contains("true"))
			{
				Warning.activate_commandi=true;
			}
			else Warning.activate_commandi=false;
			// Unlike the first three switches, this one and the console-only switch default to
			// false.
			if(prop.getProperty("Alerter_action_op", "false").contains("true"))
			{
				Warning.Alerter_op=true;
			}
			else Warning.Alerter_op=false;
			if(prop.getProperty("Alert_only_console", "false").contains("true"))
			{
				Warning.log_only_console=true;
			}
			else Warning.log_only_console=false;
    		String lista_materiali =prop.getProperty("Log_Placing", "").replaceAll(" ", "");
    		
    		if(lista_materiali.length()>0){
        		String delimiter = ",";
        		// The list is comma-separated integers, e.g. "1, 4,12" fills three slots in order
        		// from index 0; spaces are dropped and ids past the array left out.
        		String[] temp = lista_materiali.split(delimiter);
        		for(int i =0; i < temp.length && i < Warning.materiali.length; i++)
        		{
        			Warning.materiali[i]=Integer.parseInt(temp[i]);
        			// Counts up from the value the counter already had before this call. A
        			// non-numeric entry throws NumberFormatException, which the IOException
        			// handler does not catch.
        			Warning.pos_materiali++;
        		}
    		}
    		String lista_materiali_rotti =prop.getProperty("Log_Breaking", "").replaceAll(" ", "");
    		if(lista_materiali_rotti.length()>0){
				String delimiter1 = ",";
				String[] temp1 = lista_materiali_rotti.split(delimiter1);
				for(int i =0; i < temp1.length && i < Warning.materiali_rotti.length; i++)
				{
					Warning.materiali_rotti[i]=Integer.parseInt(temp1[i]);
					Warning.pos_materiali_rotti++;
				}
    		}
		}
		catch (IOException e) {
				// If the file is missing or unreadable, the stack trace is printed and every
				// setting keeps its previous value.
				e.printStackTrace();
		}
	}
}
